/*
 * Small helpers for external storage state, the write permission, directory creation and file
 * deletion.
 */
package com.calranex.catmutual.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * 文件与存储卡工具
 */
public class FileUtil {

    public static boolean isSDCardExist() {
        // True only for the fully mounted state; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isHasSDCardPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 创建目录（含上级目录）并返回
     */
    public static File createDirFile(Context context, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a missing path or a directory, because delete runs only when isFile is
        // true.
        return file.isFile() && file.delete();
    }
}
