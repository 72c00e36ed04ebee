/*
 * Receives a dialog's result, which may be null, before it closes.
 */
package com.galdatec.zhideyouhui.base.dialog;

import android.support.annotation.Nullable;

public interface DialogResultCallback<T> {
    /**
     * 回调结果
     */
    void result(@Nullable T result);
}
