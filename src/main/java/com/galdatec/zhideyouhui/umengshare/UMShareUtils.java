/*
 * Wraps the Umeng share SDK. initSDK registers the app keys and platforms, and each share method
 * builds a web card or a mini-program card and attaches an UMShareCallback subclass. It then
 * either opens the share board or shares straight to one platform. Platforms are named by the
 * string keys qq, qzone, wx and wx_timeline, which checkInstallApp, shareOfTab and
 * goodsDetialShare map to SHARE_MEDIA values. onAtyResult passes a host activity's
 * onActivityResult arguments to the SDK.
 */
package com.galdatec.zhideyouhui.umengshare;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.JavaScriptUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.common.util.MapUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.app.MyApp;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.KVVO;
import com.galdatec.zhideyouhui.model.MiniShareVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UMShareUtils {

    /**
     * Platform keys used in share-icon lists and in the "to" entry of share maps.
     */
    public static final String QQ = "qq";
    public static final String QZONE = "qzone";
    public static final String WX = "wx";
    public static final String WELINE = "wx_timeline";

    public static String SHARE_TEXT = "正品低价快去看看，友谊小船平稳不翻~";
    public static String SUBJECT_SHARE_URL;

    /**
     * Registers the statistics SDK and the credentials of three platforms, which the share and
     * login calls in this package depend on. The final get creates the share API instance on the
     * application context.
     */
    public static void initSDK() {
        UMConfigure.init(MyApp.CONTEXT, "YOUR_UMENG_APP_KEY"
                , "baiduzhushou"
                , UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");//友盟统计SDK初始化

        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID"
                , "YOUR_WEIXIN_APP_SECRET");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY"
                , "YOUR_WEIBO_APP_SECRET"
                , "https://api.weibo.com/oauth2/default.html");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID"
                , "YOUR_QQ_APP_KEY");

        UMShareAPI.get(MyApp.CONTEXT);
    }

    /**
     * Maps a platform key to a SHARE_MEDIA value and asks the SDK whether that app is installed.
     * Any key other than qq, qzone or wx, including wx_timeline, falls through to WEIXIN_CIRCLE.
     */
    public static boolean checkInstallApp(@NonNull Activity activity, String to) {
        SHARE_MEDIA media;
        switch (to) {
            case QQ:
                media = SHARE_MEDIA.QQ;
                break;
            case QZONE:
                media = SHARE_MEDIA.QZONE;
                break;
            case WX:
                media = SHARE_MEDIA.WEIXIN;
                break;
            default:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }

        return UMShareAPI.get(MyApp.CONTEXT).isInstall(activity, media);
    }

    public static void shareOfTab(@NonNull Activity activity, String title, String desc,
                                  String url, String pic, @Nullable List<KVVO> shareIcons) {
        // Returns without opening the board unless BaseUtils.notEmpty accepts all four of title,
        // desc, url and pic.
        if (!BaseUtils.notEmpty(title, desc, url, pic)) return;

        ShareAction shareAction = new ShareAction(activity);
        // The shared content is a web link card whose thumbnail is loaded from pic.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        UMImage thumb = new UMImage(activity, pic);
        web.setThumb(thumb);  //缩略图
        shareAction.withMedia(web);

        // The result is only shown as a toast: the success text on success, otherwise the error
        // message, which is null on cancel.
        shareAction.setCallback(new UMShareCallback() {
            @Override
            public void onMyResult(boolean isSuccess, @Nullable String errMsg) {
                ToastUtils.show(isSuccess ? "分享成功" : errMsg);
            }
        });

        // With no icon list, the board offers WeChat, WeChat Moments, QQ and Qzone.
        if (ListUtils.isEmpty(shareIcons)) {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        } else {
            List<SHARE_MEDIA> displayList = new ArrayList<>();
            // Keys are mapped in list order and unknown keys are skipped. For example, [wx, weibo,
            // qq] yields WEIXIN, QQ. A repeated key is added twice, and a list of only unknown
            // keys passes an empty array.
            for (KVVO item : shareIcons) {
                switch (item.getKey()) {
                    case WX:
                        displayList.add(SHARE_MEDIA.WEIXIN);
                        break;
                    case WELINE:
                        displayList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case QQ:
                        displayList.add(SHARE_MEDIA.QQ);
                        break;
                    case QZONE:
                        displayList.add(SHARE_MEDIA.QZONE);
                        break;
                }
            }

            shareAction.setDisplayList(displayList.toArray(new SHARE_MEDIA[displayList.size()]));
        }


        // The board's title text reads "Share to".
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");
        shareAction.open(config);
    }

    /**
     * Shares a goods page described by the map keys url, title, desc, pic, goodsid and to, and
     * reports the outcome back to the WebView's JavaScript.
     */
    public static void goodsDetialShare(Activity activity, WebView webView, Map<String, String> map) {
        if (activity == null || MapUtils.isEmpty(map)) return;

        ShareAction shareAction = new ShareAction(activity);
        UMWeb web = new UMWeb(map.get("url"));
        web.setTitle(map.get("title"));//标题
        web.setDescription(map.get("desc"));//描述
        UMImage thumb = new UMImage(activity, map.get("pic"));
        web.setThumb(thumb);  //缩略图
        shareAction.withMedia(web);

        //分享结果回传给页面
        shareAction.setCallback(new UMShareCallback() {
            @Override
            public void onMyResult(boolean isSuccess, @Nullable String errMsg) {
                ToastUtils.show(isSuccess ? "分享成功" : errMsg);
                // The page's shareCallback receives success as the string "true" or "false", the
                // logged-in uid, the goodsid from the request map, and a fixed message.
                Map<String, String> callbackParams = new ArrayMap<>();
                callbackParams.put("success", isSuccess ? "true" : "false");
                callbackParams.put("uid", LoginUtils.getUid());
                callbackParams.put("goodsid", map.get("goodsid"));
                callbackParams.put("message", "hello");

                JavaScriptUtils.loadJavaScript(webView, "shareCallback", callbackParams);
            }
        });

        String to = map.get("to");
        // With no target platform it opens the same four-platform board as shareOfTab. The early
        // return keeps the direct-share branch below from also running.
        if (TextUtils.isEmpty(to)) {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);

            ShareBoardConfig config = new ShareBoardConfig();
            config.setTitleText("分享到");
            shareAction.open(config);
            return;
        }

        // A "to" value that matches none of the four keys leaves media null.
        SHARE_MEDIA media = null;
        if(WX.equals(to)) {
            media = SHARE_MEDIA.WEIXIN;
        } else if(QQ.equals(to)) {
            media = SHARE_MEDIA.QQ;
        } else if(QZONE.equals(to)) {
            media = SHARE_MEDIA.QZONE;
        } else if(WELINE.equals(to)) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }

        // Qzone is shared even when the install check fails. Every other platform needs its app
        // installed; otherwise the user sees a "not installed, please install and retry" toast
        // instead.
        if (UMShareAPI.get(activity).isInstall(activity, media) || media == SHARE_MEDIA.QZONE) {
            shareAction.setPlatform(media);
            shareAction.share();
        }else{
            ToastUtils.show("尚未安装应用，请安装后重试");
        }
    }

    /**
     * Shares a mini-program card straight to WeChat without a board, using vo's url, pic, title,
     * desc and page path. When cb is null, a no-op UMShareCallback receives the result.
     */
    public static void shareMini(Activity activity, MiniShareVO vo, @Nullable UMShareCallback cb) {
        if (activity == null || vo == null) return;

        UMMin min = new UMMin(vo.getUrl());
        // The thumbnail is built on the application context, not the activity.
        min.setThumb(new UMImage(MyApp.CONTEXT, vo.getPic()));
        min.setTitle(vo.getTitle());
        min.setDescription(vo.getDesc());
        min.setPath(vo.getPath());
        min.setUserName("YOUR_MINI_PROGRAM_ID");

        new ShareAction(activity)
                .withMedia(min)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(cb == null ? new UMShareCallback() : cb)
                .share();
    }

    /**
     * Forwards the activity result to the SDK instance held on the application context.
     */
    public static void onAtyResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(MyApp.CONTEXT).onActivityResult(requestCode, resultCode, data);
    }

}
