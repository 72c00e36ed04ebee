/*
 * Checks under Robolectric that a notification-click broadcast and a deep link carrying the same
 * view command both start SearchAty. It also checks that a deep link to the order view with a
 * non-number type starts OrderAty with an empty type. setUp starts the backend and MainAty, then
 * drains the activities MainAty opened, so each test reads only the intent its own action caused.
 */
package com.galdatec.zhideyouhui.push;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.order.OrderAty;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;

import cn.magicwindow.MLinkAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push click and a deep link with {"mothed":"view","content":"searchView"} open SearchAty. */
@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    private Application mApp;

    @Before
    public void setUp() {
        TestUtil.startBackend();
        mApp = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainAty.class).setup();
        TestUtil.idle();
        // Without this draining, an activity that MainAty opened by itself would be the first
        // intent the assertions read.
        while (shadowOf(mApp).getNextStartedActivity() != null) {
            // screens MainAty itself opened
        }
    }

    private void assertSearchOpened() {
        TestUtil.idle();
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SearchAty.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pushClickOpensSearch() {
        Intent click = new Intent("com.tencent.android.tpush.action.CLICK")
                .putExtra("custom_content", "{\"mothed\":\"view\",\"content\":\"searchView\"}");
        mApp.sendBroadcast(click);
        assertSearchOpened();
    }

    @Test
    public void deepLinkOpensSearch() {
        // The deep link passes the same two fields as URL query parameters instead of as a JSON
        // string.
        MLinkAPIFactory.createAPI(mApp).router(Uri.parse("https://link.example/zdyh?mothed=view&content=searchView"));
        assertSearchOpened();
    }

    @Test
    public void deepLinkWithNonNumberOrderTypeOpensAllOrders() {
        // The percent-encoded content decodes to hongbaoOrderView?type=all, so the type value is a
        // word rather than a number.
        MLinkAPIFactory.createAPI(mApp).router(Uri.parse("https://link.example/zdyh?mothed=view&content=hongbaoOrderView%3Ftype%3Dall"));
        TestUtil.idle();
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(OrderAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("key_type"));
    }
}
