/*
 * Tests MainAty built with a position extra. A tab tap and a ChangePageVO event each move the
 * ViewPager, and KefuMsgNumVO toggles a dot on the third tab. A double back finishes another open
 * activity as well. A sticky UrlClickVO posted before start turns into a SearchAty launch and is
 * then removed. Events go through EventBusUtils, and the assertions read their effect right after
 * the post without idling.
 */
package com.galdatec.zhideyouhui.appfeature.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.eventbus.eventmodel.UrlClickVO;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.appfeature.topicdetail.TopicDetailAty;
import com.galdatec.zhideyouhui.model.eventbus.ChangePageVO;
import com.galdatec.zhideyouhui.model.eventbus.KefuMsgNumVO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, back to leave, and the events it acts on. */
@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

    @Before
    public void setUp() {
        TestUtil.startBackend();
    }

    private static MainAty startMain(int position) {
        // The position extra picks the opening page, and every test here passes 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAty.class).putExtra("position", position);
        return Robolectric.buildActivity(MainAty.class, intent).setup().get();
    }

    /** The tab items sit in the bottom bar's one row: 精选, 专题, 我的. */
    private static ViewGroup tab(MainAty main, int index) {
        return (ViewGroup) ((ViewGroup) main.layoutBottomTab.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void tabTapSwitchesPageAndEventsAreActedOn() {
        MainAty main = startMain(0);
        assertEquals(0, main.viewPager.getCurrentItem());
        // A tap rather than setCurrentItem, so the tab's click wiring is what moves the pager.
        tab(main, 1).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());

        ChangePageVO changePage = new ChangePageVO();
        changePage.setPosition(2);
        // Position 2 selects the third page.
        EventBusUtils.getInstance().post(changePage);
        assertEquals(2, main.viewPager.getCurrentItem());

        // the 我的 tab's dot (third child of the tab) follows the unread count
        EventBusUtils.getInstance().post(new KefuMsgNumVO(3));
        // A count of 3 shows the dot; 0 hides it with GONE rather than INVISIBLE.
        assertEquals(View.VISIBLE, tab(main, 2).getChildAt(2).getVisibility());
        EventBusUtils.getInstance().post(new KefuMsgNumVO(0));
        assertEquals(View.GONE, tab(main, 2).getChildAt(2).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryScreen() {
        MainAty main = startMain(0);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), TopicDetailAty.class);
        // A second live activity, to show that leaving from the main screen finishes screens it
        // did not start.
        TopicDetailAty other = Robolectric.buildActivity(TopicDetailAty.class, detail).setup().get();

        // The first back only shows the toast and keeps the screen open.
        main.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void stickyUrlClickIsRoutedOnceAndRemoved() {
        // Posted as sticky before MainAty exists, so only delivery at registration can route it.
        EventBusUtils.getInstance().postSticky(new UrlClickVO("view", "searchView"));
        startMain(0);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAty.class.getName(), intent.getComponent().getClassName());
        // With the sticky event removed, a later MainAty will not route the same click again.
        assertNull(EventBus.getDefault().getStickyEvent(UrlClickVO.class));
    }
}
