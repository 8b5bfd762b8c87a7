/*
 * Connects the profile fragment's eleven bound fields to views in its layout and sends clicks on
 * seven of them to onViewClicked. The constructor must run on an inflated layout, since every
 * lookup is required. unbind reverses the work: it clears the fields, then the listeners, then
 * drops the target, so a second call throws.
 */
package com.calranex.catmutual.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;
import com.calranex.catmutual.view.RoundImgView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View tvCopyView;

  private View llInviteView;

  private View llMyOrderView;

  private View llMyTaskView;

  private View llMyWalletView;

  private View llMessageView;

  private View llSettingsView;

  /**
   * target is final so the click listeners built below can call back into it.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type,
    // stored, and then given a listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // The description names both the field and the method, so the exception thrown for a missing
    // id points to both.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops a click that arrives right after another. It then calls
    // doClick, which passes the view to onViewClicked, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", RelativeLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_task, "field 'llMyTask' and method 'onViewClicked'");
    target.llMyTask = Utils.castView(view, R.id.ll_my_task, "field 'llMyTask'", LinearLayout.class);
    llMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onViewClicked'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "field 'llSettings' and method 'onViewClicked'");
    target.llSettings = Utils.castView(view, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge view gets no listener because its id is not among the clicked ids.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The fields are nulled first; the saved views still hold their listeners, which are removed
    // next.
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.llInvite = null;
    target.llMyOrder = null;
    target.llMyTask = null;
    target.llMyWallet = null;
    target.llMessage = null;
    target.llSettings = null;
    target.tvMessageCount = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyTaskView.setOnClickListener(null);
    llMyTaskView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llSettingsView.setOnClickListener(null);
    llSettingsView = null;

    // Clearing target last marks the binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
