/*
 * Wraps a single UserInfoVO as the login page payload.
 */
package com.galdatec.zhideyouhui.model;

public class LoginPageVO {
    private UserInfoVO userInfo;

    public UserInfoVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoVO userInfo) {
        this.userInfo = userInfo;
    }
}
