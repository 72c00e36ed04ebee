/*
 * Gives the Qiyu SDK an image loader backed by Glide. loadImage fetches the uri as a bitmap
 * asynchronously. It uses the requested size, or the original size when either dimension is not
 * positive, and reports the bitmap or a failure to the listener. Synchronous loading is not
 * supported: loadImageSync returns null on every call, so the SDK gets images only through the
 * asynchronous path.
 */
package com.galdatec.zhideyouhui.qiyu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.galdatec.zhideyouhui.app.MyApp;

public class QiyuImageLoader implements UnicornImageLoader {
    public QiyuImageLoader() {
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // 尺寸无效时按原图大小加载
        int w, h;
        // Both dimensions must be positive to be used. For example, width 200 and height 0 make
        // both SIZE_ORIGINAL, so the valid width is dropped as well.
        if (width <= 0 || height <= 0) {
            w = Target.SIZE_ORIGINAL;
            h = Target.SIZE_ORIGINAL;
        } else {
            w = width;
            h = height;
        }
        // The request is tied to the application context, so it is not cancelled when an activity
        // stops.
        Glide.with(MyApp.CONTEXT)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(w, h) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // With a null listener the loaded bitmap is simply dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            // The actual error is not passed on; the listener always gets a bare
                            // RuntimeException with no message.
                            listener.onLoadFailed(new RuntimeException());
                        }
                    }
                });
    }

    @Override
    @Nullable
    public Bitmap loadImageSync(String uri, int width, int height) {
        // 不支持同步加载
        return null;
    }
}
