/*
 * Shows a two-button confirmation dialog whose title, message and button labels depend on a type
 * code given at construction. onCreate inflates the layout, binds the fields through Butter Knife,
 * then applies the texts for that type. The privacy type also embeds two tappable links that open
 * bundled HTML pages in WebViewActivity. Cancel and confirm taps go to an optional
 * OnButtonClickListener. The dialog never dismisses itself, so the caller's listener must do that.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.ui.WebViewActivity;

public class ConfirmDialog extends Dialog {

    /**
     * Type codes read by initView. A value outside these seven matches no case and leaves the
     * layout's own texts.
     */
    public static final int TYPE_CLOSE_TASK = 1;
    public static final int TYPE_RECOMMAND_TASK = 2;
    public static final int TYPE_ABOUT = 3;
    public static final int TYPE_APPEAL = 4;
    public static final int TYPE_LOGOUT = 5;
    public static final int TYPE_VERSION = 6;
    public static final int TYPE_PRIVACY = 7;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Kept to read colors from resources and to start WebViewActivity from the privacy links.
     */
    private Context context;
    private OnButtonClickListener listener;
    private int type = TYPE_CLOSE_TASK;

    /**
     * The type is read only in onCreate and has no setter, so the constructor is the only way to
     * choose it.
     */
    public ConfirmDialog(@NonNull Context context, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout before bind, and bind before initView: the bound TextViews stay null until
        // ButterKnife.bind runs, and initView dereferences them.
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each case sets only what it names, and anything left unset keeps the layout's value. For
     * example, TYPE_LOGOUT sets no gravity and no button labels, and TYPE_APPEAL keeps the
     * layout's cancel label.
     */
    public void initView() {
        switch (type) {
            case TYPE_RECOMMAND_TASK:
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("设置置顶推荐需要支付2000喵币，确定支付吗?");
                tvContent.setGravity(Gravity.CENTER);
                break;
            case TYPE_CLOSE_TASK:
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("1.关闭任务后，其他用户将不能报名您的任务；" +
                        "已报名的用户任然可以向您提交任务截图。" +
                        "\n2.未消耗的喵币将自动退回到您的钱包。" +
                        "\n\n确定关闭任务吗?");
                tvContent.setGravity(Gravity.LEFT);
                break;
            case TYPE_ABOUT:
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("是否确认放弃任务?");
                tvContent.setGravity(Gravity.CENTER);
                break;
            case TYPE_APPEAL:
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("申诉提示");
                tvContent.setText("点击转人工，平台管理员将介入审核。" +
                        "如发现您未按任务要求完成任务，或上传虚假错误截图，仍恶意发起申诉，将会导致您的账号被冻结。");
                tvSure.setText("转人工");
                break;
            case TYPE_LOGOUT:
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("确认退出登录？");
                break;
            case TYPE_VERSION:
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("发现新版本");
                tvContent.setText("发现新版本，升级后体验更流畅，是否下载最新版本？");
                tvSure.setText("下载");
                tvCancel.setText("取消");
                break;
            case TYPE_PRIVACY:
                // Back presses and outside taps are turned off, so the privacy prompt can be
                // closed only through the buttons' listener.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("服务政策和隐私协议");
                SpannableString ss = new SpannableString("请务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供助力服务、问卷调查等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在设置中查看相关说明。\n\n"
                        + "你可阅读《服务协议》和《隐私政策》了解详细信息。\n如果你同意，请点击“同意”开始接受我们的服务。");
                // Each span callback clears the pressed-text highlight, then starts
                // WebViewActivity with a title extra and a file URL under the app's bundled
                // assets.
                MyClickableSpanner clickableSpan = new MyClickableSpanner(new MyClickableSpanner.OnClickListenner() {
                    @Override
                    public void onClick() {
                        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("url", "file:///android_asset/html/privacy-policy.html");
                        context.startActivity(intent);
                    }
                }
                );
                MyClickableSpanner clickableSpan2 = new MyClickableSpanner(new MyClickableSpanner.OnClickListenner() {
                    @Override
                    public void onClick() {
                        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title", "服务协议");
                        intent.putExtra("url", "file:///android_asset/html/service-agreement.html");
                        context.startActivity(intent);
                    }
                }
                );
                // Ranges cover 《服务协议》 and 《隐私政策》 in the second paragraph
                ss.setSpan(clickableSpan2, 98, 104, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // These offsets are fixed character positions in the text above. Any edit to the
                // wording before or inside the two bracketed names must move them too.
                ss.setSpan(clickableSpan, 105, 111, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvContent.setText(ss);
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpans and the links would do nothing.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvSure.setTextColor(context.getResources().getColor(R.color.blue_font));
                tvSure.setText("同意");
                tvCancel.setText("暂不使用");
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Butter Knife attaches this handler to both buttons. Any other id is ignored, and with no
     * listener set a tap does nothing and the dialog stays open.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_sure) {
                if (listener != null) listener.onSure();
            }
        } else {
            if (listener != null) listener.onCancel();
        }
    }

    /**
     * Callbacks for the two buttons. The dialog does not dismiss itself before or after calling
     * them.
     */
    public interface OnButtonClickListener {
        void onCancel();

        void onSure();
    }
}
