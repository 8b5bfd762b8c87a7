/*
 * Downloads an update APK inside a dialog and hands it to the system installer. beginDownload
 * first reuses a file already at the target path when its version name matches and it passes the
 * install checks. Otherwise a worker thread streams the URL to disk and posts progress, success or
 * failure to mHandler, which updates the percentage text, launches the installer, or deletes the
 * file and shows a toast. Dismissing the dialog raises the shared cancel flag, which ends the copy
 * loop and silences the failure toast. OpenApkFile launches the installer only for an existing
 * .apk whose package name and signatures match the running app.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.AppVersionInfo;
import com.calranex.catmutual.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DownLoadDialog extends Dialog {

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private AppVersionInfo versionInfo;
    /**
     * Target directory under the external storage root. The file name inside it is built from the
     * version, and beginDownload and the dismiss listener must build the same name.
     */
    public static final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory().getPath() + "/com.calranex.catmutual/download/apk/";

    /**
     * Written on the UI thread by the dismiss listener and read by the worker's copy loop, which
     * is why it is volatile.
     */
    private volatile boolean mIsCancled = false;
    /**
     * Tells the dismiss listener whether a partial file may be on disk.
     */
    private boolean mIsDownloading = false;

    public DownLoadDialog(Context context, AppVersionInfo versionInfo) {
        super(context, R.style.MyDialog);
        this.versionInfo = versionInfo;
    }

    /**
     * Receives the worker's results. A what of 0 carries a progress map, 1 carries the finished
     * File, and 2 carries the target path string.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    tvProgress.setText("下载中  " + (int) map.get("progress") + "%");
                    break;

                case 1:
                    mIsDownloading = false;
                    // If the installer can't be launched (wrong suffix, missing file, or
                    // mismatched package or signatures), the downloaded file is removed so the
                    // next attempt starts fresh.
                    if (!OpenApkFile(getContext(), (File) msg.obj)) {
                        FileUtil.deleteFile(((File) msg.obj).getPath());
                        Toast.makeText(getContext(), "更新失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    mIsDownloading = false;
                    // A failure caused by dismissing the dialog stays silent; the dismiss listener
                    // has already deleted the partial file.
                    if (mIsCancled) {
                        return;
                    }
                    FileUtil.deleteFile(msg.obj.toString());
                    Toast.makeText(getContext(), "更新失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);//点击外部无法退出
        initView();
    }

    public void initView() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        // Dismissing mid-download deletes the partial file by the same name beginDownload built.
        // It then raises the cancel flag so the worker's loop exits on its next pass.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mIsDownloading) {
                    FileUtil.deleteFile(DOWNLOAD_APK_PATH + "catmmutual_" + versionInfo.getVersion().replace(".", "_") + ".apk");
                }
                mIsCancled = true;
            }
        });
    }

    public void beginDownload() {
        final String path = DOWNLOAD_APK_PATH;
        // Dots in the version become underscores, e.g. version 1.2.3 gives catmmutual_1_2_3.apk.
        final String name = "catmmutual_" + versionInfo.getVersion().replace(".", "_") + ".apk";
        final File file = new File(path + name);
        if (file.exists()) {
            // A cached file is reused only if its archive version name equals the requested
            // version and OpenApkFile accepts it. Any other cached file is deleted and downloaded
            // again.
            if (same(path + name, versionInfo.getVersion()) && OpenApkFile(getContext(), file)) {
                return;
            } else {
                FileUtil.deleteFile(path + name);
            }
        }
        //开启线程下载
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIsDownloading = true;
                // Results go back through mHandler so the UI work in handleMessage runs off the
                // worker thread.
                if (downloadFile(getContext(), versionInfo.getUrl(), path, name, mHandler)) {
                    mHandler.obtainMessage(1, file).sendToTarget();
                } else {
                    mHandler.obtainMessage(2, path + name).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Returns true only when the stream reaches its end before cancellation. It returns false on a
     * missing URL, directory or name, no SD card or permission, any exception, or cancellation.
     */
    private boolean downloadFile(Context context, String fileUrl, String dirName, String fileName, Handler handler) {
        if (TextUtils.isEmpty(fileUrl) || FileUtil.isSDCardExist() == false
                || FileUtil.isHasSDCardPermission(context) == false
                || TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) {
            return false;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            //构造URL
            URL url = new URL(fileUrl);
            //打开连接
            URLConnection con = url.openConnection();
            // Allows 10 s to connect and 20 s per read; a timeout throws, is caught below, and
            // yields false.
            con.setConnectTimeout(10 * 1000);
            con.setReadTimeout(20 * 1000);
            con.connect();
            int fileTotalSize = con.getContentLength(); //size
            is = con.getInputStream();
            // The directory comes from FileUtil.createDirFile, and any stale file with the same
            // name is removed before writing.
            File file = new File(FileUtil.createDirFile(context, dirName), fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            int curSize = 0;
            int lastPercent = 0;
            // The cancel flag is checked before each 1 KB read, so cancellation takes effect after
            // at most one more read.
            while (!mIsCancled) {
                int num = is.read(buff);
                if (num > 0) {//读取到数据
                    curSize += num;
                    // Truncated percent of the reported length, e.g. 20480 of 2048000 bytes gives
                    // 1.
                    int curPercent = (int) (((float) curSize / fileTotalSize) * 100);
                    fos.write(buff, 0, num);

                    // Sends a message only when the whole percentage rises, so there is about one
                    // message per percent rather than one per read.
                    if (handler != null && curPercent > lastPercent) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("progress", curPercent);
                        map.put("hint", curSize / 1024 + "KB/" + fileTotalSize / 1024 + "KB");
                        handler.sendMessage(handler.obtainMessage(0, map));
                        lastPercent = curPercent;
                    }
                } else {
                    // A read of -1 marks the end of the stream and counts as success.
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查文件后缀
     */
    private static boolean checkFileEndings(File file, String suffix) {
        // Requires a non-empty suffix and an existing file. The path is lowercased, so a file
        // ending in .APK also passes for .apk.
        if (file == null || TextUtils.isEmpty(suffix) || file.exists() == false) {
            return false;
        }
        if (file.getPath().toLowerCase().endsWith(suffix)) {//判断文件的后缀名
            return true;
        }
        return false;
    }


    /**
     * 检测版本是否一致
     */
    private boolean same(String path, String versionName) {
        boolean flag = false;
        // Reads the version name from the archive without installing it; an unparsable archive
        // gives null and thus false.
        PackageInfo pInfo = getContext().getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pInfo != null && versionName.equals(pInfo.versionName)) {
            flag = true;
        }
        return flag;
    }

    /**
     * 打开Apk文件
     */
    public static boolean OpenApkFile(Context context, File file) {
        if (checkFileEndings(file, ".apk") == false) {
            return false;
        }
        if (!isSignedLikeApp(context, file)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below Android 7.0 a file URI is used. From 7.0 on, a FileProvider content URI with a
        // read grant is used, with authority set to the package name plus .provider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Required because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 检查安装包的包名与签名是否与当前应用一致
     */
    private static boolean isSignedLikeApp(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // A missing or empty signature set on either side counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
