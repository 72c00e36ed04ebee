/*
 * Holds the user's uid and phone number as strings; either may be null until set.
 */
package com.galdatec.zhideyouhui.model;

public class UserInfoVO {
    private String uid;
    private String tel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
