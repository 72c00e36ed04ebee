/*
 * Sets up the MagicWindow deep-link SDK and turns incoming links into app events. setAutoSession
 * turns on automatic session tracking, initMLink starts the SDK with its logging off, and checkYYB
 * runs the SDK's checkYYB step. register installs a catch-all link handler. That handler reads a
 * link's "mothed" parameter and its URL-decoded "content" parameter, wraps them in a UrlClickVO of
 * type "share", and posts it as a sticky event. Link data therefore reaches the rest of the app
 * through the event bus, not through a return value. Each SDK object is built from the
 * application-wide AppCommon.CONTEXT.
 */
package com.galdatec.common.mlink;

import android.content.Context;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.Session;
import cn.magicwindow.mlink.YYBCallback;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.eventbus.eventmodel.UrlClickVO;
import com.galdatec.common.util.UrlUtils;

public class MLinkHelper {


    public static void setAutoSession() {
        Session.setAutoSession(AppCommon.CONTEXT);
    }


    public  static void initMLink() {
        // 实例化配置信息类
        MWConfiguration config = new MWConfiguration(AppCommon.CONTEXT);
        // 关闭魔窗日志
        config.setLogEnable(false);
        // 传入 config
        MagicWindowSDK.initSDK(config);
    }

    /**
     * 注册一个默认的响应器，标示其它未被注册的 Url，可以使用这个方法，得到一个默认的响应器
     */
    public static void register() {

        MLinkAPIFactory.createAPI(AppCommon.CONTEXT).registerDefault((params, uri, context) -> {



            String mothed=params.get("mothed");


            String content= UrlUtils.decode(params.get("content"));

            UrlClickVO urlClickVO=new UrlClickVO(mothed,content);
            urlClickVO.setType("share");
            EventBusUtils.getInstance().postSticky(urlClickVO);

        });
    }

    /**
     * 检查应用宝回调
     * @param context
     */
    public static void checkYYB(Context context) {
        // A null context returns before the SDK is touched. The API object is still built from
        // AppCommon.CONTEXT, while the check itself runs against the context passed in.
        if (context == null) {
            return;
        }
        MLinkAPIFactory.createAPI(AppCommon.CONTEXT).checkYYB(context, new YYBCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(Context context) {
            }
        });
    }


}
