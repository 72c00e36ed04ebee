/*
 * Loads images into ImageViews and saves remote images to local storage. The display methods skip
 * a null view or an empty URL. Goods images go through Picasso and the others through Glide,
 * always with the application context AppCommon.CONTEXT. Saving downloads the bitmap at original
 * size through Glide and hands it to BitmapUtils.saveBitmap2Local, either from a callback or by
 * blocking.
 */
package com.galdatec.common.util;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.appcommon.R;

public class PicUtils {

    public static void loadGoods(ImageView view, String url) {
        if (view == null || BaseUtils.isEmpty(url)) {
            return;
        }
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(AppCommon.CONTEXT)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.appcommon_goods_ic_holder)
                .into(view);
    }

    public static void load(ImageView view, String url) {
        if (view == null || BaseUtils.isEmpty(url)) {
            return;
        }
        // With the application context, requests follow the app's lifecycle rather than an
        // Activity's.
        Glide.with(AppCommon.CONTEXT)
                .load(url)
                .into(view);
    }

    public static void load(ImageView view, @DrawableRes int res) {
        if (view == null) {
            return;
        }
        Glide.with(AppCommon.CONTEXT)
                .load(res)
                .into(view);
    }

    public static void saveUrl2Local(String url) {
        saveUrl2Local(url, null);
    }

    public static void saveUrl2Local(String url, @Nullable final String picName) {
        if (BaseUtils.isEmpty(url)) {
            return;
        }
        // SIZE_ORIGINAL keeps the source dimensions instead of downsampling to a view size.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(AppCommon.CONTEXT)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Runs later from Glide's callback. A failed load never reaches here, and
                        // the caller is not told.
                        BitmapUtils.saveBitmap2Local(resource, picName);
                    }
                });
    }

    public static boolean saveUrl2LocalSync(@Nullable String url, @Nullable final String picName) {
        if (BaseUtils.isEmpty(url)) {
            return false;
        }
        try {
            // get() blocks until the load finishes, so this must run off the main thread. Any
            // failure or interruption falls to the catch and returns false.
            Bitmap bitmap = Glide.with(AppCommon.CONTEXT)
                    .asBitmap()
                    .load(url)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            return BitmapUtils.saveBitmap2Local(bitmap, picName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
