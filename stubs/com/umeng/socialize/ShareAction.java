package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Arrays;

/**
 * Stand-in for the Umeng share SDK (not served here): collects what is to be shared and where;
 * share() and open() (the share board) log the request and, as no platform app is installed,
 * tell the callback onStart then onError with the message {@link #NOT_INSTALLED} (open() names
 * the first platform of the display list).
 */
public class ShareAction {

    public static final String NOT_INSTALLED = "未安装该应用";
    private static final String TAG = "UMShareStandIn";

    private final Activity mActivity;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.mListener = listener;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + mPlatform + ": " + mMedia);
        notInstalled(mPlatform);
    }

    public void open(ShareBoardConfig config) {
        Log.i(TAG, "share board " + Arrays.toString(mDisplayList) + ": " + mMedia);
        notInstalled(mDisplayList.length > 0 ? mDisplayList[0] : null);
    }

    private void notInstalled(SHARE_MEDIA platform) {
        if (mListener == null) return;
        mListener.onStart(platform);
        mListener.onError(platform, new Throwable(NOT_INSTALLED));
    }
}
