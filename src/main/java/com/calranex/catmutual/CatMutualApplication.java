/*
 * Keeps the running Application in a static field once onCreate runs, so getInstance can hand out
 * a Context anywhere; before onCreate it returns null.
 */
package com.calranex.catmutual;

import android.app.Application;

/**
 * 应用入口，保存实例供全局取 Context
 */
public class CatMutualApplication extends Application {
    private static CatMutualApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CatMutualApplication getInstance() {
        return instance;
    }
}
