/*
 * Shares a WeChat mini-program card into a chat and handles intents that WeChat delivers to the
 * app. getInstance lazily builds one instance, which creates the WeChat API with AppCommon.CONTEXT
 * and registers APP_ID. AppCommon.CONTEXT must therefore be set before the first call. share
 * builds and sends one fixed card. handlerIntent passes an incoming intent to the SDK, calls the
 * callback only for show-message requests and ignores responses.
 */
package com.galdatec.common.minishare;

import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.BitmapUtils;
import com.galdatec.zhideyouhui.appcommon.R;

/**
 * describe ：小程序系列操作
 */
@NBSInstrumented
public class MiniHelper {
    private final static String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    public static MiniHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private MiniHelper() {
        api = WXAPIFactory.createWXAPI(AppCommon.CONTEXT, APP_ID, true);
        // Registration has to happen before sendReq or handleIntent, which is why it runs in the
        // constructor that every caller goes through.
        api.registerApp(APP_ID);

    }

    /**
     * 小程序分享  id 路径
     */
    public void share() {
        //小程序消息封面
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Older WeChat clients that cannot open mini-programs open this web page instead.
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "/pages/qianghuo/main/main";            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "小程序消息Title";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        // The card thumbnail is a bundled drawable, decoded to a bitmap and then converted to
        // bytes.
        msg.thumbData = BitmapUtils.bitmap2Bytes(NBSBitmapFactoryInstrumentation.decodeResource(AppCommon.CONTEXT.getResources(), R.drawable.appcommon_goods_ic_holder)); // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each transaction id distinct, so a response can
        // be matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Sends the card to a chat session chosen by the user.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }

    /**
     * miniCallback is called only when the request type is COMMAND_SHOWMESSAGE_FROM_WX. It must be
     * non-null whenever such a request can arrive.
     */
    public void handlerIntent(Intent intent, MiniCallback miniCallback) {
        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                // 请求类型 4：由微信发来的展示消息请求
                if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                    miniCallback.isFromMini();
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {

            }
        });
    }

    /**
     * Holder idiom: the WeChat API is created and registered only when getInstance is first
     * called.
     */
    private static class SingletonHolder {
        private static final MiniHelper INSTANCE = new MiniHelper();
    }
}
