/*
 * Tests the worker's joined-task list and its detail screen against the test server. joined seeds
 * the data: an owner publishes tasks 任务0, 任务1 and so on, a worker joins them, some are submitted
 * and then passed or rejected, and the worker is left signed in. The tests find rows by title in
 * the list's tabs, act through buttons and dialogs, and check the result with api queries. The
 * owner field set by joined lets a test switch back to that account to see a dispute.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.entity.MyJoinTaskInfo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The worker's joined tasks by status, giving up, resubmitting and appealing. */
public class MyOrdersTest extends AppTest {

    /**
     * joined uses this text to reject, and the resubmit screen is expected to show it.
     */
    private static final String REASON = "截图不完整";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void workerSeesEachTaskInItsTabAndGivesOneUp() throws Exception {
        // States 1, 1, 2, 3, 4 give two tasks to submit, one under check, one rejected and one
        // passed; ids[i] belongs to 任务i.
        long[] ids = joined(1, 1, 2, 3, 4);
        MyOrderTaskListActivity orders = start(MyOrderTaskListActivity.class,
                new Intent(context, MyOrderTaskListActivity.class).putExtra("isToWaitCommit", 1));
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // The isToWaitCommit extra of 1 opens the pager on tab 1.
        assertEquals(1, pager.getCurrentItem());
        String[] statuses = {null, "待提交", "审核中", "未通过", "已完成"};
        // Tab 0 lists all five tasks, so no single status is checked there; the other counts
        // follow from the states given to joined.
        int[] counts = {5, 2, 1, 1, 1};
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // The visit ends on tab 1, the list that the rest of the test uses.
        for (int tab : new int[]{0, 2, 3, 4, 1}) {
            // NATIVE graphics mode gives real text layout, so the line count shows whether each
            // tab label fits on one line.
            assertEquals(1, ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab)).getLineCount());
            RecyclerView list = page(orders, tab);
            // Waits for both the adapter count and at least one laid-out row, since the status
            // text is read from the first child.
            waitFor(() -> list.getAdapter().getItemCount() == counts[tab] && list.getChildCount() > 0);
            if (tab > 0) {
                assertEquals(statuses[tab], text(list.getChildAt(0), R.id.tv_status));
            }
        }
        RecyclerView toSubmit = page(orders, 1);
        click(row(toSubmit, "任务0").findViewById(R.id.tv_submit));
        // Submitting a task that has not been submitted opens its details with that task's id.
        assertEquals(ids[0], started(TaskDetailsActivity.class).getLongExtra("taskId", 0));

        // On a to-submit row, tv_about opens the give-up confirmation.
        click(row(toSubmit, "任务1").findViewById(R.id.tv_about));
        Dialog giveUp = ShadowDialog.getLatestDialog();
        assertEquals("是否确认放弃任务?", text(giveUp, R.id.tv_content));
        click(giveUp.findViewById(R.id.tv_sure));
        assertFalse(giveUp.isShowing());
        // After confirming, only 任务0 remains in the list.
        waitFor(() -> toSubmit.getChildCount() == 1 && row(toSubmit, "任务1") == null);
        // The first argument matches the states given to joined; the server also reports one task
        // left to submit.
        assertEquals(1, api().getMyJoinTask(1, 1).toBlocking().first().getData().getItems().size());
    }

    @Test
    public void workerResubmitsARejectedTaskAndAppealsAnother() throws Exception {
        long[] ids = joined(3, 3);
        MyOrderTaskListActivity orders = start(MyOrderTaskListActivity.class);
        RecyclerView rejected = page(orders, 3);
        // Tab 3 holds the rejected tasks, here both of them.
        waitFor(() -> rejected.getChildCount() == 2);

        click(row(rejected, "任务0").findViewById(R.id.tv_resubmit));
        MyOrderTaskDetailActivity resubmit = open(MyOrderTaskDetailActivity.class);
        waitFor(() -> REASON.equals(text(resubmit, R.id.tv_failed_reason)));
        assertEquals("任务0", text(resubmit, R.id.tv_title));
        // putPicture before the click and pickPicture after it supply the verify picture the
        // screen asks for.
        putPicture();
        click(resubmit.findViewById(R.id.ll_add_verify_pic));
        pickPicture();
        // The add icon hides once a picture has been chosen.
        assertEquals(View.GONE, resubmit.findViewById(R.id.icon_add_pic).getVisibility());
        waitFor(() -> ((ImageView) resubmit.findViewById(R.id.iv_verify_pic)).getDrawable() != null);
        click(resubmit.findViewById(R.id.tv_submit));
        waitFor(() -> "提交成功".equals(toast()) && resubmit.isFinishing());
        MyJoinTaskInfo checking = api().getMyJoinTask(2, 1).toBlocking().first().getData();
        // The resubmitted 任务0 now appears under status 2, the submitted-and-checking list.
        assertEquals(ids[0], checking.getItems().get(0).getId());

        // The same button on the second rejected row opens the detail screen, which is used here
        // to appeal.
        click(row(rejected, "任务1").findViewById(R.id.tv_resubmit));
        MyOrderTaskDetailActivity appeal = open(MyOrderTaskDetailActivity.class);
        click(appeal.findViewById(R.id.tv_appeal));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("申诉提示", text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> "申诉已提交".equals(toast()) && appeal.isFinishing());
        assertFalse(dialog.isShowing());
        // the owner now has it as a dispute
        use(owner);
        // On the owner's submission list, status 4 holds disputes; the appealed 任务1 shows there as
        // one item.
        assertEquals(1, api().getMyTaskDetailList(ids[1], 4, 1).toBlocking().first().getData().getItems().size());
    }

    @Test
    public void resubmitWithoutPictureAndSecondAppealAreRefused() throws Exception {
        joined(3);
        MyJoinTaskInfo.ItemsEntity item = api().getMyJoinTask(3, 1).toBlocking().first().getData().getItems().get(0);
        // The detail screen is opened directly from the server item's id and rid, so two screens
        // can share one submission.
        Intent intent = new Intent(context, MyOrderTaskDetailActivity.class)
                .putExtra("taskId", item.getId()).putExtra("rid", item.getRid());
        MyOrderTaskDetailActivity first = start(MyOrderTaskDetailActivity.class, intent);
        // With no verify picture, resubmitting is refused.
        click(first.findViewById(R.id.tv_submit));
        assertEquals("请添加验证图", toast());
        click(first.findViewById(R.id.tv_appeal));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(first::isFinishing);

        // A second screen on the same submission is refused, because it has already been appealed.
        MyOrderTaskDetailActivity second = start(MyOrderTaskDetailActivity.class, intent);
        click(second.findViewById(R.id.tv_appeal));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "已申诉，请等待处理".equals(toast()));
        assertFalse(second.isFinishing());
    }

    /**
     * Set by joined to the publishing account, so a test can switch back to it with use.
     */
    private LoginInfo owner;

    /**
     * The owner publishes 任务0.. and the worker joins each; for state 2 and up it submits, then the
     * owner rejects (3) or passes (4). The worker stays logged in; returns the task ids.
     */
    private long[] joined(int... states) {
        owner = login();
        long[] ids = new long[states.length];
        for (int i = 0; i < states.length; i++) {
            ids[i] = publish("任务" + i, 2, 10);
        }
        LoginInfo worker = login();
        for (int i = 0; i < states.length; i++) {
            if (states[i] == 1) {
                // State 1 only receives the task; every other state also submits.
                api().receiveTask(ids[i]).toBlocking().first();
            } else {
                joinAndSubmit(ids[i]);
            }
        }
        use(owner);
        for (int i = 0; i < states.length; i++) {
            if (states[i] > 2) {
                // The owner's first submission on the task's status 1 list is the worker's; a
                // check value of 1 passes it and 2 rejects it with REASON.
                long sub = api().getMyTaskDetailList(ids[i], 1, 1).toBlocking().first().getData().getItems().get(0).getId();
                api().checkSubTask(sub, states[i] == 4 ? 1 : 2, REASON).toBlocking().first();
            }
        }
        // Leaves the worker signed in, as the tests expect.
        use(worker);
        return ids;
    }
}
