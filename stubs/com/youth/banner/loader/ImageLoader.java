package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for banner 1.4.x (not served here), written from the app's callers: the Banner asks
 * its ImageLoader to show each entry of the list given to Banner.setImages in that page's
 * ImageView (the app's GlideImageLoader loads URL strings with Glide).
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
