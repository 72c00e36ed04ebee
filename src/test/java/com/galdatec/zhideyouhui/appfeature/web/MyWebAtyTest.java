/*
 * Exercises MyWebAty: loading its URL with token and params, title and error handling, routing of
 * /nativeapp links, JavaScript answers, share and customer service. Each test opens the page
 * through WebHelper.startMyWeb and builds the activity from the captured intent. Links are played
 * by calling the WebViewClient's shouldOverrideUrlLoading directly, with the page's JSON
 * URL-encoded into a data parameter. Answers are read back as the last JavaScript the WebView
 * evaluated. setUp fixes the token that the tests then expect to see in the loaded URL and in the
 * login status answer.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.app.Application;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebView;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.minishare.MiniHelper;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.model.UserInfoVO;
import com.galdatec.zhideyouhui.model.eventbus.KefuMsgNumVO;
import com.galdatec.zhideyouhui.model.eventbus.PayResultVO;
import com.qiyukf.unicorn.api.Unicorn;


import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, its /nativeapp links, share and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MyWebAtyTest {
    /**
     * Captures the intents the page starts, so each test can build or inspect them.
     */
    private ShadowApplication mApp;

    @Before
    public void setUp() {
        TestUtil.startBackend();
        TestUtil.enableClicks();
        // Expected later as token=tok-web in the loaded URL and as "token":"tok-web" in the login
        // status callback.
        AppCommon.TOKEN = "tok-web";
        mApp = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    private MyWebAty open(String url) {
        WebHelper.startMyWeb(url);
        // The intent started by startMyWeb is taken off the queue and built into a live activity.
        return Robolectric.buildActivity(MyWebAty.class, mApp.getNextStartedActivity()).setup().get();
    }

    /** Clicks the app's /nativeapp link with its data as the page sends it. */
    private static boolean link(MyWebAty aty, String path, String json) {
        String url = "http://shop.example" + path + (json == null ? "" : "?data=" + UrlUtils.encode(json));
        return shadowOf(aty.mWebView).getWebViewClient().shouldOverrideUrlLoading(aty.mWebView, url);
    }

    private static String lastJs(MyWebAty aty) {
        // Native answers reach the page as evaluated JavaScript, so the last script is the reply
        // to check.
        return shadowOf(aty.mWebView).getLastEvaluatedJavascript();
    }

    @Test
    public void opensWithTokenShowsTitleErrorViewReloadsAndGoesBack() {
        Map<String, String> params = new ArrayMap<>();
        params.put("from", "me");
        WebHelper.startMyWeb("http://shop.example/h5/activity", params);
        Intent intent = mApp.getNextStartedActivity();
        assertEquals(MyWebAty.class.getName(), intent.getComponent().getClassName());
        MyWebAty aty = Robolectric.buildActivity(MyWebAty.class, intent).setup().get();
        WebView web = aty.mWebView;
        ShadowWebView shadow = shadowOf(web);
        String loaded = shadow.getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://shop.example/h5/activity?"));
        // Token and params are merged into one query string, and contains is used so their order
        // does not matter.
        assertTrue(loaded, loaded.contains("token=tok-web") && loaded.contains("from=me"));

        // Calling the chrome client directly plays the page reporting its title.
        shadow.getWebChromeClient().onReceivedTitle(web, "双十一活动");
        assertEquals("双十一活动", aty.tvTitle.getText().toString());

        // This title counts as a failed load: the web view hides and the error image shows. A tap
        // on the image reloads once and swaps them back.
        shadow.getWebChromeClient().onReceivedTitle(web, "网页无法打开");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, aty.ivNetError.getVisibility());
        aty.ivNetError.performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, aty.ivNetError.getVisibility());

        // The looper is idled around the back tap so queued work runs before isFinishing is
        // checked.
        TestUtil.idle();
        aty.findViewById(R.id.iv_back).performClick();
        TestUtil.idle();
        assertTrue(aty.isFinishing());
    }

    @Test
    public void nativeLinksRouteAnswerThePageAndClose() {
        MyWebAty aty = open("http://shop.example/h5/links");
        // a page link that is no /nativeapp path is loaded by the page itself
        assertFalse(link(aty, "/h5/other", null));

        // The key "mothed" is spelled as the page sends it; a view method with content searchView
        // must open SearchAty.
        assertTrue(link(aty, WebClientUrl.OPEN_VIEW, "{\"mothed\":\"view\",\"content\":\"searchView\"}"));
        assertEquals(SearchAty.class.getName(), mApp.getNextStartedActivity().getComponent().getClassName());

        // The answer calls loginStatusCallback with isLogin "false", as no login info was saved in
        // this test, and with the current token.
        assertTrue(link(aty, WebClientUrl.LOGIN_STATUS, null));
        assertTrue(lastJs(aty), lastJs(aty).startsWith("loginStatusCallback({"));
        assertTrue(lastJs(aty), lastJs(aty).contains("\"isLogin\":\"false\"") && lastJs(aty).contains("\"token\":\"tok-web\""));

        PayResultVO paid = new PayResultVO();
        paid.setPayResult(true);
        paid.setGoodsId("31");
        paid.setSuccessOrders("9001");
        // A payment result posted on the event bus reaches the open page as paySuccCallback with
        // the success orders, so the activity must be subscribed while it is open.
        EventBusUtils.getInstance().post(paid);
        assertTrue(lastJs(aty), lastJs(aty).startsWith("paySuccCallback({") && lastJs(aty).contains("\"paySuccessOrders\":\"9001\""));
        // a buy link opens the goods through the trade stand-in, which answers unpaid
        assertTrue(link(aty, WebClientUrl.BUY, "{\"goodsid\":\"31\",\"couponurl\":\"https://uland.taobao.com/c31\"}"));
        // The coupon URL is started as the intent's data, and the page is then told
        // payFailCallback with an empty string.
        assertEquals("https://uland.taobao.com/c31", mApp.getNextStartedActivity().getDataString());
        assertEquals("payFailCallback(\"\")", lastJs(aty));
        // An http coupon URL passes through unchanged as well.
        assertTrue(link(aty, WebClientUrl.BUY, "{\"goodsid\":\"32\",\"couponurl\":\"http://uland.taobao.com/c32\"}"));
        assertEquals("http://uland.taobao.com/c32", mApp.getNextStartedActivity().getDataString());

        // CLOSE finishes the activity instead of loading anything.
        assertTrue(link(aty, WebClientUrl.CLOSE, null));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void shareLinksReportThroughTheStandIn() {
        MyWebAty aty = open("http://shop.example/h5/share");
        // With no share app installed, a toast shows and the page gets shareCallback with success
        // "false" and its goods id echoed back.
        assertTrue(link(aty, WebClientUrl.SHARE, "{\"title\":\"好货\",\"url\":\"http://shop.example/h5/g\",\"goodsid\":\"31\"}"));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        assertTrue(lastJs(aty), lastJs(aty).startsWith("shareCallback({") && lastJs(aty).contains("\"success\":\"false\"")
                && lastJs(aty).contains("\"goodsid\":\"31\""));

        // the share icon shows once the page set its share info; a tap shares it as a mini program
        assertEquals(View.GONE, aty.ivSharePop.getVisibility());
        // MINI_SHARE only stores the share info and reveals ivSharePop; nothing is shared until
        // the icon is tapped.
        assertTrue(link(aty, WebClientUrl.MINI_SHARE, "{\"title\":\"小程序\",\"path\":\"/pages/goods\"}"));
        assertEquals(View.VISIBLE, aty.ivSharePop.getVisibility());
        ShadowToast.reset();
        aty.ivSharePop.performClick();
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());

        // MiniHelper goes through the real WeChat SDK, which finds no WeChat here and opens nothing
        while (mApp.getNextStartedActivity() != null) ;
        MiniHelper.getInstance().share();
        assertNull(mApp.getNextStartedActivity());
    }

    /**
     * Holds the last unread count from the event bus; it is filled only while this test object is
     * registered.
     */
    private final Map<String, Integer> mKefu = new ArrayMap<>();

    @Subscribe
    public void onKefu(KefuMsgNumVO vo) {
        // Stores the count under a single key so the test can read it back.
        mKefu.put("count", vo.getMsgNum());
    }

    @Test
    public void customerServiceGetsUserOpensAndPostsUnreadCount() {
        UserInfoVO user = new UserInfoVO();
        user.setUid("u-kefu-1");
        user.setTel("13811112222");
        // The saved login supplies the uid that the customer service call logs as user=u-kefu-1.
        LoginUtils.saveLoginInfo(user);

        MyWebAty aty = open("http://shop.example/h5/help");
        // Clearing the log first means a match below can only come from this link.
        ShadowLog.clear();
        assertTrue(link(aty, WebClientUrl.OPEN_QIYU_KEFU, null));
        assertTrue(ShadowLog.getLogsForTag("UnicornStandIn").stream()
                .anyMatch(log -> log.msg.startsWith("openServiceActivity") && log.msg.endsWith("user=u-kefu-1")));

        // The subscription is confined to this block. Unregistering and resetting the count in
        // finally keep later tests from seeing this subscriber or a count of 4.
        EventBusUtils.getInstance().register(this);
        try {
            Unicorn.setUnreadCount(4);
            assertEquals(Integer.valueOf(4), mKefu.get("count"));
        } finally {
            EventBusUtils.getInstance().unregister(this);
            Unicorn.setUnreadCount(0);
        }
    }
}
