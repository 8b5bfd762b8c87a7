/*
 * Binds seven views of the password task layout to fields of the target activity. It gives the
 * back icon, the change-verify row and the submit text debounced click listeners, each forwarding
 * to target.onViewClicked, the method that switches on these same three ids. Those three views are
 * kept in fields so that unbind can detach their listeners. unbind nulls every bound field,
 * removes the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class ReleasePasswordTaskActivity_ViewBinding<T extends ReleasePasswordTaskActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * The three view fields below hold the clickable views, kept only so unbind can remove their
   * listeners.
   */
  private View view2131230859;

  private View view2131230900;

  private View view2131231183;

  /**
   * Required-view lookups fail here if any of the seven ids is missing from source.
   */
  @UiThread public ReleasePasswordTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the uncast view, so the same reference can be given the
    // listener and stored for unbind.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230859 = view;
    // The debouncing listener drops a second tap that lands before the first has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPasswordNote = Utils.findRequiredViewAsType(source, R.id.tv_password_note, "field 'tvPasswordNote'", TextView.class);
    target.llChangeVerify = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_change_verify, "field 'llChangeVerify' and method 'onViewClicked'"), R.id.ll_change_verify, "field 'llChangeVerify'", LinearLayout.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
    target.rlVerifyPic = Utils.findRequiredViewAsType(source, R.id.rl_verify_pic, "field 'rlVerifyPic'", RelativeLayout.class);
    target.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etPassword = null;
    target.tvPasswordNote = null;
    target.llChangeVerify = null;
    target.ivVerifyPic = null;
    target.rlVerifyPic = null;
    target.tvSubmit = null;

    // Detaching the listeners stops the views from referencing the target through the anonymous
    // classes.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;

    // Clearing the target makes any later unbind fail at the guard.
    this.target = null;
  }
}
