/*
 * Logs error-level messages under one fixed tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.calranex.catmutual.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {
    private static final String TAG = "CatMutual";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
