/*
 * Drives MainActivity's sign tab end to end: openSignTab builds the activity, switches to the tab
 * and waits until the four task rows and a balance other than "0" have loaded. Each test then
 * clicks sign-in and the task rows and checks the balance in tv_money as an exact string, each
 * step adding its award to the last. The main and sign fields are shared by the helpers, so
 * openSignTab must run before text, tasks, finished or back. Rows are addressed by position (0
 * invite, 1 daily share, 2 publish award, 3 invite code), so the tests rely on that order.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.ui.fragment.SignFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in and the four sign-in tasks, from MainActivity's sign tab. */
public class SignTest extends AppTest {
    private ActivityController<MainActivity> main;
    private View sign;

    private void openSignTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tests later look up the same ll_sign id inside sign's view, which reaches the
        // fragment's sign-in control rather than this tab.
        click(main.get().findViewById(R.id.ll_sign));
        // The fragment is found by its tag "签到"; if that tag does not match, the cast gives null
        // and getView throws.
        sign = ((SignFragment) main.get().getSupportFragmentManager().findFragmentByTag("签到")).getView();
        // Waiting for four rows and a balance other than "0" treats "0" as not yet loaded, so no
        // test reads the screen before the server data arrives.
        waitFor(() -> tasks().getChildCount() == 4 && !"0".equals(text(R.id.tv_money)));
    }

    private RecyclerView tasks() {
        return sign.findViewById(R.id.rv_task);
    }

    private String text(int id) {
        return text(sign, id);
    }

    private boolean finished(int row) {
        // A row counts as finished when its tv_finish view is visible; getChildAt only reaches
        // rows the RecyclerView has laid out, and returns null for others.
        return tasks().getChildAt(row).findViewById(R.id.tv_finish).getVisibility() == View.VISIBLE;
    }

    /** Back on the main screen: the sign tab loads again. */
    private void back() throws Exception {
        // Needed after a change made on another screen (a published task, an accepted code), since
        // the tests expect the new balance only after this reload.
        main.pause().resume();
        settle();
    }

    /**
     * Returns the same screen, so a caller that opened it inline can still check isFinishing
     * afterwards.
     */
    private InviteCodeActivity enterCode(InviteCodeActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        click(screen.findViewById(R.id.tv_submit));
        return screen;
    }

    private void publishTask() throws Exception {
        // The price and amount are passed as ints and platType as a JSON string, so the task
        // spends 10 coins (10 × 1). Row 2's publish award is refused until a task like this has
        // been published that day.
        Intent intent = new Intent(context, ReleasePasswordTaskActivity.class)
                .putExtra("platType", "{\"id\":15,\"platform\":0,\"type\":\"口令任务\"}")
                .putExtra("taskPrice", 10).putExtra("taskAmount", 1).putExtra("taskTime", 3600L);
        ReleasePasswordTaskActivity release = start(ReleasePasswordTaskActivity.class, intent);
        ((EditText) release.findViewById(R.id.et_password)).setText("口令123");
        click(release.findViewById(R.id.tv_submit));
        waitFor(() -> "发布成功".equals(toast()));
    }

    @Test
    public void signInThenTheFourSignTasks() throws Exception {
        // The first login only supplies a second account whose invite code is entered later; the
        // second login is the one the screens act as.
        LoginInfo friend = login();
        login();
        openSignTab();
        // A fresh account starts at 100000.
        assertEquals("100000", text(R.id.tv_money));

        click(sign.findViewById(R.id.ll_sign));
        // Sign-in adds 10, so 100000 + 10 = 100010, and the streak becomes 1 day.
        waitFor(() -> "100010".equals(text(R.id.tv_money)) && "1".equals(text(R.id.tv_sign_days)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The popup reports the same 10 coins that were added.
        assertEquals("10", text(dialog, R.id.tv_coin));

        // 1 invite: the share screen
        click(tasks().getChildAt(0));
        started(ShareActivity.class);

        // 2 daily share: the rendered poster goes to WeChat, then the award
        ShareAction.lastShared = null;
        click(tasks().getChildAt(1));
        assertEquals("分享成功", toast());
        assertTrue(ShareAction.lastShared.getMedia() instanceof UMImage);
        // The share award is 100: 100010 + 100 = 100110.
        waitFor(() -> "100110".equals(text(R.id.tv_money)) && finished(1));
        // the finished share no longer shares
        ShareAction.lastShared = null;
        // A second tap on the finished row neither shares nor starts a screen.
        click(tasks().getChildAt(1));
        assertNull(ShareAction.lastShared);
        assertNull(nextStarted());

        // 3 publish award, after publishing a task (10 coins)
        publishTask();
        back();
        // This award is claimed from the row's tv_un_finish button, not from the row itself as in
        // rows 0, 1 and 3.
        click(tasks().getChildAt(2).findViewById(R.id.tv_un_finish));
        // 100300 is 190 above 100110: the test expects the publish award net of the 10 coins spent
        // on the task.
        waitFor(() -> "100300".equals(text(R.id.tv_money)) && finished(2));

        // 4 invite code: another user's code
        click(tasks().getChildAt(3));
        InviteCodeActivity screen = enterCode(open(InviteCodeActivity.class), friend.getInvite_code());
        // An accepted code shows the toast and closes the code screen.
        waitFor(() -> "领取成功".equals(toast()) && screen.isFinishing());
        back();
        // 100300 + 500 = 100800, and the new balance is only checked after back() has reloaded the
        // tab.
        waitFor(() -> "100800".equals(text(R.id.tv_money)) && finished(3));
    }

    @Test
    public void refusals() throws Exception {
        LoginInfo friend = login();
        login();
        openSignTab();
        click(sign.findViewById(R.id.ll_sign));
        waitFor(() -> "1".equals(text(R.id.tv_sign_days)) && "100010".equals(text(R.id.tv_money)));
        // a second sign-in the same day
        click(sign.findViewById(R.id.ll_sign));
        // A second sign-in the same day is refused, and the balance stays at 100010.
        waitFor(() -> "今天已经签到过了".equals(toast()));
        assertEquals("100010", text(R.id.tv_money));

        // publish award with no task published today
        click(tasks().getChildAt(2).findViewById(R.id.tv_un_finish));
        waitFor(() -> "发起互助任务才能领取哦".equals(toast()));

        // invite code: empty (screen), unknown (server), entered twice (server)
        InviteCodeActivity screen = start(InviteCodeActivity.class);
        // Whitespace-only input counts as empty and is refused at once, so this toast is asserted
        // directly rather than waited for.
        enterCode(screen, "  ");
        assertEquals("请输入邀请码", toast());
        enterCode(screen, "X0X0X0");
        waitFor(() -> "邀请码不正确".equals(toast()));
        enterCode(screen, friend.getInvite_code());
        waitFor(() -> "领取成功".equals(toast()));
        // A new code screen with the same code reaches the server and is refused as a repeat.
        enterCode(start(InviteCodeActivity.class), friend.getInvite_code());
        waitFor(() -> "已填写过邀请码".equals(toast()));
        back();
        // Only the one accepted code pays: 100010 + 500 = 100510.
        waitFor(() -> "100510".equals(text(R.id.tv_money)));
    }
}
