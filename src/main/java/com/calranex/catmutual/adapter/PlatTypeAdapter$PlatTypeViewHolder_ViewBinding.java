/*
 * Looks up the check image and type-name views of a PlatTypeViewHolder row by id and assigns them
 * to its fields. unbind nulls both fields and drops the holder, and throws if the holder was
 * already released. A missing id or wrong view type makes the constructor throw with the quoted
 * field name.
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

public class PlatTypeAdapter$PlatTypeViewHolder_ViewBinding<T extends PlatTypeAdapter.PlatTypeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlatTypeAdapter$PlatTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTypeCheck = Utils.findRequiredViewAsType(source, R.id.iv_type_check, "field 'ivTypeCheck'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeCheck = null;
    target.tvTypeName = null;

    this.target = null;
  }
}
