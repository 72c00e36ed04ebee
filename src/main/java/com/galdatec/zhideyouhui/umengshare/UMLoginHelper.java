/*
 * Starts a WeChat platform-info request through the Umeng share API and relays the listener's
 * events to an optional UMAuthCallback. On success it copies four user fields into a new map. Both
 * cancellation and errors end in onFail.
 */
package com.galdatec.zhideyouhui.umengshare;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdatec.zhideyouhui.app.MyApp;

import java.util.Map;

public class UMLoginHelper {

    public static void sdkAuth(Activity activity, @Nullable final UMAuthCallback authCallback) {
        // Without an activity no request starts, and the callback is never invoked.
        if (activity == null) return;
        UMShareAPI.get(MyApp.CONTEXT).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (authCallback != null) authCallback.onAuthStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                // Only screen_name, profile_image_url, openid and unionid are forwarded; a key
                // missing from the SDK map is stored with a null value.
                Map<String, String> userMap = new ArrayMap<>();
                userMap.put("screen_name", map.get("screen_name"));
                userMap.put("profile_image_url", map.get("profile_image_url"));
                userMap.put("openid", map.get("openid"));
                userMap.put("unionid", map.get("unionid"));

                if (authCallback != null) authCallback.onComplete(userMap);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (authCallback != null) authCallback.onFail(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancel is reported as a failure with a null throwable.
                if (authCallback != null) authCallback.onFail(null);
            }
        });
    }

}
