package com.calranex.catmutual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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
        use(info);
        return info;
    }

    /** Saves this user's login as the app saves one, making it the current user again. */
    protected void use(LoginInfo info) {
        SharedPreferenceUtil.setSharedStringData(context, "token", info.getToken());
        SharedPreferenceUtil.setSharedIntData(context, "uid", info.getUid());
        SharedPreferenceUtil.setSharedStringData(context, "user_info", new Gson().toJson(info));
    }

    /** The current user publishes an "other" URL task through the app's client; returns its id. */
    protected long publish(String title, int amount, int price) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] fields = {"platform", "0", "plattype_id", "13", "title", title, "amount", "" + amount,
                "price", "" + price, "submit_type", "1", "url", "https://example.com/"};
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        api().releaseTask(body.build()).toBlocking().first();
        return api().getMyTask(1).toBlocking().first().getData().getItems().get(0).getId();
    }

    /** The current user joins the task and submits a picture for it. */
    protected void joinAndSubmit(long taskId) {
        api().receiveTask(taskId).toBlocking().first();
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        String fid = api().uploadFile(MultipartBody.Part.createFormData("file", "proof.png", png), 2)
                .toBlocking().first().getData().getId();
        api().submitTask(taskId, fid).toBlocking().first();
    }

    /** Starts the activity the app started last, which must be of this type. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Puts a picture in the device's Pictures folder, where the gallery stand-in looks. */
    protected static void putPicture() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shot.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Chooses the first picture in the gallery stand-in's list. */
    protected static void pickPicture() throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's client for the saved user, as the screens get it. */
    protected ApiManager api() {
        String token = SharedPreferenceUtil.getSharedStringData(context, "token", "");
        return HttpUtil.getInstance(ApiManager.BASE_URL, token).getApiManager();
    }
}
