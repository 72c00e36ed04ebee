/*
 * Goods helpers: click handling that records a browse and opens the Taobao page after login,
 * removal of already-listed goods, trimming of trailing zeros in price strings, and short
 * formatting of sales counts.
 */
package com.galdatec.zhideyouhui.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.taobao.TBService;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品相关帮助类
 */

public class GoodsUtils {

    /** 商品点击，进行埋点并跳转 */
    public static void clickGoods(Activity activity, GoodsVO goods) {
        if (activity == null || goods == null) return;
        // The browse record is sent only when the goods has an id; navigation still proceeds
        // without one.
        if (goods.getGoodsId() != null) {
            HttpHelper.INSTANCE.addBrowseInfo(goods.getGoodsId());
        }

        // JD goods only show a toast; all other source types go through Taobao.
        if ("jd".equals(goods.getSourceType())) {
            ToastUtils.show("点击京东商品");
        } else {
            if (TBService.isLoginTaobao()) {
                TBService.dealAlimamaInfo((isSuccess, message) -> TBService.showPageByNative(activity, goods));
            } else {
                // When login does not succeed nothing further happens; on success the same alimama
                // step then opens the page.
                TBService.showLogin(false, (isLogin, loginMessage) -> {
                    if (isLogin) {
                        TBService.dealAlimamaInfo((isSuccess, message) -> TBService.showPageByNative(activity, goods));
                    }
                });
            }
        }
    }

    /** 删除重复的商品项 */
    public static List<GoodsVO> delRepeat(List<GoodsVO> all, List<GoodsVO> add) {
        // If either list is empty, add itself is returned unchanged, not a copy.
        if (ListUtils.isEmpty(all) || ListUtils.isEmpty(add)) return add;
        List<GoodsVO> rem = new ArrayList<>();

        // Keeps the order of add and drops items whose id matches any item in all; repeats inside
        // add itself are not removed.
        for (GoodsVO i : add) {
            boolean repeat = false;
            for (GoodsVO j : all) {
                if (i.isSameId(j)) {
                    repeat = true;
                }
            }
            if (!repeat) {
                rem.add(i);
            }
        }

        return rem;
    }

    /** 去掉数值字符串的末尾的0符号 */
    @Nullable
    public static String delPriceEnd0(String value) {
        // A null or empty value is returned as is.
        if (BaseUtils.isEmpty(value)) return value;

        // Zeros are stripped only while the string contains a dot, so "100" stays "100"; "12.500"
        // becomes "12.5", and "3.00" becomes "3." before the dot is removed below.
        while (value.contains(".")) {
            if (value.endsWith("0")) {
                value = value.substring(0, value.length() - 1);
            } else {
                break;
            }
        }
        if (value.endsWith(".")) {
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }

    /** 处理商品广告条上的销售数量 (900, 9.1万) */
    @NonNull
    public static String dealSaleNum(Integer num) {
        if (num == null) return "";
        // Up to and including 10000 the plain number is shown; above it, tenths of ten thousand
        // are truncated, not rounded: 91234 gives 9 and 1234/1000 = 1, so "9.1万", and 10001 gives
        // "1.0万".
        if (num <= 10000) {
            return String.valueOf(num);
        } else {
            return (num / 10000) + "." + (num % 10000 / 1000) + "万";
        }
    }
}
