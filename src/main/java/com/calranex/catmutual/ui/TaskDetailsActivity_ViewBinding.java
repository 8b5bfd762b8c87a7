/*
 * Binds TaskDetailsActivity's many views to its fields and sends taps on the report text, the task
 * rule text and the back icon to onViewClicked. Most views are only looked up and cast. Those
 * three clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind nulls every bound field of the target, clears the three listeners, then clears the
 * target, and throws if it runs twice.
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

public class TaskDetailsActivity_ViewBinding<T extends TaskDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove listeners; there is one field per clickable view.
   */
  private View tvReportView;
  private View tvTaskRuleView;
  private View ivBackView;

  @UiThread
  public TaskDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found, cast into its field, saved and given a
    // listener.
    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // is not of the given class. A layout that drops any of these ids therefore fails as soon as
    // the activity binds.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImgView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'tvLeftCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The four ll_type containers (qrcode, code, code2, url) and their child texts and images are
    // all bound together; this binder does not decide which of them is visible.
    target.llTypeQrcode = Utils.findRequiredViewAsType(source, R.id.ll_type_qrcode, "field 'llTypeQrcode'", LinearLayout.class);
    target.tvQrcodeStep1 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_step1, "field 'tvQrcodeStep1'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llQrcodeSave = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_save, "field 'llQrcodeSave'", LinearLayout.class);
    target.llQrcodeShare = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_share, "field 'llQrcodeShare'", LinearLayout.class);
    target.llTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_type_code, "field 'llTypeCode'", LinearLayout.class);
    target.tvCodeStep1 = Utils.findRequiredViewAsType(source, R.id.tv_code_step1, "field 'tvCodeStep1'", TextView.class);
    target.tvCodeOpenApp = Utils.findRequiredViewAsType(source, R.id.tv_code_open_app, "field 'tvCodeOpenApp'", TextView.class);
    target.tvCodeCopy = Utils.findRequiredViewAsType(source, R.id.tv_code_copy, "field 'tvCodeCopy'", TextView.class);
    target.tvCodeContent = Utils.findRequiredViewAsType(source, R.id.tv_code_content, "field 'tvCodeContent'", TextView.class);
    target.llTypeCode2 = Utils.findRequiredViewAsType(source, R.id.ll_type_code2, "field 'llTypeCode2'", LinearLayout.class);
    target.tvCode2Step1 = Utils.findRequiredViewAsType(source, R.id.tv_code2_step1, "field 'tvCode2Step1'", TextView.class);
    target.tvCode2Content = Utils.findRequiredViewAsType(source, R.id.tv_code2_content, "field 'tvCode2Content'", TextView.class);
    target.tvCode2Copy = Utils.findRequiredViewAsType(source, R.id.tv_code2_copy, "field 'tvCode2Copy'", TextView.class);
    target.llTypeUrl = Utils.findRequiredViewAsType(source, R.id.ll_type_url, "field 'llTypeUrl'", LinearLayout.class);
    target.tvUrlStep1 = Utils.findRequiredViewAsType(source, R.id.tv_url_step1, "field 'tvUrlStep1'", TextView.class);
    target.tvUrlContent = Utils.findRequiredViewAsType(source, R.id.tv_url_content, "field 'tvUrlContent'", TextView.class);
    target.tvOpenUrl = Utils.findRequiredViewAsType(source, R.id.tv_open_url, "field 'tvOpenUrl'", TextView.class);
    target.tvShareUrl = Utils.findRequiredViewAsType(source, R.id.tv_share_url, "field 'tvShareUrl'", TextView.class);
    // tvStep2, ivVerifyPic, llRefresh, tvSubmit and the three views bound at the end get no
    // listener here, so any click handling for them is set outside this binder.
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Looked up and cast in two steps so the same View can be stored in tvReportView and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    // All three listeners pass the tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_rule, "field 'tvTaskRule' and method 'onViewClicked'");
    target.tvTaskRule = Utils.castView(view, R.id.tv_task_rule, "field 'tvTaskRule'", TextView.class);
    tvTaskRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the fields above, these three are bound without listeners.
    target.llAddVerifyPic = Utils.findRequiredViewAsType(source, R.id.ll_add_verify_pic, "field 'llAddVerifyPic'", LinearLayout.class);
    target.ivVerifyPic2 = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic2, "field 'ivVerifyPic2'", ImageView.class);
    target.iconAddPic = Utils.findRequiredViewAsType(source, R.id.icon_add_pic, "field 'iconAddPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target null and throws IllegalStateException rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the binder no longer reaches the activity's views
    // through the target.
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvLeftCount = null;
    target.tvTotalCount = null;
    target.tvPrice = null;
    target.llTypeQrcode = null;
    target.tvQrcodeStep1 = null;
    target.ivQrcode = null;
    target.llQrcodeSave = null;
    target.llQrcodeShare = null;
    target.llTypeCode = null;
    target.tvCodeStep1 = null;
    target.tvCodeOpenApp = null;
    target.tvCodeCopy = null;
    target.tvCodeContent = null;
    target.llTypeCode2 = null;
    target.tvCode2Step1 = null;
    target.tvCode2Content = null;
    target.tvCode2Copy = null;
    target.llTypeUrl = null;
    target.tvUrlStep1 = null;
    target.tvUrlContent = null;
    target.tvOpenUrl = null;
    target.tvShareUrl = null;
    target.tvStep2 = null;
    target.ivVerifyPic = null;
    target.llRefresh = null;
    target.tvSubmit = null;
    target.tvReport = null;
    target.tvTaskRule = null;
    target.ivBack = null;
    target.llAddVerifyPic = null;
    target.ivVerifyPic2 = null;
    target.iconAddPic = null;

    // Listeners are removed through the saved views, since the target's fields were nulled just
    // above.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvTaskRuleView.setOnClickListener(null);
    tvTaskRuleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last; the check at the top uses it to detect a repeated unbind.
    this.target = null;
  }
}
