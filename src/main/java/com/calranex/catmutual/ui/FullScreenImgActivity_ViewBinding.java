/*
 * Binds FullScreenImgActivity's image view. The constructor finds iv_img in source, stores it as
 * ivImg and routes its taps to onViewClicked through a debouncing listener. unbind nulls the
 * field, detaches the listener and then clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class FullScreenImgActivity_ViewBinding<T extends FullScreenImgActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivImgView;

  @UiThread
  public FullScreenImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;

    this.target = null;
  }
}
