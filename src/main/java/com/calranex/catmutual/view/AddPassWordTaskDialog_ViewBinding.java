/*
 * Binds the password-task dialog's title, info and value fields and its cancel and add buttons
 * with Butter Knife. Both buttons report to the dialog's single onViewClicked handler. unbind()
 * undoes all of it exactly once.
 */
package com.calranex.catmutual.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class AddPassWordTaskDialog_ViewBinding<T extends AddPassWordTaskDialog> implements Unbinder {
  protected T target;

  private View tvCancelView;
  private View tvAddView;

  /**
   * Looks up each view by id in source and writes it straight into the dialog's package-visible
   * fields. Butter Knife's required lookups fail with an error naming the field if the layout
   * lacks an id, so a layout change must keep every id used here.
   */
  @UiThread
  public AddPassWordTaskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The clickable views are also kept here, so unbind() can detach their listeners after the
    // dialog's fields are nulled.
    tvCancelView = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks, so a double tap on add reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    // A second unbind() finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etInfo = null;
    target.etValue = null;
    target.tvCancel = null;
    target.tvAdd = null;

    // Removing the listeners cuts the views' references to the anonymous listeners, which hold the
    // dialog as target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
