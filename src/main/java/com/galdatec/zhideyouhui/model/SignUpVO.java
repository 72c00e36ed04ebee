package com.galdatec.zhideyouhui.model;

/**
 * Answer of sign-up: the token sent with every request and the uid it belongs to.
 */
public class SignUpVO {
    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
