/*
 * Shows short toasts with the application instance as context, so callers need none; it must be
 * called on a thread with a Looper.
 */
package com.calranex.catmutual.utils;

import android.widget.Toast;

import com.calranex.catmutual.CatMutualApplication;

/**
 * 全局 Toast
 */
public class ShowToast {

    public static void shortTime(String msg) {
        Toast.makeText(CatMutualApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
