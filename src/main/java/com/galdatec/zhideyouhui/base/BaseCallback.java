/*
 * Reports whether an operation succeeded, with an optional message that may be null.
 */
package com.galdatec.zhideyouhui.base;

import android.support.annotation.Nullable;

public interface BaseCallback {
    /**
     * @param result  true:成功 false:失败
     */
    void onResult(boolean result, @Nullable String message);
}
