/*
 * Exercises the task details screen across users: one account publishes tasks through release,
 * codeTask or publish and keeps its LoginInfo, and a later login acts as the worker. details opens
 * a task by its taskId extra and waits until its title has loaded. tv_submit first joins the task,
 * which join detects by its text turning to "提交验证", and after that it submits the verification
 * picture. Each task type shows its own block (link, code or QR picture). The tests check its
 * open, copy, save and share actions, the report, rule and example screens, and the refusals the
 * screen or server gives.
 */
package com.calranex.catmutual.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskDetailsTest extends AppTest {
    /**
     * The code task's password; the copy action must put exactly this text on the clipboard.
     */
    private static final String CODE = "复制口令打开拼夕夕 ABC123";

    @Test
    public void refreshToAnotherTaskJoinAddPictureAndSubmit() throws Exception {
        // The owner's LoginInfo is kept so use(owner) can act as the publisher again after the
        // worker has logged in.
        LoginInfo owner = login();
        long code = codeTask();
        long bargain = publish("帮我砍价", 10, 500);
        LoginInfo worker = login();
        putPicture();
        TaskDetailsActivity details = details(code);
        assertEquals("拼夕夕砍价", text(details, R.id.tv_title));
        // Refresh replaces the code task with the other published task, the bargain one, whose
        // ll_type_url block is shown.
        click(details.findViewById(R.id.ll_refresh));
        waitFor(() -> "帮我砍价".equals(text(details, R.id.tv_title)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_type_url).getVisibility());

        join(details);
        assertEquals("https://example.com/", text(details, R.id.tv_url_content));
        click(details.findViewById(R.id.tv_open_url));
        // The open action fires ACTION_VIEW with the task's link as its data.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/", view.getDataString());
        click(details.findViewById(R.id.tv_share_url));
        assertEquals("https://example.com/", ShareAction.lastShared.getMedia().toUrl());
        assertEquals("分享成功", toast());

        // the owner closes it; a user who joined still submits
        use(owner);
        // The task is closed straight through the API, blocking on the first result so it is
        // closed before the worker goes on.
        api().closeMyTask(bargain).toBlocking().first();
        use(worker);
        click(details.findViewById(R.id.ll_add_verify_pic));
        pickPicture();
        // The add-picture icon hides at once, but the thumbnail in iv_verify_pic2 is set later, so
        // the test waits for it.
        assertEquals(View.GONE, details.findViewById(R.id.icon_add_pic).getVisibility());
        waitFor(() -> ((ImageView) details.findViewById(R.id.iv_verify_pic2)).getDrawable() != null);
        click(details.findViewById(R.id.tv_submit));
        waitFor(() -> "提交成功".equals(toast()));
        // A successful submit also closes the details screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void copyCodeSaveAndShareQrReportRulesAndExample() throws Exception {
        login();
        long code = codeTask();
        // upload(3) returns the id of an uploaded picture, used as the QR code. The second task
        // names "lost", an id never uploaded, so its QR picture cannot load.
        String qrId = upload(3);
        // submit_type "3" gives the QR block checked below, while codeTask's "2" gives the code
        // block.
        long qr = release("title", "公众号关注", "platform", "1", "plattype_id", "1", "submit_type", "3", "qrcode", qrId,
                "amount", "10", "price", "500");
        long lost = release("title", "公众号关注", "platform", "1", "plattype_id", "1", "submit_type", "3", "qrcode", "lost",
                "amount", "10", "price", "500");
        // A second login does the joining, since joining one's own task is refused (see the
        // refusals test).
        login();
        TaskDetailsActivity details = details(code);
        join(details);
        click(details.findViewById(R.id.tv_code_copy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        details = details(qr);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_type_qrcode).getVisibility());
        join(details);
        // Write permission is granted before saving, as the picture goes to the public Pictures
        // folder.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(details.findViewById(R.id.ll_qrcode_save));
        waitFor(() -> "图片已保存到相册".equals(toast()));
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "catmutual");
        // The album is expected to hold exactly this one saved QR picture.
        assertEquals(1, album.list().length);
        click(details.findViewById(R.id.ll_qrcode_share));
        waitFor(() -> "分享成功".equals(toast()));
        assertTrue(ShareAction.lastShared.getMedia().toUrl().endsWith("/uploads/" + qrId));
        // a QR picture that fails to load lets go of the saving dialog
        TaskDetailsActivity failing = details(lost);
        join(failing);
        click(failing.findViewById(R.id.ll_qrcode_save));
        // The saving dialog is captured right after the click and must close once the picture
        // fails to load.
        Dialog saving = ShadowDialog.getLatestDialog();
        waitFor(() -> !saving.isShowing());

        // Back on the QR task's screen (details, not failing) for the report, rule and example
        // actions.
        click(details.findViewById(R.id.tv_report));
        ReportActivity report = open(ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_reason)).setText("二维码无法识别");
        click(report.findViewById(R.id.tv_submit));
        waitFor(() -> "举报成功".equals(toast()));
        assertTrue(report.isFinishing());

        click(details.findViewById(R.id.tv_task_rule));
        assertEquals("file:///android_asset/html/task-rule.html", open(WebViewActivity.class).getIntent().getStringExtra("url"));
        click(details.findViewById(R.id.iv_verify_pic));
        FullScreenImgActivity example = open(FullScreenImgActivity.class);
        assertTrue(example.getIntent().getStringExtra("imgUrl").endsWith("/static/verify-wx-follow.png"));
        // Tapping the full-screen example closes it.
        click(example.findViewById(R.id.iv_img));
        assertTrue(example.isFinishing());
    }

    @Test
    public void refusalsOfOwnTaskUnjoinedTwiceNoPictureAndNoReason() throws Exception {
        login();
        long code = codeTask();
        // On one's own task, tv_submit acts as the join button, and joining is refused.
        refused(details(code).findViewById(R.id.tv_submit), "不能报名自己发布的任务");

        login();
        // Both screens are opened before joining. Joining through details leaves stale still
        // showing the join button, so its tap reaches the server and is refused as a repeat.
        TaskDetailsActivity stale = details(code);
        TaskDetailsActivity details = details(code);
        // Copying the code and opening the app are refused until the user has joined.
        refused(details.findViewById(R.id.tv_code_copy), "请先报名任务");
        refused(details.findViewById(R.id.tv_code_open_app), "请先报名任务");
        join(details);
        refused(stale.findViewById(R.id.tv_submit), "您已报名过该任务");
        // After joining, opening the app is refused because the app is not installed.
        refused(details.findViewById(R.id.tv_code_open_app), "未安装拼夕夕app，请安装后重试");
        // Submitting with no verification picture is refused.
        refused(details.findViewById(R.id.tv_submit), "请添加验证图");

        click(details.findViewById(R.id.tv_report));
        ReportActivity report = open(ReportActivity.class);
        refused(report.findViewById(R.id.tv_submit), "请输入举报原因");
        // A refused report keeps the report screen open.
        assertFalse(report.isFinishing());
    }

    /** The current user publishes a 拼夕夕 code task. */
    private long codeTask() {
        // Platform 2, plattype_id 3 and submit_type 2 with a password give the code-type task: 10
        // places at price 500.
        return release("title", "拼夕夕砍价", "platform", "2", "plattype_id", "3", "submit_type", "2", "password", CODE,
                "amount", "10", "price", "500");
    }

    private TaskDetailsActivity details(long taskId) throws Exception {
        Intent intent = new Intent(context, TaskDetailsActivity.class).putExtra("taskId", taskId);
        TaskDetailsActivity details = start(TaskDetailsActivity.class, intent);
        // An empty title means the task has not loaded yet.
        waitFor(() -> text(details, R.id.tv_title).length() > 0);
        return details;
    }

    private static void join(TaskDetailsActivity details) throws Exception {
        click(details.findViewById(R.id.tv_submit));
        // The same button is relabelled once the join succeeds, which marks the task as joined.
        waitFor(() -> "提交验证".equals(text(details, R.id.tv_submit)));
    }
}
