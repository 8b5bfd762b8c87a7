/*
 * A dialog showing a coin count with a close icon. Views are bound in onCreate, so setCoinCount
 * works only after the dialog has been created.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calranex.catmutual.R;

public class SignDialog extends Dialog {

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;

    public SignDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the first is
        // handled, so dismiss isn't run twice.
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    public void setCoinCount(int count){
        // Appending an empty string passes text; setText with a bare int would look up a string
        // resource id.
        tvCoin.setText(count + "");
    }
}
