/*
 * Holds package-private constants that name native actions. Most are paths under /nativeapp, plus
 * two full scheme URLs, and the notes beside them say which action each path stands for.
 */
package com.galdatec.zhideyouhui.appfeature.web;

/**
 * The class is package-private and has only static finals, so only classes in this package can
 * read these values and none can change them.
 */
class WebClientUrl {
    //登录app定义的规范
    static final String AUTH_LOGIN = "/nativeapp/loginWithAuth";
    /**
     * Login paths come in two forms: AUTH_LOGIN sits directly under /nativeapp, while LOGIN_APP
     * and SLIENT_LOGIN sit under /nativeapp/user.
     */
    static final String LOGIN_APP = "/nativeapp/user/login";
    //用户静默登录
    static final String SLIENT_LOGIN = "/nativeapp/user/silentLogin";

    //获取设置状态
    static final String NOTIFI_STATUS = "/nativeapp/notification/status";
    //打开开关
    static final String OPEN_NOTIFI = "/nativeapp/notification/open";
    //仅仅打开开关，不提示
    static final String JUST_OPEN_NOTIFI = "/nativeapp/notification/justopen";

    //注册
    static final String REGISTER = "/nativeapp/register";

    //跳转到原生淘宝登录
    static final String LOGIN_TB = "/nativeapp/logintaobao";

    //原生淘宝本地登录 界面
    static final String AUTHORIZATION = "/nativeapp/authorization";
    //授权
    static final String ALIMAMA_MEMBER_AUTH = "/nativeapp/alimamaMemberAuth";

    //原生淘宝购买流程。
    static final String BUY = "/nativeapp/buy";

    //原生淘宝获取优惠券
    static final String GET_COUPON = "/nativeapp/getcoupon";

    //原生淘宝获取Tb用户信息
    static final String GET_TB_USER_INFO = "/nativeapp/getTbUserInfo";

    //原生淘宝获取转链rec, gpSessionId等信息
    static final String GET_TB_INFO = "/nativeapp/getTbInfo";

    //原生淘宝网页登录状态查询
    static final String TB_LOGIN_STATUS = "/nativeapp/taobaologinstatus";

    //通知统计sdk的接口
    static final String TBSDK_DETAIL = "/nativeapp/order/sdkdetail";
    /**
     * Unlike the /nativeapp entries, QI_DIAN holds a bare URL scheme with nothing after the
     * slashes, and WE_CHAT below is likewise a full scheme URL rather than a path.
     */
    static final String QI_DIAN = "mqqwpa://";

    //设置web的分享信息
    static final String MINI_SHARE = "/nativeapp/minishare";

    //系统分享
    static final String SHARE = "/nativeapp/share";

    //分享到微信朋友圈的接口
    static final String SEND_MESSAGE = "/nativeapp/sendMessage";

    //跳转到某个页面
    static final String OPEN_VIEW = "/nativeapp/openview";

    //打开某个app
    static final String OPEN_APP = "/nativeapp/openApp";

    //关闭当前web
    static final String CLOSE = "/nativeapp/close";

    /**
     * GOODS_STATIS, CRYPT and GET_CONTACTS_LIST carry no note; their values are plain /nativeapp
     * paths like the rest.
     */
    static final String GOODS_STATIS = "/nativeapp/qhstatis";

    static final String CRYPT = "/nativeapp/qhcrypt";

    static final String GET_CONTACTS_LIST = "/nativeapp/getContactsList";

    //从web主动调用退出登录
    static final String LOGOUT = "/nativeapp/logout";
    //退出登录以后的下一个登录界面的登录状态
    static final String LOGIN_STATUS = "/nativeapp/user/loginstatus";
    //销毁最原始的web
    static final String BACK2MAIN = "/nativeapp/navigation/pop";

    //微信支付
    static final String WE_CHAT = "weixin://wap/pay";

    //原生打开新页面
    static final String NEW_WEB = "/nativeapp/web/newwindow";
    //原生支付
    static final String PAY = "/nativeapp/order/pay";
    //原生收货
    static final String SHOUHUO = "/nativeapp/order/shouhuo";

    /**
     * NATIVE_BUY is a separate path from BUY above: /nativeapp/nativeBuy versus /nativeapp/buy.
     */
    static final String NATIVE_BUY = "/nativeapp/nativeBuy";

    //打开七鱼客服
    static final String OPEN_QIYU_KEFU = "/nativeapp/openCustomerService";

    //缓存操作
    static final String CACHE_SAVE = "/nativeapp/cache/save";
    /**
     * The four cache paths share the /nativeapp/cache prefix and differ only in the last segment:
     * save, getall, remove and get.
     */
    static final String CACHE_GET_ALL = "/nativeapp/cache/getall";
    static final String CACHE_REMOVE = "/nativeapp/cache/remove";
    static final String CACHE_GET = "/nativeapp/cache/get";

    //打开蓝牙开关
    static final String BLUETOOTH_OPEN = "/nativeapp/bluetooth/open";
    //停止广播
    static final String BLE_STOP = "/nativeapp/bluetooth/stopBroadcast";
    //判断蓝牙是否打开
    static final String BLUETOOTH_IS_OPENED = "/nativeapp/bluetooth/isOpened";
    //获取被发现的蓝牙列表
    static final String BLUETOOTH_LIST  = "/nativeapp/bluetooth/list";
}
