/*
 * Lets the user pick a QR image from the gallery, type a description, and pass both to a listener
 * once both are present. ButterKnife.bind in onCreate fills the view fields, and setContent can
 * prefill the dialog. showPic is the one place the chosen path is stored and shown. The note
 * button and the add button report through OnButtonClickListener, while cancel only dismisses.
 */
package com.calranex.catmutual.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
 * Step one of an "other" QR task: the QR (mini program) image and its description.
 */
public class AddQrcodeTaskDialog extends Dialog {

    @BindView(R.id.et_qrcode_info)
    EditText etQrcodeInfo;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.tv_qrcode_note)
    TextView tvQrcodeNote;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Must be an Activity: the gallery call casts it, and any other Context type fails there.
     */
    private Context context;
    private OnButtonClickListener listener;
    /**
     * The only record of the chosen image. It stays null until setContent or a gallery pick calls
     * showPic, and add checks it.
     */
    private String picPath;

    public AddQrcodeTaskDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_qrcode_task);
        // Binding must follow setContentView, because the views only exist then. Before the dialog
        // is created, every bound field is null, so setContent needs the dialog to be shown first.
        ButterKnife.bind(this);
    }

    public void setContent(String info, String path) {
        etQrcodeInfo.setText(info);
        showPic(path);
    }

    /**
     * Stores and loads the path in one place, so the validated path always matches the image
     * shown. Once an image is shown, the add icon is hidden.
     */
    private void showPic(String path) {
        picPath = path;
        Glide.with(context).load(path).into(ivQrcode);
        ivAddIcon.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ll_add_pic, R.id.tv_qrcode_note, R.id.tv_cancel, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_pic:
                // Opens single-image selection. The callback shows the picked file's original
                // path, which replaces any earlier pick.
                RxGalleryFinalApi.openRadioSelectImage((Activity) context, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        showPic(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                }, true);
                break;
            case R.id.tv_qrcode_note:
                if (listener != null) listener.onOpenNote();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_add:
                // Checks run in order and stop at the first failure. Input of only spaces trims to
                // "", so it gets the description toast even when no picture is set. Only when both
                // checks pass is the listener called, and this branch does not dismiss the dialog.
                String info = etQrcodeInfo.getText().toString().trim();
                if ("".equals(info)) {
                    ShowToast.shortTime("请输入二维码说明");
                } else if (picPath == null || "".equals(picPath)) {
                    ShowToast.shortTime("请添加二维码图片");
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
