/*
 * Shows a two-button dialog whose title is a string resource chosen by a type code, while the
 * message and button labels stay as the layout defines them. Left and right taps go to an optional
 * listener, and the dialog never dismisses itself.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;

public class ConfirmDialog2 extends Dialog {

    public static final int TYPE_KEFU = 1;
    public static final int TYPE_WITHDRAW = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Context context;
    private OnButtonClickListener listener;
    private int type = TYPE_KEFU;

    public ConfirmDialog2(@NonNull Context context, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Read only in onCreate. There is no setter, so the type must be given here.
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView and come before initView, which uses tvTitle.
        setContentView(R.layout.dialog_confirm2);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // An unknown type matches no case and keeps the layout's title.
        switch (type) {
            case TYPE_KEFU:
                tvTitle.setText(R.string.dialog_title1);
                break;
            case TYPE_WITHDRAW:
                tvTitle.setText(R.string.dialog_title2);
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_left) {
            if (id == R.id.tv_right) {
                if (listener != null) listener.onRightClick();
            }
        } else {
            if (listener != null) listener.onLeftClick();
        }
    }

    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
