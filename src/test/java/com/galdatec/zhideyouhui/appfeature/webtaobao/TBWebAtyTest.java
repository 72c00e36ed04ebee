/*
 * Drives TBWebAty through TBWebAty.start. Each test takes the started intent, builds the activity
 * with an ActivityController and destroys it at the end. The order-list types must try to open the
 * Taobao app and finish at once. The coupon test runs in a fixed order: polling, page-source fetch
 * through the qhlib JavaScript interface, detail-page detection, net-error view and reload, then
 * the get-coupon button. Each step relies on the state the one before it leaves.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.web.JavaInterfaceObj;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.taobao.TBService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Taobao page and its TBWebP flows. */
@RunWith(RobolectricTestRunner.class)
public class TBWebAtyTest {
    /**
     * Serves as both the page opened and the goods' coupon; the get-coupon tap must start a VIEW
     * intent carrying exactly this URL.
     */
    private static final String COUPON_URL = "https://uland.taobao.com/coupon/edetail?e=c31";
    private ShadowApplication mApp;

    @Before
    public void setUp() {
        TestUtil.startBackend();
        TestUtil.enableClicks();
        mApp = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /**
     * Asserts the intent targets TBWebAty, then runs setup so the activity is resumed and has
     * begun loading before views are read.
     */
    private ActivityController<TBWebAty> start(String url, String type, GoodsVO goods) {
        TBWebAty.start(url, type, goods);
        Intent intent = mApp.getNextStartedActivity();
        assertEquals(TBWebAty.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TBWebAty.class, intent).setup();
    }

    @Test
    public void orderListTypesOpenTaobaoAndClose() {
        // Types "3" and "5" must each set the order title, show the missing-app toast and finish.
        for (String type : new String[]{"3", "5"}) {
            // Reset on each pass so the toast checked belongs to this run.
            ShadowToast.reset();
            ActivityController<TBWebAty> controller = start(null, type, null);
            TBWebAty aty = controller.get();
            assertEquals("我的订单", aty.tvTitle.getText().toString());
            // no Taobao app here: IntentUtils.openTaobao says so
            assertEquals("检查到您手机没有安装淘宝，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
            assertTrue(aty.isFinishing());
            // Destroyed on each pass so the two activities do not stay alive together.
            controller.destroy();
        }
    }

    @Test
    public void couponPagePollsUrlChecksSourceShowsNetErrorAndGetsCoupon() {
        GoodsVO goods = new GoodsVO();
        goods.setGoodsId(31);
        goods.setCouponUrl(COUPON_URL);
        ActivityController<TBWebAty> controller = start(COUPON_URL, "4", goods);
        TBWebAty aty = controller.get();
        ShadowWebView web = shadowOf(aty.mWebView);
        assertEquals(View.VISIBLE, aty.progressbar.getVisibility());

        // the coupon page is polled (first tick after 1 s; it may come during setup); URL_COUPON_ULAND is unset,
        // so its source is fetched through qhlib
        TestUtil.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:window.qhlib.getHtmlCode("));
        ((JavaInterfaceObj<?>) web.getJavascriptInterface("qhlib")).getHtmlCode("<head><title>领券</title></head>");
        assertEquals(View.GONE, aty.progressbar.getVisibility());

        // a page prefix set by a caller: reaching the detail page starts the marquee and leaves the coupon page
        TBService.GOODS_DETAIL = "https://detail.m.tmall.com/";
        try {
            aty.mWebView.loadUrl("https://detail.m.tmall.com/item.htm?id=31");
            // A loaded URL starting with the prefix must be seen as the detail page, which selects
            // the final price text so its marquee runs.
            TestUtil.idleUntil(() -> aty.mTvFinalPrice.isSelected());
            assertFalse(aty.getIsCouponPage());
            assertEquals(View.GONE, aty.layoutMarquee.getVisibility());
        } finally {
            TBService.GOODS_DETAIL = null;
        }

        // a load error (e.g. a timeout) shows the net error view, whose tap reloads
        web.getWebViewClient().onReceivedError(aty.mWebView, WebViewClient.ERROR_TIMEOUT, "timeout", COUPON_URL);
        assertEquals(View.VISIBLE, aty.layoutNetError.getVisibility());
        assertEquals(View.VISIBLE, aty.ivCouponError.getVisibility());
        TestUtil.idle();
        aty.findViewById(R.id.tv_refresh).performClick();
        // The refresh tap must reload exactly once, hide the error layout and show progress again.
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.GONE, aty.layoutNetError.getVisibility());
        assertEquals(View.VISIBLE, aty.progressbar.getVisibility());

        // get coupon: the coupon URL opened natively through the trade SDK, the page closes
        TestUtil.idle();
        aty.ivCouponError.performClick();
        TestUtil.idle();
        // The trade SDK's native opening shows up as an ACTION_VIEW intent with the coupon URL as
        // data.
        Intent taobao = mApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        assertEquals(COUPON_URL, taobao.getDataString());
        assertTrue(aty.isFinishing());
        controller.destroy();
    }
}
