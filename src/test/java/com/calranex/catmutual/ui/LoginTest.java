/*
 * Drives the sign-in screens under Robolectric: phone login by SMS code, WeChat login that asks
 * once for a phone, refusal of empty fields and a wrong code, and the service and privacy pages.
 * Each test starts screens with the AppTest helpers, follows the intent each screen fires to the
 * next one, and then checks the stored token and profile. phoneLogin is the shared path through
 * the phone screen; it reads the code the test server recorded for that number. saved reads the
 * profile back from shared preferences, so binding flags and the uid can be compared after screens
 * finish.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** Asks for a code, types the one the server sent and logs in. */
    private void phoneLogin(Intent intent, String phone) throws Exception {
        PhoneLoginActivity screen = start(PhoneLoginActivity.class, intent);
        ((TextView) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen.findViewById(R.id.tv_send_code));
        // The code is read only after the sent toast appears, because the server records it only
        // once the send request has answered.
        waitFor(() -> "验证码已发送".equals(toast()));
        ((TextView) screen.findViewById(R.id.et_code)).setText(server.codeSentTo(phone));
        click(screen.findViewById(R.id.tv_login));
        // Returns once the screen finishes, so the caller can inspect whichever screen the login
        // started next.
        waitFor(screen::isFinishing);
    }

    private LoginInfo saved() {
        // Parses the profile JSON stored under user_info, the record that the binding assertions
        // below read.
        return new Gson().fromJson(SharedPreferenceUtil.getSharedStringData(context, "user_info", ""), LoginInfo.class);
    }

    @Test
    public void phoneLoginThenWeChatBindingReturnsToMain() throws Exception {
        // Main is started first so that its receiver exists to bring it forward when binding ends.
        start(MainActivity.class);
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_phone_login));
        phoneLogin(started(PhoneLoginActivity.class), "15500000001");

        Intent toBind = started(WxBindActivity.class);
        // The bind screen receives the same token that the phone login stored.
        assertEquals(SharedPreferenceUtil.getSharedStringData(context, "token", ""), toBind.getStringExtra("token"));
        // Right after the phone login, the stored profile still shows WeChat as unbound.
        assertEquals(0, saved().getBind_wx());

        WxBindActivity bind = start(WxBindActivity.class, toBind);
        click(bind.findViewById(R.id.tv_sure));
        // MainActivity's receiver of action.toMain brings it back over the screens above it
        Intent toMain = started(MainActivity.class);
        // CLEAR_TOP means the login and bind screens above main are removed rather than stacked
        // over.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, saved().getBind_wx());
        assertEquals(1, saved().getBind_phone());
    }

    @Test
    public void phoneLoginRefusesEmptyFieldsAndWrongCode() throws Exception {
        PhoneLoginActivity screen = start(PhoneLoginActivity.class);
        // With no phone entered, sending a code is refused before any request.
        click(screen.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号", toast());
        ((TextView) screen.findViewById(R.id.et_phone)).setText("15500000002");
        // A phone without a code is refused at login.
        click(screen.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", toast());

        click(screen.findViewById(R.id.tv_send_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = server.codeSentTo("15500000002");
        ((TextView) screen.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(screen.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the screen open and stores no token.
        assertFalse(screen.isFinishing());
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context, "token", ""));
    }

    @Test
    public void weChatLoginAsksForThePhoneOnceThenSignsIn() throws Exception {
        start(MainActivity.class);
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_wx_login));
        Intent toPhone = started(PhoneLoginActivity.class);
        // The WeChat login hands its token to the phone screen as an extra but does not store it
        // yet.
        assertNotEquals("", toPhone.getStringExtra("token"));
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context, "token", ""));

        // the phone joins the WeChat account, which is then bound both ways
        phoneLogin(toPhone, "15500000003");
        // back to main over the login screens
        assertTrue((started(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Kept so the second WeChat login can be shown to land on the same account.
        int uid = saved().getUid();

        // Clearing the token signs out locally; this time the WeChat login finishes without asking
        // for the phone again.
        SharedPreferenceUtil.setSharedStringData(context, "token", "");
        LoginActivity again = start(LoginActivity.class);
        click(again.findViewById(R.id.tv_wx_login));
        waitFor(again::isFinishing);
        assertEquals(uid, saved().getUid());
        assertNotEquals("", SharedPreferenceUtil.getSharedStringData(context, "token", ""));
    }

    @Test
    public void serviceAndPrivacyPagesOpenInTheWebView() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_service));
        assertPage(started(WebViewActivity.class), "服务协议");
        click(login.findViewById(R.id.tv_secret));
        assertPage(started(WebViewActivity.class), "隐私政策");

        // the launcher's privacy prompt links the same pages
        start(SplashActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The splash dialog's text carries clickable spans; the first opens the service terms and
        // the second the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertPage(started(WebViewActivity.class), "服务协议");
        links[1].onClick(content);
        assertPage(started(WebViewActivity.class), "隐私政策");
    }

    private void assertPage(Intent intent, String title) throws Exception {
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertEquals(title, text(page, R.id.tv_title));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = context.getAssets().open(url.replace("file:///android_asset/", ""))) {
            // The \A delimiter makes the scanner return the whole stream as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(title));
        }
    }
}
