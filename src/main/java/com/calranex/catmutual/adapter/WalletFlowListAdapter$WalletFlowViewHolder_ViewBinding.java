/*
 * Fills the type, time and amount fields of a wallet flow row holder from the row view. It clears
 * them on unbind so the holder stops referring to the views.
 */
package com.calranex.catmutual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class WalletFlowListAdapter$WalletFlowViewHolder_ViewBinding<T extends WalletFlowListAdapter.WalletFlowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletFlowListAdapter$WalletFlowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view is missing or is not a TextView; the quoted text names the field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvTime = null;
    target.tvAmount = null;

    this.target = null;
  }
}
