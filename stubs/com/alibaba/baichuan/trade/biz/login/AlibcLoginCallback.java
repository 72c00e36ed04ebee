package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): result of a Taobao login or
 * logout; the stand-in always answers onSuccess.
 */
public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
