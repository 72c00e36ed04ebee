/*
 * Keeps the logged-in state in the "qh_login" preference file: readers for the login flag, uid and
 * phone, a writer that stores a user after login, and a logout that calls signUp and clears that
 * file. It also recognises a fixed set of test numbers that may log in with one shared code
 * instead of a sent one.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.base.BaseCallback;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;
import com.galdatec.zhideyouhui.qiyu.Qiyu;

import java.util.Arrays;

public class LoginUtils {

    private static final String TEST_IDCODE = "2301";
    private static final String[] TEST_TEL = new String[] { "13700000000", "13000000001", "13000000002", "13000000003", "13800000000", "13000000004", "13900000000" };

    public static final String TYPE_BIND = "binding";
    public static final String TYPE_LOGIN = "login";
    public static final String TEL = "tel";
    public static final String WX = "wx";

    public static boolean isLogin(){
        // Defaults to false, so a fresh install or a cleared file reads as logged out.
        return (boolean) PrefUtils.getParam("qh_login","loginStatus",false);
    }

    @NonNull
    public static String getUid(){
        return (String) PrefUtils.getParam("qh_login","uid","");
    }

    public static void setUid(String uid) {
        PrefUtils.setParam("qh_login","uid", uid);
    }

    @NonNull
    public static String getTel(){
        return (String) PrefUtils.getParam("qh_login","tel","");
    }

    public static boolean isTestUser(String tel, String idCode){
        // Both parts must match; a test number with any other code falls back to normal code
        // checking.
        return Arrays.asList(TEST_TEL).contains(tel) && TEST_IDCODE.equals(idCode);
    }


    public static void saveLoginInfo(UserInfoVO vo){
        if(vo == null){
            return;
        }
        SharedPreferences.Editor editer = PrefUtils.getEditer("qh_login");

        editer.putString("tel",vo.getTel());
        editer.putString("uid",vo.getUid());
        editer.putBoolean("loginStatus",true);

        // commit writes synchronously, so the stored uid and phone are in place before
        // Qiyu.setUserInfo runs.
        editer.commit();
        // 客服里显示登录用户
        Qiyu.setUserInfo();
    }


    public static void logout(@Nullable BaseCallback logoutCallback){

        // Read through the two-argument getParam under base_token_uid, not from the uid that
        // saveLoginInfo stores in qh_login.
        String uid = (String) PrefUtils.getParam("base_token_uid", "");

        HttpHelper.INSTANCE.signUp(uid, new BaseObserver<SignUpVO>(null) {

            @Override
            protected void onMyNext(@NonNull SignUpVO vo) {
                super.onMyNext(vo);
                // Cleared only inside onMyNext, so if no reply arrives the stored login is kept.
                PrefUtils.removeAll("qh_login");
                AppUtils.dealSignUpResult(vo);
            }

            @Override
            protected void onMyFinal(boolean success) {
                super.onMyFinal(success);
                if(logoutCallback != null){
                    logoutCallback.onResult(success,success? "退出登录成功" : "退出登录失败，请稍后重试");
                }
            }
        });

    }

}
