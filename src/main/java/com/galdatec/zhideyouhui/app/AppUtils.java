/*
 * Builds the signing and encryption parameters attached to network requests and keeps the sign-up
 * token and uid. getSignParams hashes the uid, app version, OS version and a millisecond salt into
 * an upper-case hex sign. dealSignUpResult stores the token in AppCommon.TOKEN, which getUrlParams
 * later reads, and saves the uid under KEY_TOKEN_UID, which the no-argument getSignParams falls
 * back to before login. getCryptParam sorts all parameters by key, hashes them between fixed
 * markers, appends a timestamp and encrypts the result.
 */
package com.galdatec.zhideyouhui.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.MapUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.QHCryptUtils;
import com.galdatec.zhideyouhui.BuildConfig;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.SignUpVO;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class AppUtils {

    /**
     * Preference key under which dealSignUpResult saves the sign-up uid for use while logged out.
     */
    public static final String KEY_TOKEN_UID = "base_token_uid";

    /**
     * 未登录时使用本地保存的uid
     */
    @NonNull
    public static Map<String, String> getSignParams() {
        String uid = LoginUtils.getUid();
        // A logged-in uid wins; otherwise the uid saved by dealSignUpResult is used, or "" if none
        // was saved.
        String strUid = BaseUtils.isEmpty(uid) ? (String) PrefUtils.getParam(KEY_TOKEN_UID, "") : uid;
        return getSignParams(strUid);
    }

    @NonNull
    public static Map<String, String> getSignParams(@Nullable String uid) {
        // A null uid becomes "" so both the signed string and the returned map hold the same
        // value.
        if (uid == null) {
            uid = "";
        }

        // The salt is the current time in milliseconds, so each call produces a different sign.
        String salt = String.valueOf(System.currentTimeMillis());
        // The signed text mirrors the returned map. Example: uid "42", version "1.0.0", OS "9",
        // salt 1000 gives "42|appVersion=1.0.0|osName=android|osVersion=9|salt=1000".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(uid);
        stringBuilder.append("|appVersion=");
        stringBuilder.append(BuildConfig.VERSION_NAME);
        stringBuilder.append("|osName=android|osVersion=");
        stringBuilder.append(android.os.Build.VERSION.RELEASE);
        stringBuilder.append("|salt=");
        stringBuilder.append(salt);

        String sign = getMD5(stringBuilder.toString()).toUpperCase();

        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("appVersion", BuildConfig.VERSION_NAME);
        map.put("osName", "android");
        map.put("osVersion", android.os.Build.VERSION.RELEASE);
        map.put("salt", salt);
        map.put("sign", sign);
        return map;
    }

    public static void dealSignUpResult(SignUpVO vo) {
        if (vo == null) {
            return;
        }
        // The token is overwritten even when it is null, while the uid below is saved only when
        // non-empty, so an earlier saved uid survives a reply without one.
        AppCommon.TOKEN = vo.getToken();

        if (BaseUtils.notEmpty(vo.getUid())) {
            PrefUtils.setParam(KEY_TOKEN_UID, vo.getUid());
        }
    }

    @NonNull
    public static String getMD5(String str) {
        String md5 = "";
        // Any exception, including an unknown algorithm or encoding, makes the method return the
        // input string unchanged instead of a hash.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();

            StringBuilder hex = new StringBuilder();
            for (Byte b : bytes) {
                // Bytes under 0x10 get a leading zero so each byte yields exactly two hex digits,
                // e.g. 0x0a becomes "0a" rather than "a".
                if (Integer.toHexString(0xFF & b).length() == 1) {
                    hex.append("0").append(Integer.toHexString(0xFF & b));
                } else {
                    hex.append(Integer.toHexString(0xFF & b));
                }
            }
            md5 = hex.toString();
        } catch (Exception e) {
            md5 = str;
        }
        return md5;
    }

    /**
     * 拼接公共部分的param
     */
    @NonNull
    public static Map<String, String> getUrlParams() {
        Map<String, String> paramsMap = new ArrayMap<>();
        // AppCommon.TOKEN is whatever dealSignUpResult last stored, or its prior value if sign-up
        // has not run.
        paramsMap.put("token", AppCommon.TOKEN);
        paramsMap.put("", "1");
        return paramsMap;
    }

    /**
     * 生成加密的crypt_param
     *
     * @param paramsMap 所有参数
     */
    @NonNull
    public static String getCryptParam(Map<String, String> paramsMap) {
        // A null or empty map yields "" without hashing or encrypting.
        if (MapUtils.isEmpty(paramsMap)) {
            return "";
        }

        // 按key排序
        Map<String, String> sorted = new TreeMap<>(paramsMap);

        StringBuilder builder = new StringBuilder();
        builder.append("===seBegin===");
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Entries with null values are skipped entirely, so they change neither the hashed
            // text nor the result.
            if (entry.getValue() == null) {
                continue;
            }
            // key就不编码了
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            builder.append('&');
        }
        // Drops the '&' after the last pair. Example: {b=2, a=1} gives
        // "===seBegin===a=1&b=2===seEnd===".
        builder.deleteCharAt(builder.length() - 1);
        builder.append("===seEnd===");

        String fullMd5 = getMD5(builder.toString()).toUpperCase();

        String timestamp = new SimpleDateFormat("").format(new Date());
        builder = new StringBuilder();
        builder.append(fullMd5)
                .append(timestamp);

        // The encrypted text is the upper-case hash followed directly by the formatted current
        // time.
        return QHCryptUtils.encrypt(builder.toString());
    }

}
