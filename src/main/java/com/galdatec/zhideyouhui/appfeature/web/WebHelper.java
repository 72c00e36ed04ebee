/*
 * Opens web pages in MyWebAty after adding query parameters. Every call ends in startMyWeb, which
 * merges the app's base parameters with the caller's and builds the final URL.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.MapUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.app.AppUtils;

import java.util.Map;

public class WebHelper {
    /**
     * Adds isnative=1, the coupon A/B flag and the position; for example, position "home" yields
     * position=home among the parameters.
     */
    public static void showGoodDetail(@Nullable String url, @NonNull String position, @Nullable String title) {
        Map<String, String> map = new ArrayMap<>();
        map.put("isnative", "1");
        map.put("abTest_getCouponProcess_profect_V1", "B");
        map.put("position", position);
        startMyWeb(url, map);
    }

    public static void startMyWeb(@Nullable String url) {
        startMyWeb(url, null);
    }

    public static void startMyWeb(@Nullable String url, @Nullable Map<String, String> params) {
        Map<String, String> newParams = AppUtils.getUrlParams();
        // Caller parameters are put after the base ones, so on a shared key the caller's value
        // wins.
        if (!MapUtils.isEmpty(params)) {
            newParams.putAll(params);
        }
        url = UrlUtils.getWebUrl(url, newParams);
        // When no URL can be built, nothing is opened.
        if (BaseUtils.isEmpty(url)) {
            return;
        }
        MyWebAty.start(url);
    }
}
