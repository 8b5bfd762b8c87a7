/*
 * Looks up every view of a joined-task row, including the three action buttons the adapter shows
 * by status. It stores them in the holder and clears them all on unbind.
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

public class MyOrderTaskListAdapter$MyOrderTaskViewHolder_ViewBinding<T extends MyOrderTaskListAdapter.MyOrderTaskViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderTaskListAdapter$MyOrderTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from the row layout, or bound to a view of another class, makes this
    // constructor throw with the quoted field name.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding unbinds once; the null target marks it as already cleared, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvAbout = null;
    target.tvSubmit = null;
    target.tvResubmit = null;

    // Dropping the target last lets the check above catch any later unbind.
    this.target = null;
  }
}
