/*
 * Fills the five view fields of an index task row holder from the row view. On unbind it clears
 * them again, so the holder no longer refers to the views.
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

public class IndexTaskListAdapter$IndexTaskViewHolder_ViewBinding<T extends IndexTaskListAdapter.IndexTaskViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexTaskListAdapter$IndexTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlatName = Utils.findRequiredViewAsType(source, R.id.tv_plat_name, "field 'tvPlatName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvPlatName = null;
    target.tvCount = null;
    target.tvPrice = null;

    // Dropping the target last is what lets the check above catch a later unbind.
    this.target = null;
  }
}
