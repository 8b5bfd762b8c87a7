/*
 * Shows one image filling the screen: onCreate loads the URL from the imgUrl extra into the single
 * image view with Glide, and a tap on that view finishes the activity.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;

/**
 * Shows the picture of the "imgUrl" extra full screen; a tap closes it.
 */
public class FullScreenImgActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_img);
        ButterKnife.bind(this);
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(ivImg);
    }

    @OnClick(R.id.iv_img)
    public void onViewClicked(View view) {
        finish();
    }
}
