/*
 * Tests task publishing from the add screen. 拼夕夕 and 微信 lead to a shared step-one screen and then
 * to a code screen or a QR screen; 其他 leads to a two-step flow whose steps are filled in through
 * dialogs. Successful runs then check that the new tasks appear newest first on the index's
 * all-tasks tab and exactly in the my-tasks tab. The refusal tests check each toast through
 * refused and stay on the same screen. stepOne, platform, rows, pickItem and type are the shared
 * helpers: they find a platform row by name, lay a list out tall to read every title, pick a list
 * item in the latest alert dialog and set an EditText's text.
 */
package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.ui.fragment.TaskFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTest {

    @Test
    public void publishByCodeAndByQrFromTheAddButton() throws Exception {
        login();
        // Stages the picture that pickPicture later returns for the verify image.
        putPicture();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.iv_add_task));
        AddTaskActivity add = open(AddTaskActivity.class);

        ReleaseTaskStepOneActivity one = stepOne(add, "拼夕夕");
        click(one.findViewById(R.id.rl_task_price));
        // Index 3 of the price list gives 800 coins and index 1 of the time list gives one hour,
        // as the assertions show.
        pickItem(3);
        click(one.findViewById(R.id.rl_task_time));
        pickItem(1);
        assertEquals("800喵币", text(one, R.id.tv_task_price));
        assertEquals("1小时", text(one, R.id.tv_task_time));
        click(one.findViewById(R.id.tv_next));
        // 拼夕夕 continues to the code-or-URL screen.
        ReleasePasswordTaskActivity code = open(ReleasePasswordTaskActivity.class);
        type(code, R.id.et_password, "复制口令打开拼夕夕 ABC123");
        click(code.findViewById(R.id.ll_change_verify));
        pickPicture();
        click(code.findViewById(R.id.tv_submit));
        waitFor(() -> "发布成功".equals(toast()));

        // The add screen stays open, so a second platform is chosen from it.
        one = stepOne(add, "微信");
        RecyclerView types = one.findViewById(R.id.rv_type);
        // Selects the second task type.
        click(types.getChildAt(1));
        // the first row shows again, as after a scroll: the choice stays
        types.getAdapter().notifyItemChanged(0);
        settle();
        // The selected type keeps its check after the first row is rebound.
        assertTrue(types.getChildAt(1).findViewById(R.id.iv_type_check).isSelected());
        click(one.findViewById(R.id.tv_next));
        // 微信 continues to the QR-code screen.
        ReleaseQrcodeTaskActivity qr = open(ReleaseQrcodeTaskActivity.class);
        click(qr.findViewById(R.id.rl_qrcode));
        pickPicture();
        assertEquals(View.GONE, qr.findViewById(R.id.iv_add_icon).getVisibility());
        waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // Reset so the wait below sees this publish's toast and not the earlier one.
        ShadowToast.reset();
        click(qr.findViewById(R.id.tv_submit));
        waitFor(() -> "发布成功".equals(toast()));

        // The QR task was published last, so it comes first.
        seeOnIndexAndMyTasks("小程序助力", "拼夕夕砍价");
    }

    @Test
    public void publishOtherTasksOfEachKind() throws Exception {
        login();
        putPicture();
        AddTaskActivity add = start(AddTaskActivity.class);
        // The platform list loads asynchronously, so the test waits for the 其他 row.
        waitFor(() -> platform(add, "其他") != null);
        click(platform(add, "其他"));
        ReleaseOtherTaskStepOneActivity one = open(ReleaseOtherTaskStepOneActivity.class);
        // Waits until the type names have loaded.
        waitFor(() -> text(one, R.id.tv_type3_name).length() > 0);
        click(one.findViewById(R.id.rl_task_price));
        pickItem(1);
        int[] rows = {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3};
        // Kind 1 takes a URL and kind 2 a code; kind 3 uses a picture instead, so it has no text
        // value.
        String[] values = {"http://example.com/bargain", "口令XYZ", null};
        // Each pass publishes one task of kinds 1 to 3 from the same step-one screen, changing
        // only the title and the chosen kind row.
        for (int kind = 1; kind <= 3; kind++) {
            type(one, R.id.et_task_title, "帮我助力" + kind);
            click(one.findViewById(rows[kind - 1]));
            click(one.findViewById(R.id.tv_next));
            ReleaseOtherTaskStepTwoActivity two = open(ReleaseOtherTaskStepTwoActivity.class);
            click(two.findViewById(R.id.tv_add_step1));
            Dialog first = ShadowDialog.getLatestDialog();
            // Kind 3's first-step dialog takes QR text and a picture; the other kinds take a
            // description and a value.
            if (kind == 3) {
                type(first, R.id.et_qrcode_info, "微信扫码助力");
                click(first.findViewById(R.id.ll_add_pic));
                pickPicture();
            } else {
                type(first, R.id.et_info, "打开帮我助力");
                type(first, R.id.et_value, values[kind - 1]);
            }
            click(first.findViewById(R.id.tv_add));
            assertFalse(first.isShowing());
            click(two.findViewById(R.id.tv_add_step1));
            // Reopening the first step shows the same dialog instance with its text kept, so the
            // old reference is checked and then dismissed.
            assertEquals(kind == 3 ? "微信扫码助力" : "打开帮我助力", text(first, kind == 3 ? R.id.et_qrcode_info : R.id.et_info));
            first.dismiss();
            click(two.findViewById(R.id.tv_add_step2));
            Dialog verify = ShadowDialog.getLatestDialog();
            type(verify, R.id.et_verify_info, "截图需显示助力成功");
            // The counter shows the 9 characters typed out of a limit of 50.
            assertEquals("9/50", text(verify, R.id.tv_count));
            click(verify.findViewById(R.id.ll_add_pic));
            pickPicture();
            click(verify.findViewById(R.id.tv_add));
            // The verify text is copied onto the step-two screen.
            assertEquals("截图需显示助力成功", text(two, R.id.tv_info_step2));
            ShadowToast.reset();
            click(two.findViewById(R.id.tv_submit));
            waitFor(() -> "发布成功".equals(toast()));
        }
        // Kind 3 was published last, so its title comes first.
        seeOnIndexAndMyTasks("帮我助力3", "帮我助力2", "帮我助力1");
    }

    @Test
    public void amountAndFieldChecksRefuseAndCode31OpensRecharge() throws Exception {
        login();
        AddTaskActivity add = start(AddTaskActivity.class);
        ReleaseTaskStepOneActivity one = stepOne(add, "拼夕夕");
        type(one, R.id.et_task_amount, "");
        // An empty count and a count of 9 are both refused; the minimum is 10.
        refused(one.findViewById(R.id.tv_next), "任务单数不能为空");
        type(one, R.id.et_task_amount, "9");
        refused(one.findViewById(R.id.tv_next), "任务单数不能小于10");
        // Neither refusal starts a screen.
        assertNull(nextStarted());

        // A count of 1000 at price index 13 is more than the account can pay, so publishing fails
        // with the low-balance toast.
        type(one, R.id.et_task_amount, "1000");
        click(one.findViewById(R.id.rl_task_price));
        pickItem(13);
        click(one.findViewById(R.id.tv_next));
        ReleasePasswordTaskActivity code = open(ReleasePasswordTaskActivity.class);
        refused(code.findViewById(R.id.tv_submit), "口令/网址不能为空");
        type(code, R.id.et_password, "ABC123");
        click(code.findViewById(R.id.tv_submit));
        waitFor(() -> "余额不足，请充值".equals(toast()));
        // The low-balance refusal also opens the recharge screen.
        started(RechargeActivity.class);

        one = stepOne(add, "微信");
        click(one.findViewById(R.id.tv_next));
        // A QR task without an image is refused at submit.
        refused(open(ReleaseQrcodeTaskActivity.class).findViewById(R.id.tv_submit), "请上传二维码/小程序码图片");

        click(platform(add, "其他"));
        ReleaseOtherTaskStepOneActivity other = open(ReleaseOtherTaskStepOneActivity.class);
        waitFor(() -> text(other, R.id.tv_type3_name).length() > 0);
        // An other-task without a title is refused at next.
        refused(other.findViewById(R.id.tv_next), "任务名称不能为空");
    }

    @Test
    public void otherTaskDialogsRefuseEmptyTextAndMissingPicture() throws Exception {
        login();
        // For each kind: submit with no first step, add with an empty description, then add with a
        // description but no value or picture.
        String[][] refusals = {
                {"请添加网址相关信息", "请输入网址说明", "请输入任务网址"},
                {"请添加口令相关信息", "请输入口令说明", "请输入任务口令"},
                {"请添加二维码相关信息", "请输入二维码说明", "请添加二维码图片"}};
        for (int kind = 1; kind <= 3; kind++) {
            // The submitType extra selects the kind without going through step one.
            Intent intent = new Intent(context, ReleaseOtherTaskStepTwoActivity.class).putExtra("submitType", kind);
            ReleaseOtherTaskStepTwoActivity two = start(ReleaseOtherTaskStepTwoActivity.class, intent);
            String[] says = refusals[kind - 1];
            refused(two.findViewById(R.id.tv_submit), says[0]);
            click(two.findViewById(R.id.tv_add_step1));
            Dialog first = ShadowDialog.getLatestDialog();
            refused(first.findViewById(R.id.tv_add), says[1]);
            type(first, kind == 3 ? R.id.et_qrcode_info : R.id.et_info, "说明");
            refused(first.findViewById(R.id.tv_add), says[2]);
            // A refused add leaves the dialog open.
            assertTrue(first.isShowing());
            // Only kind 3 also checks the verify dialog's two refusals.
            if (kind == 3) {
                click(two.findViewById(R.id.tv_add_step2));
                Dialog verify = ShadowDialog.getLatestDialog();
                refused(verify.findViewById(R.id.tv_add), "请输入验证图说明");
                type(verify, R.id.et_verify_info, "说明");
                refused(verify.findViewById(R.id.tv_add), "请添加验证图");
            }
        }
    }

    /**
     * Waits for the platform row, opens step one, then waits until the type list has rows before
     * returning.
     */
    private ReleaseTaskStepOneActivity stepOne(AddTaskActivity add, String name) throws Exception {
        waitFor(() -> platform(add, name) != null);
        click(platform(add, name));
        ReleaseTaskStepOneActivity one = open(ReleaseTaskStepOneActivity.class);
        RecyclerView types = one.findViewById(R.id.rv_type);
        waitFor(() -> types.getChildCount() > 0);
        return one;
    }

    /**
     * Returns the first ll_platform child whose tv_name equals the name, or null, which lets
     * callers wait until the row has loaded.
     */
    private static View platform(AddTaskActivity add, String name) {
        ViewGroup list = add.findViewById(R.id.ll_platform);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) return list.getChildAt(i);
        }
        return null;
    }

    /** The titles, newest first, in the index's all-tasks tab and in the my-tasks tab of a new main screen. */
    private void seeOnIndexAndMyTasks(String... titles) throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_man);
        // Waits until the pager has more than two pages.
        waitFor(() -> pager.getAdapter().getCount() > 2);
        settle();
        // instantiateItem returns the fragment already at position 0, the all-tasks tab.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        List<String> index = rows(all.getView().findViewById(R.id.rv_main));
        assertTrue(index.toString(), index.containsAll(Arrays.asList(titles)));
        // The index can hold other tasks, so only the containment and the order of the first two
        // titles are checked.
        assertTrue(index.indexOf(titles[0]) < index.indexOf(titles[1]));

        click(main.findViewById(R.id.ll_task));
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                // The my-tasks list must equal the titles exactly, in the same order.
                assertEquals(Arrays.asList(titles), rows(f.getView().findViewById(R.id.rv_main)));
                return;
            }
        }
        // Fails if no TaskFragment is among main's fragments.
        throw new AssertionError("no my-tasks tab");
    }

    /** The tv_title of every row, laid out on a tall list. */
    private static List<String> rows(RecyclerView list) {
        // A 40000-pixel-tall exact measure makes the RecyclerView lay out every row as a child,
        // where only visible rows would exist otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(text(list.getChildAt(i), R.id.tv_title));
        return titles;
    }

    /** Chooses an entry of the picker stand-in's list. */
    private static void pickItem(int index) throws Exception {
        // Clicks the list entry at the given index in the latest alert dialog, then lets the UI
        // settle.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        settle();
    }

    /**
     * Used with both activities and dialogs; root gives the view to search from.
     */
    private static void type(Object screen, int id, String text) {
        ((EditText) root(screen).findViewById(id)).setText(text);
    }
}
