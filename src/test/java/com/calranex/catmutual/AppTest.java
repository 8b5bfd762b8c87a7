package com.calranex.catmutual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.http.ApiManager;
import com.calranex.catmutual.http.BaseResponse;
import com.calranex.catmutual.http.HttpUtil;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one stub server on loopback, which all tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static int phones;

    protected Context context;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("catmutual.base_url", server.baseUrl());
        }
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper while the network answers, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Lets the requests in flight answer. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    /** A new user, logged in through the phone login calls, saved as the app saves a login. */
    protected LoginInfo login() {
        String phone = String.valueOf(13800000000L + ++phones);
        ApiManager api = HttpUtil.getInstance(ApiManager.BASE_URL, "").getApiManager();
        api.sendPhoneCode(phone).toBlocking().first();
        BaseResponse<LoginInfo> answer = api.phoneLogin(phone, server.codeSentTo(phone), "").toBlocking().first();
        LoginInfo info = answer.getData();
        SharedPreferenceUtil.setSharedStringData(context, "token", info.getToken());
        SharedPreferenceUtil.setSharedIntData(context, "uid", info.getUid());
        SharedPreferenceUtil.setSharedStringData(context, "user_info", new Gson().toJson(info));
        return info;
    }

    /** The app's client for the saved user, as the screens get it. */
    protected ApiManager api() {
        String token = SharedPreferenceUtil.getSharedStringData(context, "token", "");
        return HttpUtil.getInstance(ApiManager.BASE_URL, token).getApiManager();
    }
}
