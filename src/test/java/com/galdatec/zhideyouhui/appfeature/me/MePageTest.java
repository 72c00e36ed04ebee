/*
 * Drives the main screen's me tab under Robolectric through a whole account cycle: logged out,
 * logged in as one user, through each entry and the settings screen, logged out again, then logged
 * in as a second user. The one test keeps the same fragment and activity controller throughout.
 * After each login or logout it calls pause and resume and then idles so the tab reloads before
 * the checks run. The click helper stores the started intent and its url extra in two fields, and
 * later assertions read those fields, so each check of lastIntent or lastUrl must come after the
 * click it refers to.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.CacheUtils;
import com.galdatec.zhideyouhui.BuildConfig;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.app.AppConstants;
import com.galdatec.zhideyouhui.appfeature.browse.BrowseAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.order.OrderAty;
import com.galdatec.zhideyouhui.appfeature.rebate.RebateAty;
import com.galdatec.zhideyouhui.appfeature.web.MyWebAty;
import com.galdatec.zhideyouhui.taobao.TBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.login;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    /**
     * Me page logged out, then as user 100701 (data.json: rebates 28.26, 5.52 waiting); its entries;
     * settings (cache, agreement, privacy, Taobao login, about, logout); then user 100702 (nothing waiting).
     */
    @Test
    public void mePageBeforeAndAfterLogin_entries_settings_logout() throws IOException {
        signUp("");
        MainAty.start(2);
        // The activity is built from the intent that MainAty.start queued, taken through
        // nextStarted(), rather than from a bare intent.
        ActivityController<MainAty> main = Robolectric.buildActivity(MainAty.class, nextStarted()).setup();
        MeFragment me = null;
        // Scans the attached fragments for the me tab; if none matches, me stays null and the
        // first field access below fails.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        // Copied into a variable that is never reassigned because the lambdas below must capture
        // an effectively final variable, and me is assigned inside the loop.
        MeFragment page = me;
        TestUtil.idle();
        assertEquals("点击登录", page.tvUserTel.getText().toString());
        assertEquals(View.VISIBLE, page.layoutGoLogin.getVisibility());
        assertEquals(LoginAty.class, click(page.getView(), R.id.btn_login));

        login("100701", "13800007001");
        // Pause and resume make the tab reload for the new account; loading is asynchronous, so
        // the next line waits for the total to appear before the other fields are checked.
        main.pause().resume();
        TestUtil.idleUntil(() -> "28.26".equals(page.tvTotalHb.getText().toString()));
        // The phone number 13800007001 is shown with its middle four digits masked: 138, then
        // ****, then 7001.
        assertEquals("138****7001", page.tvUserTel.getText().toString());
        assertEquals("5.52", page.tvWaitHb.getText().toString());
        assertEquals(View.VISIBLE, page.tvHbTag.getVisibility());
        assertEquals(View.GONE, page.layoutGoLogin.getVisibility());
        assertEquals(OrderAty.class, click(page.getView(), R.id.view_hb_order));
        assertEquals(RebateAty.class, click(page.getView(), R.id.layout_hb));
        assertEquals(BrowseAty.class, click(page.getView(), R.id.view_browse));
        assertEquals(ConfigAty.class, click(page.getView(), R.id.view_config));

        // settings: the cache size shown, then cleared
        File cached = new File(AppCommon.CONTEXT.getCacheDir(), "account_test.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        // The size is computed before settings opens, so the screen's text is compared with the
        // same calculation over the same files.
        String size = CacheUtils.getTotalCacheSize();
        ConfigAty config = Robolectric.buildActivity(ConfigAty.class, new Intent()).setup().get();
        assertNotEquals("0 KB", size);
        // The entry's message field is read by reflection and must equal the computed size string.
        assertEquals(size, ReflectionHelpers.getField(config.viewCache, "mMsg"));
        // the entry's title is drawn as filled text
        List<Paint.Style> titleStyles = new ArrayList<>();
        // The Canvas subclass records the paint style of each drawText call with the title text,
        // so the assertion pins both the count (exactly one draw) and the FILL style.
        config.viewCache.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if ("清除缓存".equals(text)) titleStyles.add(paint.getStyle());
            }
        });
        assertEquals(Collections.singletonList(Paint.Style.FILL), titleStyles);
        // Clicking the cache entry must delete the 3 KB file and reset the entry's message to "0
        // KB".
        click(config.viewCache, R.id.view_cache);
        assertFalse(cached.exists());
        assertEquals("0 KB", ReflectionHelpers.getField(config.viewCache, "mMsg"));

        // These entries are looked up from the root view because they sit elsewhere in the
        // settings screen, not inside the cache entry.
        assertEquals(MyWebAty.class, click(config.viewCache.getRootView(), R.id.view_user_deal));
        assertTrue(lastUrl.startsWith(AppConstants.AGREEMENT_URL));
        assertEquals(MyWebAty.class, click(config.viewCache.getRootView(), R.id.view_private));
        assertTrue(lastUrl.startsWith(AppConstants.H5_URL + "privacy"));

        assertEquals(AboutAty.class, click(config.viewCache.getRootView(), R.id.view_about));
        // The about screen is built from the intent captured by the last click, so its version
        // text can be checked against the build's version name.
        AboutAty about = Robolectric.buildActivity(AboutAty.class, lastIntent).setup().get();
        assertTrue(about.tvVersion.getText().toString().contains(BuildConfig.VERSION_NAME));

        // Taobao login last: its Alimama binding check may open a page later
        TBService.showLogout(null);
        click(config.viewCache.getRootView(), R.id.view_login_tb);
        assertTrue(TBService.isLoginTaobao());
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        // with a Taobao session already there, it is logged out and logged in anew
        ShadowToast.reset();
        click(config.viewCache.getRootView(), R.id.view_login_tb);
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        TBService.showLogout(null); // the stand-in's session outlives the test

        // logout signs up anew, clears the login and closes settings; the me page is logged out
        String token = AppCommon.TOKEN;
        config.viewLogout.performClick();
        // Logout completes asynchronously, so the test idles until the settings screen is
        // finishing.
        TestUtil.idleUntil(config::isFinishing);
        assertFalse(LoginUtils.isLogin());
        assertNotEquals(token, AppCommon.TOKEN);
        main.pause().resume();
        TestUtil.idle();
        assertEquals("点击登录", page.tvUserTel.getText().toString());
        assertEquals(View.VISIBLE, page.layoutGoLogin.getVisibility());

        // a user with nothing waiting has no tag
        login("100702", "13800007002");
        main.pause().resume();
        // User 100702's total is 10.43 and nothing is waiting, so the tag must be hidden.
        TestUtil.idleUntil(() -> "10.43".equals(page.tvTotalHb.getText().toString()));
        assertEquals(View.GONE, page.tvHbTag.getVisibility());
    }

    /**
     * Set by every click; it is null when the click started no screen.
     */
    private Intent lastIntent;
    private String lastUrl;

    /** Clicks the view (after the debounce of the last click has passed) and returns the screen it starts. */
    private Class<?> click(View root, int id) {
        TestUtil.idle();
        root.findViewById(id).performClick();
        lastIntent = nextStarted();
        // When nothing started, lastUrl is left untouched and still holds the previous click's
        // url.
        if (lastIntent == null) return null;
        lastUrl = lastIntent.getStringExtra("url");
        try {
            // The started screen's class comes from the intent's component; an unknown class name
            // becomes an AssertionError, so the test fails instead of throwing a checked
            // exception.
            return Class.forName(lastIntent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
