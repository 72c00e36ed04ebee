/*
 * Tests the featured goods page reached through MainAty's PageFragment. It covers a first page of
 * twenty goods under one banner header, banner routing, paging without duplicate ids, an error
 * view with retry while the backend is unreachable, and a goods tap that records a browse and
 * opens a coupon URL. setUp makes sure a backend token exists before each test. BackendDown sets
 * JVM-wide proxy properties and empties the HTTP client's connection pool, so its end must run in
 * a finally block for later tests to reach the backend.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.BrowsePageVO;
import com.galdatec.zhideyouhui.model.GoodsVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static com.galdatec.zhideyouhui.appfeature.ListRows.app;
import static com.galdatec.zhideyouhui.appfeature.ListRows.layout;
import static com.galdatec.zhideyouhui.appfeature.ListRows.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.ListRows.scrollToEnd;
import static com.galdatec.zhideyouhui.appfeature.ListRows.signedUp;
import static com.galdatec.zhideyouhui.appfeature.ListRows.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The featured page and a goods tap, through the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class ChoicePageTest {

    @Before
    public void setUp() {
        // ListRows.signedUp calls signUpSync only while AppCommon.TOKEN is empty, so a token
        // already held is reused.
        signedUp();
    }

    private static BaseRecycle<GoodsVO> featuredList() {
        // Each call builds a new MainAty and returns the list of the first PageFragment among its
        // fragments.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PageFragment) return ((PageFragment) f).rvBaseList;
        }
        throw new AssertionError("no featured page");
    }

    @Test
    public void featuredListWithBannerHeaderAndLoadMoreWithoutRepeats() {
        BaseRecycle<GoodsVO> list = featuredList();
        // Page 1 holds twenty goods; waiting on the exact count makes idleUntil time out if more
        // or fewer arrive.
        TestUtil.idleUntil(() -> list.getData().size() == 20);
        // The single header is the banner, so data row 0 sits at adapter position 1, which is
        // where the title is read.
        assertEquals(1, list.getAdapter().getHeaderLayoutCount());
        RecyclerView rv = layout(list);
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("夏季新款碎花连衣裙女 显瘦中长款 包邮", title.getText().toString());

        // an ad without image is not shown: the banner's second image routes to the search screen
        ViewGroup banner = (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(SearchAty.class.getName(), nextStarted().getComponent().getClassName());

        // page 2 (goods 21-30) is appended; goods 21, already shown, is not repeated
        GoodsVO shown = new GoodsVO();
        // Goods 21 is added by hand to act as an already shown item, bringing the list to 21. Page
        // 2 brings goods 21 through 30, and dropping the repeat gives 21 + 10 - 1 = 30.
        shown.setGoodsId(21);
        list.getData().add(shown);
        scrollToEnd(list);
        TestUtil.idleUntil(() -> list.getData().size() == 30);
        Set<Integer> ids = new HashSet<>();
        for (GoodsVO goods : list.getData()) ids.add(goods.getGoodsId());
        // Thirty distinct ids across thirty entries proves no id appears twice.
        assertEquals(30, ids.size());
    }

    @Test
    public void errorViewWhenBackendIsUnreachableAndRetryLoads() {
        BaseRecycle<GoodsVO> list;
        // Taken down before the activity is built, so the first page request already fails.
        BackendDown.begin();
        try {
            list = featuredList();
            // The list's third child is the view that turns visible on failure and is tapped to
            // retry.
            View errorView = list.getChildAt(2);
            TestUtil.idleUntil(() -> errorView.getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally so a timed-out wait cannot leave the proxy properties set for
            // later tests.
            BackendDown.end();
        }
        // The retry tap happens after end(), so the reload reaches the backend and the error view
        // must become GONE.
        list.getChildAt(2).performClick();
        TestUtil.idleUntil(() -> list.getData().size() == 20);
        assertEquals(View.GONE, list.getChildAt(2).getVisibility());
    }

    @Test
    public void goodsTapRecordsBrowseAndOpensTheGoodsUrl() {
        // The app-side login flag is set and the Alibc session is logged out; the session object
        // is static, so its nick is put back in finally.
        PrefUtils.setParam("qh_login", "loginStatus", true);
        AlibcLogin.getInstance().logout(null);
        Session standIn = AlibcLogin.STAND_IN_SESSION;
        String nick = standIn.nick;
        standIn.nick = "tb_bound_nick"; // a Taobao user whose Alimama account is bound already
        try {
            BaseRecycle<GoodsVO> list = featuredList();
            TestUtil.idleUntil(() -> list.getData().size() == 20);
            // Data row 3 holds goods 4, since page 1 carries goods 1 through 20; that id is what
            // the browse list must show.
            tapRow(list, 3);
            // peek leaves the intent queued, so nextStarted below still returns it.
            TestUtil.idleUntil(() -> app().peekNextStartedActivity() != null);
        } finally {
            standIn.nick = nick;
        }
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://uland.taobao.com/coupon/edetail?e=c4", view.getDataString());

        // AtomicReference carries the observer's result out of the callback, which runs while
        // idleUntil idles the main looper.
        AtomicReference<List<GoodsVO>> browsed = new AtomicReference<>();
        HttpHelper.INSTANCE.getBrowseList(1, new BaseObserver<BrowsePageVO>(null) {
            @Override
            protected void onMyNext(BrowsePageVO vo) {
                browsed.set(vo.getBrowseList());
            }
        });
        TestUtil.idleUntil(() -> browsed.get() != null);
        assertNotNull(browsed.get());
        // Goods 4 at the head of browse page 1 ties the record to this tap.
        assertEquals(Integer.valueOf(4), browsed.get().get(0).getGoodsId());
    }

    /**
     * The backend out of reach: new connections go through a proxy on a closed port, and the
     * connections the app's HTTP client keeps open are dropped.
     */
    private static final class BackendDown {
        static void begin() {
            // These properties only affect connections opened from now on; pooled connections
            // would bypass them, hence the eviction below.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
            try {
                // mApi holds a java.lang.reflect.Proxy, and the handler's Retrofit-typed field
                // yields the OkHttpClient whose pool is emptied.
                Field api = HttpHelper.class.getDeclaredField("mApi");
                api.setAccessible(true);
                InvocationHandler handler = Proxy.getInvocationHandler(api.get(HttpHelper.INSTANCE));
                for (Field f : handler.getClass().getDeclaredFields()) {
                    if (f.getType() == Retrofit.class) {
                        f.setAccessible(true);
                        ((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).connectionPool().evictAll();
                    }
                }
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible field fails the test at once.
                throw new AssertionError(e);
            }
        }

        static void end() {
            // Removing both properties sends new connections straight to the backend again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
