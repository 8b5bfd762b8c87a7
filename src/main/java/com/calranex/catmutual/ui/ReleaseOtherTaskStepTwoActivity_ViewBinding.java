/*
 * Finds fourteen views by id inside the source view, casts each to its declared type and stores it
 * in a field of the target activity. Two of them, the back icon and the submit text, also get
 * debounced click listeners that forward to target.onViewClicked. Those two views are kept in
 * fields so that unbind can remove their listeners later. Call unbind once, after the constructor
 * has run: it nulls every bound field, detaches both listeners and drops the target, and a second
 * call throws IllegalStateException.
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

public class ReleaseOtherTaskStepTwoActivity_ViewBinding<T extends ReleaseOtherTaskStepTwoActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * The iv_back view that gets a listener in the constructor, kept only so unbind can detach that
   * listener.
   */
  private View view2131230859;

  private View view2131231183;

  /**
   * Each lookup goes through ButterKnife's required-view helpers, so an id missing from source
   * fails here, and the error text names the field it was meant for.
   */
  @UiThread public ReleaseOtherTaskStepTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call captures the uncast view, so the same reference can be given
    // the listener and stored for unbind.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230859 = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining twelve views are bound without any listener.
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvAddStep1 = Utils.findRequiredViewAsType(source, R.id.tv_add_step1, "field 'tvAddStep1'", TextView.class);
    target.tvInfoStep1 = Utils.findRequiredViewAsType(source, R.id.tv_info_step1, "field 'tvInfoStep1'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    target.llContentStep1 = Utils.findRequiredViewAsType(source, R.id.ll_content_step1, "field 'llContentStep1'", LinearLayout.class);
    target.tvAddStep2 = Utils.findRequiredViewAsType(source, R.id.tv_add_step2, "field 'tvAddStep2'", TextView.class);
    target.tvInfoStep2 = Utils.findRequiredViewAsType(source, R.id.tv_info_step2, "field 'tvInfoStep2'", TextView.class);
    target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
    target.llContentStep2 = Utils.findRequiredViewAsType(source, R.id.ll_content_step2, "field 'llContentStep2'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields and listener views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvSubmit = null;
    target.tvStep1 = null;
    target.tvAddStep1 = null;
    target.tvInfoStep1 = null;
    target.tvPassword = null;
    target.ivQrcode = null;
    target.rlQrcode = null;
    target.llContentStep1 = null;
    target.tvAddStep2 = null;
    target.tvInfoStep2 = null;
    target.ivVerifyPic = null;
    target.llContentStep2 = null;
    target.tvComment = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the target.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;

    // Clearing the target is what makes a later unbind fail at the guard above.
    this.target = null;
  }
}
