/*
 * Collects a description and a value for a task, with wording chosen by type: 1 for a URL, any
 * other value for a code. On the add tap both inputs are trimmed and checked. Only when both are
 * non-empty are they passed to the listener, and dismissing is left to the caller.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.utils.ShowToast;

/**
 * Step one of an "other" task: a description with a URL (type 1) or a code (type 2).
 */
public class AddPassWordTaskDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private OnButtonClickListener listener;
    /**
     * Fixed at construction and read in onCreate and on each add tap.
     */
    private int type;

    public AddPassWordTaskDialog(@NonNull Context context, int type) {
        super(context, R.style.MyDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_password_task);
        ButterKnife.bind(this);
        // Only 1 selects the URL wording; every other type, 2 included, gets the code wording.
        if (type == 1) {
            tvTitle.setText("添加任务网址");
            etInfo.setHint("请输入网址说明，如：打开网址帮我砍一刀");
            etValue.setHint("请输入任务网址");
        } else {
            tvTitle.setText("添加任务口令");
            etInfo.setHint("请输入口令说明，如：复制口令打开APP助力");
            etValue.setHint("请输入任务口令");
        }
    }

    /**
     * etInfo and etValue are bound in onCreate, which runs when the dialog is first created or
     * shown, so call this afterwards.
     */
    public void setContent(String info, String value) {
        etInfo.setText(info);
        etValue.setText(value);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_add:
                // Trimming makes input of only spaces count as empty.
                String info = etInfo.getText().toString().trim();
                String value = etValue.getText().toString().trim();
                // The description is checked first, so when both fields are empty only its prompt
                // is shown.
                if ("".equals(info)) {
                    ShowToast.shortTime(type == 1 ? "请输入网址说明" : "请输入口令说明");
                } else if ("".equals(value)) {
                    ShowToast.shortTime(type == 1 ? "请输入任务网址" : "请输入任务口令");
                } else if (listener != null) {
                    listener.onAdd(info, value);
                }
                break;
        }
    }

    public interface OnButtonClickListener {
        void onAdd(String info, String value);
    }
}
