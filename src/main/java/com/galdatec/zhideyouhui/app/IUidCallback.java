/*
 * Callback that receives a non-null uid through its single result method.
 */
package com.galdatec.zhideyouhui.app;

import android.support.annotation.NonNull;

public interface IUidCallback {

    void result(@NonNull String uid);
}
