/*
 * Resolves a color resource id to its color value through the context held in AppCommon.CONTEXT.
 */
package com.galdatec.common.util;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;

import com.galdatec.common.app.AppCommon;

/**
 * Res工具类
 *
 */
public class ResUtils {

    /**
     * 获取application上下文的资源中对应id的颜色
     *
     * @param id
     * @return
     */
    @ColorInt
    public static int getColor(@ColorRes int id) {
        return AppCommon.CONTEXT.getResources().getColor(id);
    }

}
