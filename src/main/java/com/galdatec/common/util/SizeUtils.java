/*
 * Converts between dp, sp and pixels with the display metrics of AppCommon.CONTEXT.
 */
package com.galdatec.common.util;

import com.galdatec.common.app.AppCommon;

/**
 * 尺寸相关的辅助类
 *
 */
public class SizeUtils {

    /**
     * dp转成px
     */
    public static int dp2px(float dp) {
        final float scale = AppCommon.CONTEXT.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp转成px
     */
    public static int sp2px(float sp) {
        // scaledDensity also carries the user's font size setting.
        final float fontScale = AppCommon.CONTEXT.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * px转成dp
     */
    public static int px2dp(float px) {
        final float scale = AppCommon.CONTEXT.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
