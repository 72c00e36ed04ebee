package com.tencent.android.tpush;

/**
 * Stand-in for the Xinge push SDK (not served here): result of a push operation; registerPush
 * answers onSuccess with the device token.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
