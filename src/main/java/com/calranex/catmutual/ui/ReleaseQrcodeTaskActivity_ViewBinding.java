/*
 * Connects ReleaseQrcodeTaskActivity's fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view in source by id, casts it into the
 * matching target field, and keeps each clickable view so that unbind can detach its listener.
 * unbind nulls the target's view fields, removes the listeners and clears target, so a second call
 * fails.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class ReleaseQrcodeTaskActivity_ViewBinding<T extends ReleaseQrcodeTaskActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind relies on this.
   */
  protected T target;

  /**
   * Holds the iv_back view so that unbind can remove its click listener.
   */
  private View view2131230859;

  /**
   * Holds the rl_qrcode view for listener removal in unbind.
   */
  private View view2131230992;

  /**
   * Holds the ll_change_verify view for listener removal in unbind.
   */
  private View view2131230900;

  /**
   * Holds the tv_submit view for listener removal in unbind.
   */
  private View view2131231183;

  @UiThread
  public ReleaseQrcodeTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, as the description string states.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230859 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that do not take clicks are found and cast in a single call and are not kept for
    // unbind.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode' and method 'onViewClicked'");
    target.rlQrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQrcodeNote = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_note, "field 'tvQrcodeNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_verify, "field 'llChangeVerify' and method 'onViewClicked'");
    target.llChangeVerify = Utils.castView(view, R.id.ll_change_verify, "field 'llChangeVerify'", LinearLayout.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
    target.rlVerifyPic = Utils.findRequiredViewAsType(source, R.id.rl_verify_pic, "field 'rlVerifyPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231183 = view;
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
    T target = this.target;
    // Calling unbind a second time throws because the final step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivQrcode = null;
    target.ivAddIcon = null;
    target.rlQrcode = null;
    target.tvQrcodeNote = null;
    target.llChangeVerify = null;
    target.ivVerifyPic = null;
    target.rlVerifyPic = null;
    target.tvSubmit = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;

    this.target = null;
  }
}
