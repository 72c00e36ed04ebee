/*
 * Contract for the login screen: the presenter signs in by phone code or WeChat data and drives a
 * resend countdown, reporting back through loginResult and idCodeCountDown.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.Nullable;

import java.util.Map;

public interface LoginContract {

    interface IView {

        void loginResult(boolean isSuccess, @Nullable String msg);

        /**
         * text is the label to show; isEnable says whether the send-code control may be tapped
         * again.
         */
        void idCodeCountDown(String text,boolean isEnable);
    }

    interface IPresenter {
        /**
         *
         * @param tel tel为空表示三方登录，否则是手机号登录
         * @param idCode 验证码
         * @param wxInfo 微信信息
         */
        void login(@Nullable String tel,@Nullable String idCode,@Nullable Map<String, String> wxInfo);

        void sendIdCode(String tel);
    }


}
