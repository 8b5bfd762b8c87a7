/*
 * Connects the five view fields of a SignListAdapter.SignViewHolder to the views with the matching
 * ids in the row passed in, and clears them again in unbind. Every lookup is required, so a row
 * layout missing one of these ids fails when the holder is built.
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

public class SignListAdapter$SignViewHolder_ViewBinding<T extends SignListAdapter.SignViewHolder> implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; unbind sets it to null, which makes a second unbind
   * throw.
   */
  protected T target;

  @UiThread
  public SignListAdapter$SignViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvLing = Utils.findRequiredViewAsType(source, R.id.tv_ling, "field 'tvLing'", TextView.class);
    target.tvHasSign = Utils.findRequiredViewAsType(source, R.id.tv_has_sign, "field 'tvHasSign'", TextView.class);
    target.tvSigning = Utils.findRequiredViewAsType(source, R.id.tv_signing, "field 'tvSigning'", TextView.class);
    target.tvUnsign = Utils.findRequiredViewAsType(source, R.id.tv_unsign, "field 'tvUnsign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCoin = null;
    target.tvLing = null;
    target.tvHasSign = null;
    target.tvSigning = null;
    target.tvUnsign = null;

    this.target = null;
  }
}
