package com.youth.banner.listener;

/**
 * Replacement for banner 1.4.x (not served here), written from the app's callers: told which page
 * of the Banner was tapped, as an index into the list given to Banner.setImages.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
