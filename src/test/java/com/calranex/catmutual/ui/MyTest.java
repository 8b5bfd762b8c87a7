/*
 * Tests the my tab of the main screen and the screens it opens: profile and invite code, sharing,
 * messages, wallet, recharge and logout. openMyTab builds main through a controller kept in the
 * main field, so tests can pause and resume it to refresh the tab, and it stores the tab's view in
 * my. Later checks read that same view after each opened screen is done. After logout the test
 * rebuilds main and fetches my again, so the new user's data is read from a fresh view.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab and the screens it opens. */
public class MyTest extends AppTest {
    private ActivityController<MainActivity> main;
    private View my;

    private void openMyTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.ll_my));
        // The tab's view is looked up by its 我的 tag only after ll_my is clicked.
        my = main.get().getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    @Test
    public void profileShareMessagesAndWallet() throws Exception {
        LoginInfo me = login();
        long taskId = publish("关注公众号", 11, 10);
        // Eleven users each join and submit, which gives the owner eleven submissions to check.
        for (int i = 0; i < 11; i++) {
            login();
            joinAndSubmit(taskId);
        }
        use(me);
        // Signing in adds a twelfth message, so the badge reads 12.
        api().doSign().toBlocking().first();

        openMyTab();
        waitFor(() -> "12".equals(text(my, R.id.tv_message_count)));
        assertEquals(me.getNickname(), text(my, R.id.tv_nick));
        assertEquals(me.getInvite_code(), text(my, R.id.tv_invite_code));
        click(my.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the invite code on the clipboard.
        assertEquals(me.getInvite_code(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // invite: the poster with the invite code goes to WeChat
        click(my.findViewById(R.id.ll_invite));
        ShareActivity share = open(ShareActivity.class);
        assertEquals("邀请码：" + me.getInvite_code(), text(share, R.id.tv_invite_code));
        // Cleared first so the assertion below sees only this share.
        ShareAction.lastShared = null;
        click(share.findViewById(R.id.tv_share));
        assertEquals("分享成功", toast());
        assertTrue(ShareAction.lastShared.getMedia() instanceof UMImage);

        // messages: eleven submissions to check, ten a page; then the sign-in's record
        click(my.findViewById(R.id.ll_message));
        MessageActivity messages = open(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_main);
        // Messages load ten to a page; scrolling to the last row and idling two seconds loads the
        // eleventh.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        ((TabLayout) messages.findViewById(R.id.tl_main)).getTabAt(1).select();
        // Tab 1 holds the single sign-in record.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("签到成功，获得10喵币", text(list.getChildAt(0), R.id.tv_message));
        // Resuming main refreshes the badge, which hides once the messages are read.
        main.pause().resume();
        waitFor(() -> my.findViewById(R.id.tv_message_count).getVisibility() == View.GONE);

        // wallet: 100000 start - 110 published + 10 signed, newest flow first
        click(my.findViewById(R.id.ll_my_wallet));
        MyWalletActivity wallet = open(MyWalletActivity.class);
        RecyclerView flows = wallet.findViewById(R.id.rv_main);
        // The newest flow comes first, so the sign-in reward of +10 is the first row.
        waitFor(() -> "99900".equals(text(wallet, R.id.tv_balance)) && flows.getAdapter().getItemCount() == 3);
        assertEquals("签到奖励", text(flows.getChildAt(0), R.id.tv_type));
        assertEquals("+10", text(flows.getChildAt(0), R.id.tv_amount));
        click(wallet.findViewById(R.id.tv_withdraw));
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertEquals("提现", text(withdraw, R.id.tv_title));
        // tv_right closes the withdraw dialog.
        click(withdraw.findViewById(R.id.tv_right));
        assertFalse(withdraw.isShowing());
    }

    @Test
    public void rechargeStaysUnpaidAndLogoutGatesTheTabs() throws Exception {
        login();
        openMyTab();

        // no messages yet
        click(my.findViewById(R.id.ll_message));
        MessageActivity messages = open(MessageActivity.class);
        // A new account has no messages, so the empty view shows.
        waitFor(() -> messages.findViewById(R.id.tv_no_msg).getVisibility() == View.VISIBLE);

        // recharge (as opened on code 31): an item makes a WeChat Pay order that is never paid
        RechargeActivity recharge = start(RechargeActivity.class);
        LinearLayout items = recharge.findViewById(R.id.ll_items);
        // The recharge screen loads five items; the first reads 1000 coins for ￥1.
        waitFor(() -> items.getChildCount() == 5);
        assertEquals("1000喵币    ￥1", ((TextView) items.getChildAt(0)).getText().toString());
        click(items.getChildAt(0));
        waitFor(() -> recharge.findViewById(R.id.tv_pay_status).getVisibility() == View.VISIBLE);
        // The order is created but never paid, so the status row shows and the unpaid toast
        // appears.
        assertEquals("支付未完成", toast());

        click(my.findViewById(R.id.ll_settings));
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.tv_logout));
        Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录？", text(logout, R.id.tv_content));
        click(logout.findViewById(R.id.tv_sure));
        assertTrue(settings.isFinishing());
        // Defaults of "x" and -1 that differ from the expected values prove logout wrote the
        // cleared values rather than leaving keys absent.
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context, "token", "x"));
        assertEquals(0, context.getSharedPreferences("catmutual", Context.MODE_PRIVATE).getInt("uid", -1));
        assertEquals("", SharedPreferenceUtil.getSharedStringData(context, "user_info", "x"));

        // a fresh main screen holds nothing of the old account, opens no login by itself, and its tabs ask for one
        Intent fresh = started(MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both NEW_TASK and CLEAR_TASK must be set, so the old task is dropped entirely.
        assertEquals(flags, fresh.getFlags() & flags);
        main = Robolectric.buildActivity(MainActivity.class, fresh).setup();
        settle();
        // The fresh main screen starts nothing on its own.
        assertNull(nextStarted());
        click(main.get().findViewById(R.id.ll_my));
        // Opening the my tab without an account starts the login screen.
        started(LoginActivity.class);

        // the next user's my tab is that user's
        LoginInfo next = login();
        // Resuming picks up the new login; the tab view is then fetched again after the click.
        main.pause().resume();
        click(main.get().findViewById(R.id.ll_my));
        my = main.get().getSupportFragmentManager().findFragmentByTag("我的").getView();
        assertEquals(next.getNickname(), text(my, R.id.tv_nick));
        assertEquals(next.getInvite_code(), text(my, R.id.tv_invite_code));
    }
}
