/*
 * Shows an invite poster filled from the stored user info and shares a snapshot of it to WEIXIN
 * through the share SDK. onCreate reads the USER_INFO JSON string, parses it with Gson and fills
 * in the nickname and invite code. Tapping share renders the poster layout into a bitmap and hands
 * it to ShareAction. onActivityResult forwards results to UMShareAPI so the share callback can be
 * reported.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.utils.ShowToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 邀请好友: shares a card with the user's invite code to WeChat.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.tv_invite_info)
    TextView tvInviteInfo;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // USER_INFO holds a LoginInfo serialized as JSON; both texts come from its nickname and
        // invite_code.
        LoginInfo loginInfo = new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(this, SPConstants.USER_INFO), LoginInfo.class);
        tvInviteInfo.setText(loginInfo.getNickname() + "邀请你加入喵互助");
        tvInviteCode.setText("邀请码：" + loginInfo.getInvite_code());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK relies on this forwarding to finish the share and report to the listener
        // set in onViewClicked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // The bitmap matches llPoster's current laid-out size at 4 bytes per pixel in
                // ARGB_8888; for example, 1080 by 1600 pixels gives 6,912,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(llPoster.getWidth(), llPoster.getHeight(), Bitmap.Config.ARGB_8888);
                // Paints the poster and its children, including the filled texts, into the bitmap
                // as currently shown.
                llPoster.draw(new Canvas(bitmap));
                UMImage image = new UMImage(this, bitmap);
                // The thumbnail is built from the same full-size bitmap.
                image.setThumb(new UMImage(this, bitmap));
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            // onResult is the only callback that reacts, with a success toast;
                            // start, error and cancel are ignored.
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ShowToast.shortTime("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        }).share();
                break;
        }
    }
}
