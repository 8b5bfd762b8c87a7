/*
 * Connects the views of ReleaseOtherTaskStepOneActivity's layout to its fields and routes four of
 * their clicks to its onViewClicked. The constructor looks up each id in source, checks its type
 * and stores it in the target. For iv_back, rl_task_price, rl_task_time and tv_next it also keeps
 * the View and sets a debouncing listener. unbind reverses this: it nulls every target field,
 * detaches the four listeners and clears target, so a second call throws.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class ReleaseOtherTaskStepOneActivity_ViewBinding<T extends ReleaseOtherTaskStepOneActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four View fields keep the clickable views, so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View ivBackView;

  private View rlTaskPriceView;

  private View rlTaskTimeView;

  private View tvNextView;

  @UiThread
  public ReleaseOtherTaskStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeated taps are collapsed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etTaskTitle = Utils.findRequiredViewAsType(source, R.id.et_task_title, "field 'etTaskTitle'", EditText.class);
    target.ivType1Check = Utils.findRequiredViewAsType(source, R.id.iv_type1_check, "field 'ivType1Check'", ImageView.class);
    target.tvType1Name = Utils.findRequiredViewAsType(source, R.id.tv_type1_name, "field 'tvType1Name'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.ivType2Check = Utils.findRequiredViewAsType(source, R.id.iv_type2_check, "field 'ivType2Check'", ImageView.class);
    target.tvType2Name = Utils.findRequiredViewAsType(source, R.id.tv_type2_name, "field 'tvType2Name'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    target.ivType3Check = Utils.findRequiredViewAsType(source, R.id.iv_type3_check, "field 'ivType3Check'", ImageView.class);
    target.tvType3Name = Utils.findRequiredViewAsType(source, R.id.tv_type3_name, "field 'tvType3Name'", TextView.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    target.etTaskAmount = Utils.findRequiredViewAsType(source, R.id.et_task_amount, "field 'etTaskAmount'", EditText.class);
    target.tvTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_price, "field 'tvTaskPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_price, "field 'rlTaskPrice' and method 'onViewClicked'");
    target.rlTaskPrice = Utils.castView(view, R.id.rl_task_price, "field 'rlTaskPrice'", RelativeLayout.class);
    rlTaskPriceView = view;
    // Same forwarding as iv_back; onViewClicked tells the four sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_time, "field 'rlTaskTime' and method 'onViewClicked'");
    target.rlTaskTime = Utils.castView(view, R.id.rl_task_time, "field 'rlTaskTime'", RelativeLayout.class);
    rlTaskTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // target is set to null at the end of the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views from the activity.
    target.ivBack = null;
    target.tvNote = null;
    target.etTaskTitle = null;
    target.ivType1Check = null;
    target.tvType1Name = null;
    target.llType1 = null;
    target.ivType2Check = null;
    target.tvType2Name = null;
    target.llType2 = null;
    target.ivType3Check = null;
    target.tvType3Name = null;
    target.llType3 = null;
    target.etTaskAmount = null;
    target.tvTaskPrice = null;
    target.rlTaskPrice = null;
    target.tvTaskTime = null;
    target.rlTaskTime = null;
    target.tvNext = null;

    // Clearing each listener removes the anonymous listener, which holds the target, from its
    // view.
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
