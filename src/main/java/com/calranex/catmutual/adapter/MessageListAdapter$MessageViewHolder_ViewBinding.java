/*
 * Fills the message and time text fields of a message row holder from the row view, and clears
 * both on unbind.
 */
package com.calranex.catmutual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class MessageListAdapter$MessageViewHolder_ViewBinding<T extends MessageListAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when either id is missing or is not a TextView, naming the field in the error.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.tvTime = null;

    this.target = null;
  }
}
