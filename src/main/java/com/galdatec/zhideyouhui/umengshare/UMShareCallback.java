/*
 * Adapts the share listener to a single onMyResult(success, errMsg) hook that subclasses override;
 * the base hook does nothing.
 */
package com.galdatec.zhideyouhui.umengshare;

import android.support.annotation.Nullable;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareCallback implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * 1.分享成功回调
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        onMyResult(true, null);
    }

    /**
     * 2.分享出错回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Only an error passes a message; success and cancel pass null.
        onMyResult(false, t.getMessage());
    }

    /**
     * 3.取消分享回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        onMyResult(false, null);
    }

    /**
     * The default body is empty, so an instance used as-is ignores every result.
     */
    public void onMyResult(boolean isSuccess, @Nullable String errMsg) {

    }

}
