/*
 * Builds the app's endpoint URLs by appending fixed paths to BuildConfig.BASE_URL, with the
 * agreement, withdrawal and order-detail pages nested under the H5 path.
 */
package com.galdatec.zhideyouhui.app;

import com.galdatec.zhideyouhui.BuildConfig;

public final class AppConstants {

    // 网络请求路径
    public static final String H5_URL = BuildConfig.BASE_URL + "h5/";
    public static final String API_URL = BuildConfig.BASE_URL + "api/";
    public static final String AGREEMENT_URL = H5_URL + "agreement";
    public static final String TIXIAN_URL = H5_URL + "withdrawals";
    public static final String ORDER_DETAIL_URL = H5_URL + "orderDetail";

    /**
     * Not final, so any code can reassign this shared value at runtime.
     */
    public static int PAGE_SIZE = 20;

}
