package com.calranex.catmutual;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.io.ByteArrayOutputStream;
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
        return release("platform", "0", "plattype_id", "13", "title", title, "amount", "" + amount,
                "price", "" + price, "submit_type", "1", "url", "https://example.com/");
    }

    /** The current user publishes a task with these form fields through the app's client; returns its id. */
    protected long release(String... fields) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        api().releaseTask(body.build()).toBlocking().first();
        return api().getMyTask(1).toBlocking().first().getData().getItems().get(0).getId();
    }

    /** Uploads a picture of this upload type; returns its id. */
    protected String upload(int type) {
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), png());
        return api().uploadFile(MultipartBody.Part.createFormData("file", "shot.png", png), type)
                .toBlocking().first().getData().getId();
    }

    /** The current user joins the task and submits a picture for it. */
    protected void joinAndSubmit(long taskId) {
        api().receiveTask(taskId).toBlocking().first();
        api().submitTask(taskId, upload(2)).toBlocking().first();
    }

    /** Waits for the app to start an activity, which must be of this type; returns its intent. */
    protected Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted()) != null);
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Starts the activity the app starts next, which must be of this type. */
    protected <T extends Activity> T open(Class<T> type) throws Exception {
        return start(type, started(type));
    }

    /** Puts a picture in the device's Pictures folder, where the gallery stand-in looks. */
    protected static void putPicture() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shot.png"))) {
            out.write(png());
        }
    }

    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Chooses the first picture in the gallery stand-in's list. */
    protected static void pickPicture() throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view tree of an activity, a dialog or a view. */
    protected static View root(Object screen) {
        if (screen instanceof View) return (View) screen;
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Dialog) screen).getWindow().getDecorView();
    }

    /** The text of the TextView with this id in an activity, a dialog or a view; null if there is none. */
    protected static String text(Object screen, int id) {
        TextView view = root(screen).findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Clicks and waits for the refusal's toast. */
    protected static void refused(View button, String says) throws Exception {
        ShadowToast.reset();
        click(button);
        waitFor(() -> says.equals(toast()));
    }

    /** Selects the tab of a screen's tab_layout and returns the list of its view_pager page. */
    protected static RecyclerView page(Activity screen, int tab) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(tab, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_main);
    }

    /** The shown row whose tv_title or tv_name holds this text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(text(row, R.id.tv_title)) || text.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        return null;
    }

    /** The app's client for the saved user, as the screens get it. */
    protected ApiManager api() {
        String token = SharedPreferenceUtil.getSharedStringData(context, "token", "");
        return HttpUtil.getInstance(ApiManager.BASE_URL, token).getApiManager();
    }
}
