/*
 * Reads the screen width, height and density from the display metrics of the resources of
 * AppCommon.CONTEXT.
 */
package com.galdatec.common.util;

import android.util.DisplayMetrics;

import com.galdatec.common.app.AppCommon;

/**
 * 屏幕相关工具类
 *
 */
public class ScreenUtils {

    /**
     * 获取屏幕宽度(px)
     *
     * @return
     */
    public static int getWidthPx() {
        DisplayMetrics displayMetrics = AppCommon.CONTEXT.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度(px)
     *
     * @return
     */
    public static int getHightPx() {
        DisplayMetrics displayMetrics = AppCommon.CONTEXT.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕的密度
     *
     * @return
     */
    public static float getScreenDensity() {
        // Density is the pixels-per-dp factor, so 2.0 means one dp spans two pixels.
        DisplayMetrics displayMetrics = AppCommon.CONTEXT.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }
}
