package com.alibaba.baichuan.trade.biz.login;

import android.util.Log;

import com.ali.auth.third.core.model.Session;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): showLogin opens no screen and
 * signs in at once with a copy of {@link #STAND_IN_SESSION} (a run may replace its fields to sign
 * in as another Taobao user), answering onSuccess(0, openId, nick); logout clears the session and
 * answers onSuccess(0, null, null). getSession is null while signed out.
 */
public class AlibcLogin {

    /** The Taobao user a stand-in login signs in as. */
    public static final Session STAND_IN_SESSION = new Session("tb_standin_nick", "tb_standin_openid",
            "http://shop.example/static/tb_avatar.png", "2200000000001");

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session mSession;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        mSession = new Session(STAND_IN_SESSION.nick, STAND_IN_SESSION.openId, STAND_IN_SESSION.avatarUrl, STAND_IN_SESSION.userid);
        Log.i("AlibcStandIn", "login " + mSession.nick);
        if (callback != null) {
            callback.onSuccess(0, mSession.openId, mSession.nick);
        }
    }

    public void logout(AlibcLoginCallback callback) {
        Log.i("AlibcStandIn", "logout");
        mSession = null;
        if (callback != null) {
            callback.onSuccess(0, null, null);
        }
    }

    public boolean isLogin() {
        return mSession != null;
    }

    public Session getSession() {
        return mSession;
    }
}
