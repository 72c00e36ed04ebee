/*
 * Defines the calls between the verify-code screen and its presenter: sending and checking a code,
 * and reporting the countdown and the result back.
 */
package com.galdatec.zhideyouhui.appfeature.login;

public interface VerifyCodeContract {

    interface IView {
        void verifyCodeCountDown(String countDown, boolean clickAble);

        void verifyResult(boolean success);
    }

    interface IPresenter {
        void sendVerifyCode(String tel);

        void verify(String tel,String code);
    }
}
