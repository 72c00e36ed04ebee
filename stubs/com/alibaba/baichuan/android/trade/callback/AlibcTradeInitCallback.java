package com.alibaba.baichuan.android.trade.callback;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): result of the SDK's init; the
 * stand-in always answers onSuccess.
 */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
