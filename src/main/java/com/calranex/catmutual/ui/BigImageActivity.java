/*
 * Shows a title and a picture named by the starting intent, and closes on the back arrow.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;

/**
 * Shows the picture at the "imgUrl" extra under the "title" extra (a banner's page picture).
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        // A missing title extra gives null, and setText then shows nothing.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Glide loads the image off the main thread and places it in ivImg once it is ready. No
        // placeholder is set, so the view stays empty until then.
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(ivImg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
