/*
 * Assigns RechargeActivity's back arrow, item container and status text from its layout and
 * forwards back-arrow clicks to onViewClicked. unbind reverses this once.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back arrow is clickable through this binding; the recharge rows get their listeners
   * from the activity itself.
   */
  private View ivBackView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout without ll_items or tv_pay_status fails here during onCreate, not later when rows
    // or the status are shown.
    target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llItems = null;
    target.tvPayStatus = null;

    // Removing the listener releases the view's hold on the activity through the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
