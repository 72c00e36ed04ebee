/*
 * Shows a toast on AppCommon.CONTEXT, skipping content that BaseUtils.isEmpty rejects; the
 * one-argument form uses the short duration.
 */
package com.galdatec.common.util;

import android.widget.Toast;

import com.galdatec.common.app.AppCommon;

/**
 * 可以快速显示Toast的工具类
 *
 */
public class ToastUtils {
    public static void show(String content) {
        show(content, Toast.LENGTH_SHORT);
    }

    public static void show(String content, int duration) {
        if (BaseUtils.isEmpty(content)) {
            return;
        }
        Toast.makeText(AppCommon.CONTEXT, content, duration).show();
    }
}
