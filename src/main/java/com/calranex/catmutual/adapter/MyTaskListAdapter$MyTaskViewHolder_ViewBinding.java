/*
 * Connects the fourteen views of a MyTaskViewHolder row to its fields and disconnects them later.
 * The constructor looks up each id in the row view and casts the view to the field's type. It
 * throws, quoting the field name, when an id is absent or the type differs. unbind then sets every
 * field to null and drops the holder.
 */
package com.calranex.catmutual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;
import com.calranex.catmutual.view.RoundImgView;

public class MyTaskListAdapter$MyTaskViewHolder_ViewBinding<T extends MyTaskListAdapter.MyTaskViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding has already been released.
   */
  protected T target;

  @UiThread
  public MyTaskListAdapter$MyTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The platform icon is bound as a RoundImgView, so the view with this id in the row layout
    // must be that class or a subclass of it.
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", RoundImgView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'tvLastAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.joinCount = Utils.findRequiredViewAsType(source, R.id.join_count, "field 'joinCount'", TextView.class);
    target.tvNoSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_no_submit_count, "field 'tvNoSubmitCount'", TextView.class);
    target.tvNoCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_no_check_count, "field 'tvNoCheckCount'", TextView.class);
    target.tvNoPassCount = Utils.findRequiredViewAsType(source, R.id.tv_no_pass_count, "field 'tvNoPassCount'", TextView.class);
    target.tvPassCount = Utils.findRequiredViewAsType(source, R.id.tv_pass_count, "field 'tvPassCount'", TextView.class);
    target.tvAppealCount = Utils.findRequiredViewAsType(source, R.id.tv_appeal_count, "field 'tvAppealCount'", TextView.class);
    target.tvCloseTask = Utils.findRequiredViewAsType(source, R.id.tv_close_task, "field 'tvCloseTask'", TextView.class);
    // Uses the id spelled tv_recommand; the layout id and this lookup have to change together.
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time ends here with an exception instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPlatform = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLastAmount = null;
    target.tvAmount = null;
    target.joinCount = null;
    target.tvNoSubmitCount = null;
    target.tvNoCheckCount = null;
    target.tvNoPassCount = null;
    target.tvPassCount = null;
    target.tvAppealCount = null;
    target.tvCloseTask = null;
    target.tvRecommand = null;
    target.tvCheck = null;

    // Clearing the reference last makes any later unbind call fail the check above.
    this.target = null;
  }
}
