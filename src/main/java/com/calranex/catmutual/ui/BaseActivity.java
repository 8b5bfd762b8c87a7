/*
 * Gives each screen a token header and a matching ApiManager, and reads both again on every
 * resume.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.http.ApiManager;
import com.calranex.catmutual.http.HttpUtil;
import com.calranex.catmutual.utils.SharedPreferenceUtil;

/**
 * Activity 基类：读取本地 token 并取得对应的 ApiManager
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Empty until onCreate, and also empty when no token is stored.
     */
    public String header = "";
    public ApiManager apiManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        header = SharedPreferenceUtil.getSharedStringData(this, SPConstants.TOKEN, "");
        apiManager = HttpUtil.getInstance(ApiManager.BASE_URL, header).getApiManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token again here picks up one stored while this screen was in the
        // background, so later calls use it.
        header = SharedPreferenceUtil.getSharedStringData(this, SPConstants.TOKEN, "");
        apiManager = HttpUtil.getInstance(ApiManager.BASE_URL, header).getApiManager();
    }
}
