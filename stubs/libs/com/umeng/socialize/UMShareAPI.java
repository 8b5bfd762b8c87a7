// Stand-in for Umeng social (com.umeng.socialize): sign-in with a local account kept on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** action code of a profile request, as passed to UMAuthListener */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Answers with this device's local account, made on first use. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences sp = activity.getSharedPreferences("umeng_socialize_local_account", Context.MODE_PRIVATE);
        String openid = sp.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openid", openid).putString("unionid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("unionid", sp.getString("unionid", ""));
        data.put("screen_name", "微信用户" + openid.substring(0, 4));
        data.put("gender", "男");
        data.put("profile_image_url", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
