/*
 * Logs in with a phone number and SMS code, optionally carrying a token and avatar passed in by
 * the launching screen. initView fills the token and avatar before any click can occur, and the
 * login click sends that token with the phone and code. On success the session is saved to shared
 * preferences. The user then goes either to WeChat binding or to the main screen by broadcast.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.utils.ShowToast;

import java.util.List;

/**
 * 手机号登录; with a WeChat login's token and avatar it binds the phone to that account.
 */
public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Never null after initView, because an absent extra becomes an empty string, so phoneLogin
     * always receives a string.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        token = getIntent().getStringExtra("token");
        if (token == null) {
            token = "";
        }
        String avatar = getIntent().getStringExtra("avatar");
        // The avatar view keeps its layout-defined visibility unless a non-empty URL is given;
        // only then is it shown and loaded by Glide.
        if (avatar != null && !"".equals(avatar)) {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(this).load(avatar).into(ivAvatar);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // Read on every click, including back. Trimming makes an input of only spaces count as
        // empty.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if ("".equals(phone)) {
                    ShowToast.shortTime("请输入手机号");
                    return;
                }
                new ResponseProcess<List<String>>(this) {
                    @Override
                    public void onResult(List<String> data) {
                        ShowToast.shortTime("验证码已发送");
                    }
                }.processResult(apiManager.sendPhoneCode(phone));
                break;
            case R.id.tv_login:
                String code = etCode.getText().toString().trim();
                if ("".equals(phone)) {
                    ShowToast.shortTime("请输入手机号");
                    return;
                }
                if ("".equals(code)) {
                    ShowToast.shortTime("请输入验证码");
                    return;
                }
                // Both checks must pass before a login request is made; each failure shows its own
                // toast and returns.
                new ResponseProcess<LoginInfo>(this) {
                    @Override
                    public void onResult(LoginInfo loginInfo) {
                        // Token, uid and the whole LoginInfo as JSON are stored before navigating,
                        // so the next screen can read the session from preferences.
                        SharedPreferenceUtil.setSharedStringData(PhoneLoginActivity.this, SPConstants.TOKEN, loginInfo.getToken());
                        SharedPreferenceUtil.setSharedIntData(PhoneLoginActivity.this, SPConstants.U_ID, loginInfo.getUid());
                        SharedPreferenceUtil.setSharedStringData(PhoneLoginActivity.this, SPConstants.USER_INFO, new Gson().toJson(loginInfo));
                        // A bind_wx of 0 opens WxBindActivity with the fresh token; any other
                        // value announces the login with the "action.toMain" broadcast.
                        if (loginInfo.getBind_wx() == 0) {
                            Intent wxBind = new Intent(PhoneLoginActivity.this, WxBindActivity.class);
                            wxBind.putExtra("token", loginInfo.getToken());
                            startActivity(wxBind);
                        } else {
                            sendBroadcast(new Intent("action.toMain"));
                        }
                        // Finishes in both branches, so this screen never stays beneath the next
                        // one.
                        finish();
                    }
                }.processResult(apiManager.phoneLogin(phone, code, token));
                break;
        }
    }
}
