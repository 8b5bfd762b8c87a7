/*
 * Fills the six view fields of a SignTaskListAdapter.SignTaskViewHolder by looking up each id in
 * the row's view, and sets them all back to null in unbind. Each lookup is required, so a layout
 * missing one of the ids fails when the holder is built, not later during binding. Calling unbind
 * a second time throws, because the first call clears the stored target.
 */
package com.calranex.catmutual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class SignTaskListAdapter$SignTaskViewHolder_ViewBinding<T extends SignTaskListAdapter.SignTaskViewHolder> implements Unbinder {
  /**
   * Cleared by unbind; the null check there depends on it to reject a second call.
   */
  protected T target;

  @UiThread
  public SignTaskListAdapter$SignTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvUnFinish = Utils.findRequiredViewAsType(source, R.id.tv_un_finish, "field 'tvUnFinish'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.tvCoin = null;
    target.tvUnFinish = null;
    target.tvFinish = null;

    this.target = null;
  }
}
