/*
 * Shows the login screen, with WEIXIN login through the Umeng share SDK, a switch to phone login,
 * and the service agreement and privacy policy pages. ButterKnife binds the four text views and
 * sends their clicks into onViewClicked. A WEIXIN login fetches the platform profile and sends it
 * to the server through apiManager.wxLogin. When bind_phone is 1 it saves the session in shared
 * preferences and closes; otherwise it hands the returned token to PhoneLoginActivity.
 * onActivityResult passes activity results back to UMShareAPI so the platform callback can arrive.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_secret)
    TextView tvSecret;

    /**
     * Set in onCreate after binding; the WEIXIN branch of onViewClicked calls getPlatformInfo on
     * it.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        umShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, which the WEIXIN authorization started in
        // onViewClicked needs so its outcome reaches the UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_wx_login, R.id.tv_phone_login, R.id.tv_service, R.id.tv_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_login:
                // The analytics event is recorded before authorization starts, so it counts taps,
                // not completed logins.
                MobclickAgent.onEvent(this, "wxLogin");
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Round-trips the profile map through JSON so Gson fills UmengUserInfo by
                        // matching map keys to field names; keys with no matching field are
                        // dropped.
                        UmengUserInfo userInfo = new Gson().fromJson(new Gson().toJson(map), UmengUserInfo.class);
                        int sex;
                        // Only the gender "女" sends sex 2; any other value, including null, sends
                        // 1, so a profile with gender "男" sends 1.
                        if("女".equals(userInfo.getGender())) {
                            sex=2;
                        }else {
                            sex=1;
                        }
                        new ResponseProcess<LoginInfo>(LoginActivity.this) {
                            @Override
                            public void onResult(LoginInfo loginInfo) {
                                // When bind_phone is 1, the token, uid and the whole LoginInfo as
                                // JSON are saved and this screen closes. Any other value opens
                                // PhoneLoginActivity with the token and avatar, and this screen
                                // stays open beneath it.
                                if (loginInfo.getBind_phone() == 1) {
                                    SharedPreferenceUtil.setSharedStringData(LoginActivity.this,SPConstants.TOKEN,loginInfo.getToken());
                                    SharedPreferenceUtil.setSharedIntData(LoginActivity.this,SPConstants.U_ID,loginInfo.getUid());
                                    SharedPreferenceUtil.setSharedStringData(LoginActivity.this,SPConstants.USER_INFO,new Gson().toJson(loginInfo));
                                    finish();
                                } else {
                                    Intent phoneLogin = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                                    phoneLogin.putExtra("token", loginInfo.getToken());
                                    phoneLogin.putExtra("avatar", loginInfo.getAvatar());
                                    startActivity(phoneLogin);
                                }
                            }
                        }.processResult(apiManager.wxLogin(userInfo.getOpenid(), userInfo.getUnionid(), sex, userInfo.getScreen_name(),
                                userInfo.getProfile_image_url(), ""));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
                break;
            case R.id.tv_phone_login:
                MobclickAgent.onEvent(this, "phoneLogin");
                // Opens phone login with no extras, unlike the WEIXIN branch, which passes token
                // and avatar.
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.tv_service:
                // Both agreement pages are local HTML files from the app's assets, shown in
                // WebViewActivity under the given title.
                Intent serviceAgreement = new Intent(this, WebViewActivity.class);
                serviceAgreement.putExtra("title", "服务协议");
                serviceAgreement.putExtra("url", "file:///android_asset/html/service-agreement.html");
                startActivity(serviceAgreement);
                break;
            case R.id.tv_secret:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "file:///android_asset/html/privacy-policy.html");
                startActivity(intent);
                break;
        }
    }

}
