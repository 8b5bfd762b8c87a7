/*
 * Connects SignFragment's two TextViews, the ll_sign layout and two RecyclerViews to views found
 * by id, and routes clicks on ll_sign to onViewClicked. unbind nulls those fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.calranex.catmutual.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class SignFragment_ViewBinding<T extends SignFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_sign view beyond the constructor so unbind can take its click listener off again.
   */
  private View view2131230923;

  @UiThread
  public SignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131230923 = view;
    // A debouncing listener filters rapid repeat taps, so one burst of clicks doesn't send several
    // sign requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind removes it rather than only
        // nulling fields.
        target.onViewClicked();
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of a successful unbind, so any later call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvSignDays = null;
    target.llSign = null;
    target.rvSign = null;
    target.rvTask = null;

    // Removing the listener drops the view's hold on the captured fragment; only then is the
    // stored view reference cleared.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;

    this.target = null;
  }
}
