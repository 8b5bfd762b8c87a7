/*
 * Connects LoginActivity to its layout. The constructor finds each of the four text views by id in
 * source, checks that it is a TextView, stores it in the activity's field and sends its clicks to
 * onViewClicked. It keeps its own reference to each clicked view so unbind can later remove the
 * listeners, clear the activity's fields and drop the target. A second unbind then throws.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvWxLoginView;
  private View tvPhoneLoginView;
  private View tvServiceView;
  private View tvSecretView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onViewClicked'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    tvWxLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tvSecret' and method 'onViewClicked'");
    target.tvSecret = Utils.castView(view, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    tvSecretView = view;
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
    // target doubles as the bound flag: unbind nulls it at the end, so a second call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWxLogin = null;
    target.tvPhoneLogin = null;
    target.tvService = null;
    target.tvSecret = null;

    // Listeners are removed through the views stored here, because target's fields were just
    // nulled above.
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;

    this.target = null;
  }
}
