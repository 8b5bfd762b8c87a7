/*
 * Holds five key names as compile-time String constants; callers inline them when compiled, so any
 * edit needs those callers rebuilt.
 */
package com.calranex.catmutual.constant;

public class SPConstants {
    public static final String IS_FIRST = "is_first";
    public static final String IS_FIRST_OPEN = "is_first_open";

    public static final String U_ID = "uid";
    public static final String TOKEN = "token";
    public static final String USER_INFO = "user_info";
}
