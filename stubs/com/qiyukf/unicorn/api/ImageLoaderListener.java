package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Qiyu customer-service SDK (not served here): result of an asynchronous image
 * load by a UnicornImageLoader.
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable throwable);
}
