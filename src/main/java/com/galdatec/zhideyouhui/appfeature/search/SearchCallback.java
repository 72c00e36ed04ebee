/*
 * Receives a search keyword, which is never null.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.support.annotation.NonNull;

public interface SearchCallback {
    void onResult(@NonNull String search);
}
