/*
 * Connects CheckTaskActivity to its layout. The constructor looks up each of the seven views by id
 * in source, casts each to its field's type and stores it on target. It also wires the back,
 * reject and pass views to target.onViewClicked through debouncing click listeners. unbind
 * reverses this by nulling the fields and removing the three listeners. It can run only once,
 * because a second call finds target null and throws.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;
import com.calranex.catmutual.view.RoundImgView;

public class CheckTaskActivity_ViewBinding<T extends CheckTaskActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These three clickable views are kept apart from target's fields so their listeners can be
   * removed in unbind.
   */
  private View ivBackView;
  private View tvRejectView;
  private View tvPassView;

  @UiThread
  public CheckTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After one tap is handled, DebouncingOnClickListener ignores further taps until the main
    // thread has run again, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the null check and the clearing both work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivPic = null;
    target.etReason = null;
    target.tvReject = null;
    target.tvPass = null;

    // Removing the listeners drops the hold the anonymous listeners keep on target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;

    this.target = null;
  }
}
