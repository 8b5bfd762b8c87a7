/*
 * Checks the update flow started by MainActivity. With external storage mounted and write
 * permission granted, the server's newer version is offered in a dialog, and accepting it opens a
 * download dialog. The download reaches 100% and then fails with "更新失败", because the bytes are
 * unsigned. Afterwards the file is gone and no installer is started. The FileProvider authority is
 * also checked to map the download path to a content URI.
 */
package com.calranex.catmutual.ui;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.view.DownLoadDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class VersionTest extends AppTest {

    @Test
    public void newerVersionIsOfferedDownloadedAndRefusedUnsigned() throws Exception {
        // Both are set before the activity starts, as the download writes to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(MainActivity.class);
        // 1.0.0 from the manifest is older than the server's 1.1.0
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && "发现新版本".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.tv_sure));
        assertFalse(offer.isShowing());

        // Once the offer closes, the latest dialog is the download dialog.
        Dialog download = ShadowDialog.getLatestDialog();
        TextView progress = download.findViewById(R.id.tv_progress);
        waitFor(() -> "更新失败".equals(toast()));
        // Progress at 100% shows that the failure comes after the download finishes, not during
        // it.
        assertEquals("下载中  100%", progress.getText().toString());
        // the stub server's bytes carry no signature: the file is deleted and no installer opens
        File apk = new File(DownLoadDialog.DOWNLOAD_APK_PATH + "catmmutual_1_1_0.apk");
        assertFalse(apk.exists());
        assertNull(nextStarted());
        // the installer's FileProvider covers the download folder
        assertEquals("content", FileProvider.getUriForFile(context, "com.calranex.catmutual.provider", apk).getScheme());
    }
}
