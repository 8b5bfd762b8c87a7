/*
 * Tests the owner's side of tasks: the published-task list with its close and recommend actions,
 * the detail screen that splits submissions into tabs, and the check screen that passes or rejects
 * one submission. Accounts are made with login and switched with use, while tasks are seeded
 * through publish, joinAndSubmit and direct api calls. Balances come from the wallet API before
 * and after each action, so charges, refunds and payouts are checked as exact sums. The check
 * helper opens CheckTaskActivity from a row's check button.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The owner's published tasks, their submissions and the check screen. */
public class MyTasksTest extends AppTest {

    @Test
    public void ownerClosesOneTaskRecommendsAnotherAndOpensItsSubmissions() throws Exception {
        LoginInfo owner = login();
        // Eight earlier tasks plus the two below give ten rows, which the duplicate check relies
        // on.
        for (int i = 0; i < 8; i++) publish("更早的任务" + i, 1, 10);
        // The closed task has four places at 100 each and the recommended task one place at 100.
        long closed = publish("关闭的任务", 4, 100);
        long recommended = publish("推荐的任务", 1, 100);
        LoginInfo submitter = login();
        joinAndSubmit(closed);
        LoginInfo quitter = login();
        api().receiveTask(closed).toBlocking().first();
        use(owner);
        long balance = balance();
        // Built through a controller so the test can pause and resume the screen, which triggers
        // reloads.
        ActivityController<MyTaskListActivity> controller = Robolectric.buildActivity(MyTaskListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_main);
        waitFor(() -> row(list, "关闭的任务") != null && row(list, "推荐的任务") != null);
        // back to the screen twice, the list is dragged before its reloads answer: each task shows once
        controller.pause().resume().pause().resume();
        list.scrollBy(0, 5000);
        waitFor(() -> row(list, "关闭的任务") != null && row(list, "推荐的任务") != null);
        settle();
        // Ten published tasks give ten rows, so overlapping reloads added no duplicates.
        assertEquals(10, list.getAdapter().getItemCount());

        click(row(list, "关闭的任务").findViewById(R.id.tv_close_task));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> row(list, "关闭的任务") != null && "已关闭".equals(text(row(list, "关闭的任务"), R.id.tv_close_task)));
        // Of the closed task's four places, one was submitted and one joined, so two unused places
        // are refunded: 2 × 100.
        assertEquals(balance + 2 * 100, balance());
        // a joined user is still checked and paid; a place given up after the close is refunded
        use(submitter);
        long earned = balance();
        use(quitter);
        // The quitter gives up after the close, so a third place is refunded and the balance
        // reaches +300.
        api().abortJoinTask(closed).toBlocking().first();
        use(owner);
        long sub = api().getMyTaskDetailList(closed, 1, 1).toBlocking().first().getData().getItems().get(0).getId();
        // The owner passes the remaining submission with an empty reason.
        api().checkSubTask(sub, 1, "").toBlocking().first();
        assertEquals(balance + 3 * 100, balance());
        use(submitter);
        // The submitter is paid the task price of 100.
        assertEquals(earned + 100, balance());
        use(owner);

        click(row(list, "推荐的任务").findViewById(R.id.tv_recommand));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> row(list, "推荐的任务") != null && row(list, "推荐的任务").findViewById(R.id.tv_recommand).getVisibility() == View.GONE);
        // Recommending costs 2000 and hides the row's recommend button.
        assertEquals(balance + 3 * 100 - 2000, balance());

        click(row(list, "推荐的任务"));
        MyTaskDetailActivity detail = open(MyTaskDetailActivity.class);
        // Tapping the row opens the detail screen with that task's id as the taskId extra.
        assertEquals(recommended, detail.getIntent().getLongExtra("taskId", 0));
        assertEquals("推荐的任务", text(detail, R.id.tv_title));
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // The tab order is to check, finished, failed, then dispute.
        String[] titles = {"待审核", "已完成", "未通过", "纠纷单"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.tv_tab));
        }
    }

    @Test
    public void ownerPassesOneSubmissionRejectsAnotherAndSeesItsAppeal() throws Exception {
        LoginInfo owner = login();
        // Three places at 50 each; two of them are taken below.
        long task = publish("审核的任务", 3, 50);
        LoginInfo passed = login();
        joinAndSubmit(task);
        // Read while the passing user is signed in, to compare against the payout later.
        long earned = balance();
        LoginInfo rejected = login();
        joinAndSubmit(task);
        use(owner);

        Intent open = new Intent(context, MyTaskDetailActivity.class).putExtra("title", "审核的任务").putExtra("taskId", task);
        // back to the screen before its first load answers: each submission shows once
        RecyclerView checking = page(Robolectric.buildActivity(MyTaskDetailActivity.class, open).setup().pause().resume().get(), 0);
        waitFor(() -> checking.getChildCount() == 2);
        settle();
        // Two submissions give two rows, so the extra resume did not duplicate them.
        assertEquals(2, checking.getAdapter().getItemCount());
        CheckTaskActivity pass = check(row(checking, passed.getNickname()));
        assertEquals(passed.getNickname(), text(pass, R.id.tv_name));
        click(pass.findViewById(R.id.tv_pass));
        waitFor(() -> "审核成功".equals(toast()) && pass.isFinishing());
        CheckTaskActivity reject = check(row(checking, rejected.getNickname()));
        ((EditText) reject.findViewById(R.id.et_reason)).setText("截图不对");
        click(reject.findViewById(R.id.tv_reject));
        waitFor(reject::isFinishing);

        use(passed);
        // The passed user gains the price of 50.
        assertEquals(earned + 50, balance());
        use(rejected);
        // The rejected user appeals through the API, which moves the submission into the dispute
        // tab.
        api().appealSubmit(task).toBlocking().first();
        use(owner);
        MyTaskDetailActivity detail = start(MyTaskDetailActivity.class, open);
        RecyclerView finished = page(detail, 1);
        waitFor(() -> row(finished, passed.getNickname()) != null);
        RecyclerView unpassed = page(detail, 2);
        waitFor(() -> row(unpassed, rejected.getNickname()) != null);
        RecyclerView appeals = page(detail, 3);
        waitFor(() -> row(appeals, rejected.getNickname()) != null);
        // Only dispute rows need the kefu button; it opens a dialog titled dialog_title1, and
        // tv_right closes it.
        View kefu = row(appeals, rejected.getNickname()).findViewById(R.id.tv_kefu);
        assertEquals(View.VISIBLE, kefu.getVisibility());
        click(kefu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.dialog_title1), text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.tv_right));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkRefusesAnEmptyReasonAndASecondCheck() throws Exception {
        LoginInfo owner = login();
        long task = publish("审核两次", 1, 10);
        login();
        joinAndSubmit(task);
        use(owner);
        // The submission is serialized to JSON because the check screen reads it from the
        // subTaskInfo extra.
        String sub = new Gson().toJson(api().getMyTaskDetailList(task, 1, 1).toBlocking().first().getData().getItems().get(0));
        Intent intent = new Intent(context, CheckTaskActivity.class).putExtra("subTaskInfo", sub);
        CheckTaskActivity first = start(CheckTaskActivity.class, intent);
        click(first.findViewById(R.id.tv_reject));
        // Rejecting with an empty reason is refused and the screen stays open.
        assertEquals("请输入拒绝原因", toast());
        assertFalse(first.isFinishing());
        click(first.findViewById(R.id.tv_pass));
        waitFor(first::isFinishing);
        // a second screen on the same submission
        CheckTaskActivity second = start(CheckTaskActivity.class, intent);
        click(second.findViewById(R.id.tv_pass));
        // The server refuses a second check of the same submission, and this screen stays open.
        waitFor(() -> "该提交已审核".equals(toast()));
        assertFalse(second.isFinishing());
    }

    private long balance() {
        // The signed-in user's balance, read from the first page of wallet info.
        return api().getWalletInfo(1).toBlocking().first().getData().getBalance();
    }

    /** Opens the check screen from a submission row. */
    private CheckTaskActivity check(View row) throws Exception {
        // The button must be shown before clicking, so a row that lacks it fails here.
        View button = row.findViewById(R.id.tv_check);
        assertTrue(button.isShown());
        click(button);
        return open(CheckTaskActivity.class);
    }
}
