package com.calranex.catmutual.http;

import android.content.Intent;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.ui.LoginActivity;
import com.calranex.catmutual.ui.MainActivity;
import com.calranex.catmutual.ui.MessageActivity;
import com.calranex.catmutual.utils.SharedPreferenceUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Server code 2 through the app's client and ResponseProcess. */
public class ServerRulesTest extends AppTest {

    @Test
    public void callNeedingLoginAnswers2AndOpensLoginFromScreensAndFragments() throws Exception {
        BaseResponse<?> answer = api().getMyTask(1).toBlocking().first();
        assertEquals("2 请先登录", answer.getCode() + " " + answer.getMessage());
        // a saved login whose token the server does not know (it forgot its users)
        login();
        SharedPreferenceUtil.setSharedStringData(context, "token", "stale");
        start(MessageActivity.class);
        waitFor(() -> isLogin(nextStarted()));
        // the index's pending counts, asked without a context
        start(MainActivity.class);
        waitFor(() -> isLogin(nextStarted()));
    }

    private static boolean isLogin(Intent intent) {
        return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
