/*
 * Holds the WeChat profile from sign-in: open and union ids, gender, display name and avatar link.
 * The values are readable only through getters, since nothing here sets them.
 */
package com.calranex.catmutual.entity;

/**
 * WeChat profile from the sign-in map; fields carry the map's keys.
 */
public class UmengUserInfo {

    private String openid;
    private String unionid;
    private String gender;
    private String screen_name;
    private String profile_image_url;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getGender() {
        return gender;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
