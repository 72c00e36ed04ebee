/*
 * Regex checks and extractions on strings: a code framed by "&&" markers, phone and email formats,
 * whole-number coupon prices pulled from HTML fragments, memo cleanup, and a test for characters
 * that are neither letters, digits nor in the pattern's character range. All methods but
 * isMessyCode return a fixed value or the input when BaseUtils reports it empty, before any regex
 * runs.
 */
package com.galdatec.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类，便于与正则表达式有关的操作
 *
 */
public class RegexUtils {

    /**
     * 是否全匹配Wap版带码链接
     * @param url
     * @return
     */
    public static boolean isQhPassCode(@Nullable String url) {
        // Pattern.matches needs the whole string to match, hence the leading and trailing ".*"
        // around "&&", at least one character, "&&".
        if(BaseUtils.notEmpty(url) && Pattern.matches(".*&{2}.+&{2}.*", url)) {
            return true;
        }
        return false;
    }

    /**
     * @param code Wap版带码链接
     * @return
     */
    @Nullable
    public static String getQhPassCode(@Nullable String code) {
        if(BaseUtils.isEmpty(code)) {
            return code;
        } else {
            // The lazy first group stops at the first "&&" and the greedy third group runs to the
            // last one, so "x&&AB&&y" yields "AB"; text without the marker comes back unchanged.
            return code.replaceFirst("(.*?)(&{2})(.+)(&{2})(.*)", "$3");
        }
    }

    /**
     * 是否为电话号码
     * @param tel
     * @return
     */
    public static boolean isTel(@Nullable CharSequence tel) {
        if(!BaseUtils.notEmpty(tel)) {
            return false;
        }

        // Either "+" and 13 to 15 digits, or exactly 11 digits not starting with 0.
        String regex = "(^\\+\\d{13,15}$|^[1-9]\\d{10}$)";

        return Pattern.matches(regex, tel);
    }

    /**
     * 是否为邮箱
     * @param email
     * @return
     */
    public static boolean isEmail(@Nullable String email) {
        if(!BaseUtils.notEmpty(email)) {
            return false;
        }

        String regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

        return Pattern.matches(regex, email);
    }

    /**
     * 获取百川普通商品券后价格
     * @param couponPrice   原始券后价格
     * @return
     */
    @Nullable
    public static String getNormalCouponPrice(@Nullable String couponPrice) {
        if (BaseUtils.isEmpty(couponPrice)) {
            return null;
        }

        String regex = "([\\s\\S]*)(<p\\s+class=\"amount\">\\s*<span\\s+class=\"amount-num\">\\s*<i\\s+class=\"amount-icon\">￥</i>)(\\d+)(</span>\\s*</p>)([\\s\\S]*)";

        if(Pattern.matches(regex, couponPrice)) {
            // [\s\S]* spans line breaks, so the tag can sit anywhere in a multi-line page; group 3
            // keeps only the digits after the currency sign.
            return couponPrice.replaceFirst(regex, "$3");
        }

        return null;
    }

    /**
     * 获取百川U品券后价格
     * @param couponPrice   原始券后价格
     * @return
     */
    @Nullable
    public static String getUlandCouponPrice(@Nullable String couponPrice) {
        if (BaseUtils.isEmpty(couponPrice)) {
            return null;
        }

        String regex = "([\\s\\S]*)(<span\\s+class=\"coupons-price\">\\s*<strong>\u00a5</strong>)(\\d+)(</span>)([\\s\\S]*)";

        if(Pattern.matches(regex, couponPrice)) {
            return couponPrice.replaceFirst(regex, "$3");
        }

        return null;
    }

    /**
     * 处理会员的使用备注
     * @param priceMemo  原始备注
     * @return
     */
    @NonNull
    public static String dealPriceMemo(@Nullable String priceMemo) {
        if (BaseUtils.isEmpty(priceMemo)) {
            return "";
        }

        // Needs at least two CRLF-joined lines; group 3 keeps everything after the first line
        // without outer CRLFs, so "Title\r\nA\r\nB" becomes "A\r\nB", while a single-line memo is
        // returned as given.
        String regex = "(\\r\\n)*(.+\\r\\n)((.+\\r\\n)*.+)(\\r\\n)*";

        if(Pattern.matches(regex, priceMemo)) {
            return priceMemo.replaceFirst(regex, "$3");
        }

        return priceMemo;
    }

        /**
         * Strips whitespace, then punctuation, and returns true when at least one remaining
         * character is neither a letter or digit nor in the pattern's range: "ab!" gives false,
         * "a©" gives true because © is a symbol, not punctuation.
         */
        public static boolean isMessyCode(String code) {
            Pattern pattern = Pattern.compile("\\s*|\t*|\r*|\n*");
            Matcher matcher = pattern.matcher(code);
            String after = matcher.replaceAll("");
            String temp = after.replaceAll("\\p{P}", "");
            char[] ch = temp.trim().toCharArray();
            float count = 0;
            for (int i = 0; i < ch.length; i++) {
                char c = ch[i];
                if (!Character.isLetterOrDigit(c)) {
                    if (!(c + "").matches("[\u4e00-\u9fa5]+")) {
                        count = count + 1;
                    }
                }
            }
            if (count == 0) {
                return false;
            } else {
                return true;
        }

    }
}
