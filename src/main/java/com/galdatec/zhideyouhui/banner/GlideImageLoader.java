/*
 * Image loader for the banner library that stretches each image to fill its view and loads it
 * through PicUtils.
 */
package com.galdatec.zhideyouhui.banner;

import android.content.Context;
import android.widget.ImageView;

import com.galdatec.common.util.PicUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // path must be a String URL; any other object type fails the cast.
        PicUtils.load(imageView, (String) path);
    }

}
