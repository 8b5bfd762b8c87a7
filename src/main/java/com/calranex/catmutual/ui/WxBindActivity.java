/*
 * Lets a user link a WeChat account. Tapping the confirm view asks the Umeng share SDK for the
 * WeChat profile and turns the result into UmengUserInfo. That profile goes to the wxLogin
 * endpoint through ResponseProcess, together with the token from the launching Intent. When the
 * response reports a bound phone, the returned token, uid and full login info are saved to shared
 * preferences and an "action.toMain" broadcast is sent. initView must run before any click,
 * because it sets both the token and the SDK handle that the click handler uses.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.entity.UmengUserInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WxBindActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private UMShareAPI umShareAPI;

    /**
     * Starts empty, but initView replaces it with the "token" extra, which is null if the Intent
     * lacks that extra; it is passed unchanged as the last wxLogin argument.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bind);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        token = getIntent().getStringExtra("token");
        // Kept in a field so the click handler reuses this SDK handle across taps.
        umShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng SDK, which needs it to finish the WeChat authorization
        // that getPlatformInfo starts below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Only onComplete acts; the start, error and cancel callbacks leave the screen as
                // it is, so a failed or cancelled authorization shows nothing.
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Round-trips the SDK's string map through Gson so its keys fill the
                        // UmengUserInfo fields of the same names; keys with no matching field are
                        // ignored by Gson.
                        UmengUserInfo umengUserInfo = new Gson().fromJson(new Gson().toJson(map), UmengUserInfo.class);
                        // Sex code sent to the server is 2 when the reported gender equals the
                        // literal "女", otherwise 1, so a missing or any other gender also gives 1.
                        int sex = 1;
                        if ("女".equals(umengUserInfo.getGender())) {
                            sex = 2;
                        }
                        new ResponseProcess<LoginInfo>(WxBindActivity.this) {
                            @Override
                            public void onResult(LoginInfo data) {
                                //跳转页面保存 token
                                if (data.getBind_phone() == 1) {
                                    SharedPreferenceUtil.setSharedStringData(WxBindActivity.this, SPConstants.TOKEN, data.getToken());
                                    SharedPreferenceUtil.setSharedIntData(WxBindActivity.this, SPConstants.U_ID, data.getUid());
                                    SharedPreferenceUtil.setSharedStringData(WxBindActivity.this, SPConstants.USER_INFO, new Gson().toJson(data));
                                    Intent intent = new Intent();//创建Intent对象
                                    intent.setAction("action.toMain");//设置Intent对象的Action为"action.toMain"
                                    // The action string is the only link to a receiver, so it must
                                    // match the action that receiver registers for.
                                    sendBroadcast(intent);//发送广播
                                }
                            }
                        }.processResult(apiManager.wxLogin(umengUserInfo.getOpenid(), umengUserInfo.getUnionid(),
                                sex, umengUserInfo.getScreen_name(), umengUserInfo.getProfile_image_url(), token));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
        }
    }
}
