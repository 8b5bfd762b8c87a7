/*
 * Looks up the six row views of a MyTaskDetailViewHolder by id, assigns them to its fields, and
 * later releases them. The constructor fills the fields from the row view. unbind nulls them and
 * forgets the holder, so it can run only once per binding.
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

public class MyTaskDetailListAdapter$MyTaskDetailViewHolder_ViewBinding<T extends MyTaskDetailListAdapter.MyTaskDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyTaskDetailListAdapter$MyTaskDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the row
    // layout or the view has another type, so the row layout must keep all six ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCheckPic = Utils.findRequiredViewAsType(source, R.id.tv_check_pic, "field 'tvCheckPic'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCheckPic = null;
    target.tvCheck = null;
    target.tvKefu = null;

    this.target = null;
  }
}
