/*
 * Connects ReleaseTaskStepOneActivity's fields to its layout. Ten views are assigned, and four of
 * them (the back arrow, the price row, the time row and the next button) get debouncing listeners
 * that all call onViewClicked. unbind nulls all ten fields, then detaches the four listeners in
 * the order they were set, then clears the target. A second call throws.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class ReleaseTaskStepOneActivity_ViewBinding<T extends ReleaseTaskStepOneActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind can still reach them after the target's fields
   * are nulled.
   */
  private View ivBackView;
  private View rlTaskPriceView;
  private View rlTaskTimeView;
  private View tvNextView;

  @UiThread
  public ReleaseTaskStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable id, so each listener must be attached right after its own
    // findRequiredView.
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
    // These views are for display or input only and get no listener from this binding.
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_price, "field 'tvTaskPrice'", TextView.class);
    // The price click target is the whole row, while tvTaskPrice inside it is bound separately for
    // its text.
    view = Utils.findRequiredView(source, R.id.rl_task_price, "field 'rlTaskPrice' and method 'onViewClicked'");
    target.rlTaskPrice = Utils.castView(view, R.id.rl_task_price, "field 'rlTaskPrice'", RelativeLayout.class);
    rlTaskPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    // Time follows the same split: the row takes clicks, and tvTaskTime holds the shown value.
    view = Utils.findRequiredView(source, R.id.rl_task_time, "field 'rlTaskTime' and method 'onViewClicked'");
    target.rlTaskTime = Utils.castView(view, R.id.rl_task_time, "field 'rlTaskTime'", RelativeLayout.class);
    rlTaskTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the layout's et_task_amount is not an EditText.
    target.etTaskAmount = Utils.findRequiredViewAsType(source, R.id.et_task_amount, "field 'etTaskAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // All four listeners call the same method, so onViewClicked has to tell them apart by the
    // clicked view's id.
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
    // Throws before touching any field if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvPlatform = null;
    target.tvNote = null;
    target.rvType = null;
    target.tvTaskPrice = null;
    target.rlTaskPrice = null;
    target.tvTaskTime = null;
    target.rlTaskTime = null;
    target.etTaskAmount = null;
    target.tvNext = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTaskPriceView.setOnClickListener(null);
    rlTaskPriceView = null;
    rlTaskTimeView.setOnClickListener(null);
    rlTaskTimeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
