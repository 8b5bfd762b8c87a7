/*
 * Covers the splash flow (privacy dialog, guide pages, later direct starts) and the main screen's
 * logged-out and logged-in tab handling. Covers the message badge after another user submits, and
 * the toMain broadcast. Each expected activity start is taken from Robolectric's started-activity
 * queue through started(), which removes it. assertNull(nextStarted()) then proves nothing else
 * was started.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void firstOpenAsksPrivacyThenGuidesToMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Accepting hides the dialog and leaves the two-page guide, whose second page holds the
        // button to main.
        click(privacy.findViewById(R.id.tv_sure));
        assertFalse(privacy.isShowing());

        ViewPager pager = splash.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        settle();
        View button = pager.getChildAt(1).findViewById(R.id.tv_button);
        click(button);
        started(MainActivity.class);

        // the next start goes straight to the main screen
        SplashActivity again = start(SplashActivity.class);
        started(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyRefusedClosesTheApp() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedOutTabsOpenLoginAndTheBadgeCountsNewMessages() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Logged out, each of these four views sends the user to login. Each start is taken from
        // the queue inside the loop, so one click yields exactly one start.
        for (int id : new int[]{R.id.ll_task, R.id.ll_sign, R.id.ll_my, R.id.iv_add_task}) {
            click(main.findViewById(id));
            started(LoginActivity.class);
        }
        assertTrue(main.findViewById(R.id.ll_index).isSelected());
        settle();
        // No other user has submitted to the owner's task yet, so the message badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());

        // another user's submit to the owner's task is a new message for the owner
        LoginInfo owner = login();
        long task = publish("消息角标任务", 1, 10);
        login();
        joinAndSubmit(task);
        use(owner);
        // turned before any other tab was opened
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        TextView badge = again.findViewById(R.id.tv_message_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        click(again.findViewById(R.id.ll_task));
        assertTrue(again.findViewById(R.id.ll_task).isSelected());
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("我的任务").isVisible());
        // Logged in, the task tab switches fragments in place, so no activity is started.
        assertNull(nextStarted());
    }

    @Test
    public void toMainBroadcastReturnsToTheIndexTab() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.ll_my));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isHidden());

        // The broadcast makes the app start MainActivity with clear-top and single-top set, and
        // only those two bits are compared.
        context.sendBroadcast(new Intent("action.toMain"));
        Intent back = started(MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);

        // The intent is handed back through newIntent, and the looper idles so it is handled. The
        // index tab is then selected and shown, and the "my" tab is hidden.
        controller.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.ll_index).isSelected());
        assertFalse(main.findViewById(R.id.ll_my).isSelected());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("首页").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的").isHidden());
    }
}
