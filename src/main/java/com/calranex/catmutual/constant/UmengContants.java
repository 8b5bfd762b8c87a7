/*
 * Holds four compile-time String constants in two name-prefixed pairs; callers copy the literals
 * when compiled, so changing one requires recompiling its callers.
 */
package com.calranex.catmutual.constant;

public class UmengContants {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
}
