// Stand-in for Umeng social (com.umeng.socialize): share and sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
