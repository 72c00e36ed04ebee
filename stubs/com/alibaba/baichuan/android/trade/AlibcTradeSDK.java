package com.alibaba.baichuan.android.trade;

import android.content.Context;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): init reports success at once;
 * destory does nothing.
 */
public class AlibcTradeSDK {

    public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
        Log.i("AlibcStandIn", "asyncInit");
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void destory() {
    }
}
