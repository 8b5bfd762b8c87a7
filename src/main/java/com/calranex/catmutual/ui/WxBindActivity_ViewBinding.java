/*
 * Connects WxBindActivity's back and confirm views. The constructor finds each required view in
 * the source, casts it into the activity's field and keeps a reference to it. It also gives each
 * view a debouncing click listener that calls onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class WxBindActivity_ViewBinding<T extends WxBindActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view so unbind can remove its click listener; view2131231184 does the same
   * for tv_sure.
   */
  private View view2131230859;

  private View view2131231184;

  @UiThread
  public WxBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners route to the same onViewClicked, which tells the two views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvSure = null;

    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;

    this.target = null;
  }
}
