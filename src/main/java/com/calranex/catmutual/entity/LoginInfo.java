/*
 * Holds one login result as flat fields: numeric ids and flags as ints, and profile text, invite
 * code and token as Strings, each with a plain setter and getter.
 */
package com.calranex.catmutual.entity;

public class LoginInfo {

    private int uid;
    private int sex;
    private String nickname;
    /**
     * bind_phone and bind_wx are plain ints, not booleans, so any value can be stored, and 0 is
     * the default when unset.
     */
    private int bind_phone;
    private int bind_wx;
    private String avatar;
    private String invite_code;
    /**
     * Null until setToken is called; getToken returns the stored reference with no check.
     */
    private String token;
    public void setUid(int uid) {
        this.uid = uid;
    }
    public void setSex(int sex) {
        this.sex = sex;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setBind_phone(int bind_phone) {
        this.bind_phone = bind_phone;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setBind_wx(int bind_wx) {
        this.bind_wx = bind_wx;
    }

    public int getBind_wx() {
        return bind_wx;
    }

    public int getUid() {
        return uid;
    }
    public int getSex() {
        return sex;
    }
    public String getNickname() {
        return nickname;
    }
    public int getBind_phone() {
        return bind_phone;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getInvite_code() {
        return invite_code;
    }
    public String getToken() {
        return token;
    }

}
