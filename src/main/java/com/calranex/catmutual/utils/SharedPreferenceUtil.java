/*
 * Wraps one private SharedPreferences file named catmutual for string, int and boolean values,
 * fetched by name through the given context on each call. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.calranex.catmutual.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "catmutual";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        // Reads a missing key as an empty string.
        return getSharedStringData(context, key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
