/*
 * Binds the sign dialog's coin TextView and close ImageView. No click listeners are attached here,
 * and unbind() nulls both fields once.
 */
package com.calranex.catmutual.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class SignDialog_ViewBinding<T extends SignDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SignDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // The close image is only bound as a field. Any click handling for it must be set up by the
    // dialog itself.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCoin = null;
    target.ivClose = null;

    this.target = null;
  }
}
