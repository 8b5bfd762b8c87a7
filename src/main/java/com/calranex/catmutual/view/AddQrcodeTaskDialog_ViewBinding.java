/*
 * Binds the QR-task dialog's description field, image, add icon and four clickable views (picture
 * area, note, cancel, add). Every click goes to the dialog's onViewClicked. unbind() clears the
 * fields and listeners exactly once.
 */
package com.calranex.catmutual.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class AddQrcodeTaskDialog_ViewBinding<T extends AddQrcodeTaskDialog> implements Unbinder {
  protected T target;

  /**
   * One field for each clicked view, kept so unbind() can remove its listener. The plain fields
   * etQrcodeInfo, ivQrcode and ivAddIcon need none.
   */
  private View llAddPicView;
  private View tvQrcodeNoteView;
  private View tvCancelView;
  private View tvAddView;

  /**
   * The three plain views are bound by type alone. Each clickable view is first found as a plain
   * View, then cast to its declared widget type, so the same view both fills the field and carries
   * the listener.
   */
  @UiThread
  public AddQrcodeTaskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etQrcodeInfo = Utils.findRequiredViewAsType(source, R.id.et_qrcode_info, "field 'etQrcodeInfo'", EditText.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    // ll_add_pic must be a LinearLayout and the rest TextViews. A layout that gives these ids
    // another widget type makes the cast fail when the binding is built.
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onViewClicked'");
    target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    llAddPicView = view;
    // All four listeners forward to one handler, which switches on the id. Adding a button here
    // means adding its case there too, or its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode_note, "field 'tvQrcodeNote' and method 'onViewClicked'");
    target.tvQrcodeNote = Utils.castView(view, R.id.tv_qrcode_note, "field 'tvQrcodeNote'", TextView.class);
    tvQrcodeNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The guard throws on a second call, because target is nulled at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etQrcodeInfo = null;
    target.ivQrcode = null;
    target.ivAddIcon = null;
    target.llAddPic = null;
    target.tvQrcodeNote = null;
    target.tvCancel = null;
    target.tvAdd = null;

    // Listeners are removed before each view reference is dropped, so no view keeps calling into a
    // dialog that has been unbound.
    llAddPicView.setOnClickListener(null);
    llAddPicView = null;
    tvQrcodeNoteView.setOnClickListener(null);
    tvQrcodeNoteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
