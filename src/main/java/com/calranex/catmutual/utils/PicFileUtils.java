/*
 * Saves a bitmap as a quality-100 JPEG in a catmutual folder under the public Pictures directory.
 * It then asks the media scanner to index the file and shows a toast.
 */
package com.calranex.catmutual.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存到系统相册目录
 */
public class PicFileUtils {

    /**
     * 把位图存为 Pictures/catmutual 下的 JPEG，通知媒体库并提示
     */
    public static void saveFile(Context context, Bitmap bitmap) throws IOException {
        File dir = FileUtil.createDirFile(context, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/catmutual");
        // The file name carries the current time in milliseconds.
        File file = new File(dir, "catmutual_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        // The scan broadcast lets the gallery list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ShowToast.shortTime("图片已保存到相册");
    }
}
