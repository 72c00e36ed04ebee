package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK (not served here). getPlatformInfo (WeChat sign-in) opens no
 * screen: it answers onStart, then onComplete with action {@link #ACTION_GET_PROFILE} and a copy
 * of {@link #STAND_IN_PROFILE} (screen_name, openid, unionid, profile_image_url; a run may change
 * its entries to sign in as another WeChat user). No platform app counts as installed
 * (isInstall is false). onActivityResult does nothing.
 */
public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    /** The WeChat profile a stand-in sign-in reports. */
    public static final Map<String, String> STAND_IN_PROFILE = new HashMap<>();

    static {
        STAND_IN_PROFILE.put("screen_name", "wx_standin_user");
        STAND_IN_PROFILE.put("openid", "wx_standin_openid");
        STAND_IN_PROFILE.put("unionid", "wx_standin_unionid");
        STAND_IN_PROFILE.put("profile_image_url", "http://shop.example/static/wx_avatar.png");
    }

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.i("UMShareStandIn", "getPlatformInfo " + platform);
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(STAND_IN_PROFILE));
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
