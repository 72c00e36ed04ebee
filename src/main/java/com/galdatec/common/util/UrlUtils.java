/*
 * Builds and takes apart URL query strings and key-value strings, with UTF-8 URL encoding helpers.
 * getWebUrl and getWebUrlNoEncode append a map's entries to a URL, while url2Map and string2Map
 * split strings back into ArrayMaps, where a later duplicate key replaces an earlier one.
 * dealQhWebClientUrl chains url2Map, decode and JsonHelper to turn the "data" query value,
 * URL-encoded JSON, into a map.
 */
package com.galdatec.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdatec.common.http.JsonHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {
    /**
     * 处理客户端的协议URL
     *
     * @param url
     * @return
     */
    @NonNull
    public static Map<String, String> dealQhWebClientUrl(String url) {
        // url2Map leaves values still URL-encoded, hence the decode step.
        String params = url2Map(url).get("data");
        params = decode(params);
        Map<String, String> result = JsonHelper.INSTANCE.json2Model(params, Map.class);
        // An empty map replaces a failed or null parse, keeping the @NonNull promise.
        if (result == null) {
            result = new ArrayMap<>();
        }
        return result;
    }

    /**
     * 根据原始url以及参数map获取真实地址
     * 参数会进行URLEncoding
     *
     * @param url
     * @param params 为保证参数顺序，需要使用LinkedHashMap
     * @return
     */
    public static String getWebUrl(@Nullable String url, @Nullable Map<String, String> params) {
        if (BaseUtils.isEmpty(url) || MapUtils.isEmpty(params)) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);

        // E.g. "a.com?x=1" with {b: "c d"} gives "a.com?x=1&b=c+d"; keys go in as they are, only
        // values are encoded.
        builder.append(url.contains("?") ? '&' : '?');

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(encode(entry.getValue()));
            builder.append('&');
        }
        // Drops the '&' left after the last entry.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * 根据原始url以及参数map获取真实地址
     * 参数不会进行URLEncoding
     *
     * @param url
     * @param params 为保证参数顺序，需要使用LinkedHashMap
     * @return
     */
    public static String getWebUrlNoEncode(String url, Map<String, String> params) {
        if (BaseUtils.isEmpty(url) || MapUtils.isEmpty(params)) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);

        builder.append(url.contains("?") ? '&' : '?');

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append('=');
            // A null value is appended as the text "null".
            builder.append(entry.getValue());
            builder.append('&');
        }
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * 提取url中的参数，转化成map
     * 不支持截取##以后的地址
     *
     * @param url
     * @return
     */
    @NonNull
    public static Map<String, String> url2Map(@Nullable String url) {

        Map<String, String> result = new ArrayMap<>();

        if (BaseUtils.isEmpty(url)) {
            return result;
        }

        String resourceUrl = url;
        // Only text between the first and second '?' is parsed; anything after '#' stays inside
        // the last value.
        String[] split = resourceUrl.split("\\?");
        if (split.length > 1) {
            resourceUrl = split[1];
        } else {
            return result;
        }


        String[] subItems = resourceUrl.split("&");
        for (String subItem : subItems) {
            String[] subSplit = subItem.split("=");
            // Pairs without a value ("a" or "a=") are skipped because split drops trailing empty
            // strings; "a=b=c" keeps only "b".
            if (subSplit.length > 1) {
                result.put(subSplit[0], subSplit[1]);
            }
        }

        return result;
    }

    /**
     * 将指定的字符串解析成一个map
     *
     * @param source
     * @param separator1
     * @param separator2
     * @return
     */
    @NonNull
    public static Map<String, String> string2Map(String source, String separator1, String separator2) {
        Map<String, String> result = new ArrayMap<>();

        if (BaseUtils.isEmpty(source)) {
            return result;
        }

        // Both separators are regular expressions, so '|' or '.' must be escaped by the caller.
        String[] subItems = source.split(separator1);
        if (subItems.length > 0) {
            for (String subItem : subItems) {
                String[] subSplit = subItem.split(separator2);
                if (subSplit.length > 1) {
                    // One leading space is stripped from keys: "a=1; b=2" split on ";" and "="
                    // gives keys "a" and "b"; values are not trimmed.
                    if (subSplit[0].startsWith(" ")) {
                        subSplit[0] = subSplit[0].substring(1);
                    }
                    result.put(subSplit[0], subSplit[1]);
                }
            }
        }

        return result;

    }

    @NonNull
    public static String encode(@Nullable String content) {
        if (BaseUtils.isEmpty(content)) {
            return "";
        }
        try {
            // If encoding fails, the input is returned unencoded.
            return URLEncoder.encode(content, "utf-8");
        } catch (Exception e) {
        }
        return content;
    }

    @NonNull
    public static String decode(@Nullable String content) {
        if (BaseUtils.isEmpty(content)) {
            return "";
        }
        try {
            // Malformed percent sequences make URLDecoder throw IllegalArgumentException, and the
            // original text is then returned.
            return URLDecoder.decode(content, "utf-8");
        } catch (Exception e) {
        }
        return content;
    }
}
