/*
 * Collects a verification screenshot from the gallery and a description, then hands both to a
 * listener once both are present. onCreate binds the views and attaches a watcher that keeps a
 * character counter in step with the description. setContent prefills both, and showPic stores and
 * shows the path. Clicks on the note, cancel and add views go to onViewClicked, which either calls
 * the listener, dismisses, or shows a toast for missing input.
 */
package com.calranex.catmutual.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.utils.ShowToast;

/**
 * Step two of an "other" task: the verification screenshot and its description.
 */
public class AddVerifyPicDialog extends Dialog {

    @BindView(R.id.et_verify_info)
    EditText etVerifyInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.iv_verify_pic)
    ImageView ivVerifyPic;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.tv_verify_pic_note)
    TextView tvVerifyPicNote;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private Context context;
    private OnButtonClickListener listener;
    /**
     * Null until a picture is shown. The add check treats null and "" alike as no picture.
     */
    private String picPath;

    public AddVerifyPicDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_verify_pic);
        ButterKnife.bind(this);
        // Attached after binding, because etVerifyInfo is null before ButterKnife.bind. Only
        // afterTextChanged does any work.
        etVerifyInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length against a fixed 50, for example "12/50" for twelve
                // characters. The label does not itself limit input.
                tvCount.setText(s.length() + "/50");
            }
        });
    }

    /**
     * The setText call also triggers the watcher, so the counter matches the prefilled text. Like
     * every bound field use, it needs onCreate to have run.
     */
    public void setContent(String info, String path) {
        etVerifyInfo.setText(info);
        showPic(path);
    }

    /**
     * Hides the add icon once any path is shown, including one passed in through setContent.
     */
    private void showPic(String path) {
        picPath = path;
        Glide.with(context).load(path).into(ivVerifyPic);
        ivAddIcon.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ll_add_pic, R.id.tv_verify_pic_note, R.id.tv_cancel, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_pic:
                // The context is cast to Activity for the gallery. The picked image's original
                // path goes through showPic, so it becomes the path that add validates.
                RxGalleryFinalApi.openRadioSelectImage((Activity) context, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        showPic(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                }, true);
                break;
            case R.id.tv_verify_pic_note:
                if (listener != null) listener.onOpenNote();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_add:
                // The description is trimmed before the emptiness check, but spaces still count in
                // the counter. If the listener is null, valid input produces no action and no
                // toast.
                String info = etVerifyInfo.getText().toString().trim();
                if ("".equals(info)) {
                    ShowToast.shortTime("请输入验证图说明");
                } else if (picPath == null || "".equals(picPath)) {
                    ShowToast.shortTime("请添加验证图");
                } else if (listener != null) {
                    listener.onAdd(info, picPath);
                }
                break;
        }
    }

    public interface OnButtonClickListener {
        void onAdd(String info, String path);

        void onOpenNote();
    }
}
