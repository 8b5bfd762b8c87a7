/*
 * Binds MyOrderTaskDetailActivity's ten views from source onto its fields. Four of them (back, the
 * add-picture area, appeal and submit) get debouncing click listeners that all call the same
 * onViewClicked, which switches on the view id. These four clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind nulls the ten target
 * fields, removes and drops the four listeners, and clears target. Any further unbind throws
 * IllegalStateException.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;
import com.calranex.catmutual.view.RoundImgView;

public class MyOrderTaskDetailActivity_ViewBinding<T extends MyOrderTaskDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each of these four clickable views is stored at binding time only so that unbind can set its
   * listener back to null.
   */
  private View ivBackView;
  private View llAddVerifyPicView;
  private View tvAppealView;
  private View tvSubmitView;

  @UiThread
  public MyOrderTaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    // castView checks that the found view is a LinearLayout and names the field in its error if it
    // is not.
    view = Utils.findRequiredView(source, R.id.ll_add_verify_pic, "field 'llAddVerifyPic' and method 'onViewClicked'");
    target.llAddVerifyPic = Utils.castView(view, R.id.ll_add_verify_pic, "field 'llAddVerifyPic'", LinearLayout.class);
    llAddVerifyPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview and the add icon get no listener; the activity changes them only from the
    // gallery callback.
    target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
    target.iconAddPic = Utils.findRequiredViewAsType(source, R.id.icon_add_pic, "field 'iconAddPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal' and method 'onViewClicked'");
    target.tvAppeal = Utils.castView(view, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    tvAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // A second unbind stops here, before any field or view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvFailedReason = null;
    target.llAddVerifyPic = null;
    target.ivVerifyPic = null;
    target.iconAddPic = null;
    target.tvAppeal = null;
    target.tvSubmit = null;

    // Removing the listeners drops the hold that the anonymous listeners keep on target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddVerifyPicView.setOnClickListener(null);
    llAddVerifyPicView = null;
    tvAppealView.setOnClickListener(null);
    tvAppealView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
