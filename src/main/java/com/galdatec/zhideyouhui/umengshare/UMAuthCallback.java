/*
 * Receives a login's start, its user fields, or a failure whose throwable may be null.
 */
package com.galdatec.zhideyouhui.umengshare;

import android.support.annotation.Nullable;

import java.util.Map;

public interface UMAuthCallback {

    void onAuthStart();

    void onComplete(Map<String, String> userMap);

    void onFail(@Nullable Throwable throwable);

}
