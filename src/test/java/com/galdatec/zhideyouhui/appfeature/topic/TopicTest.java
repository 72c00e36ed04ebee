/*
 * Drives the topic tab and the topic detail screen through Robolectric, after signedUp has run in
 * setUp. The first test opens MainAty and taps the topic tab. It finds the TopicFragment, waits
 * for its subject list, pages it, then taps a row and builds the started intent into
 * TopicDetailAty through detail. The second test starts detail screens directly with
 * TopicDetailAty.start and checks goods paging and the toast-only handling of JD goods. Both tests
 * rely on the backend's fixed data: first pages of 20, totals of 23 and 25, and the listed goods
 * ids.
 */
package com.galdatec.zhideyouhui.appfeature.topic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.topicdetail.TopicDetailAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.model.SubjectVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galdatec.zhideyouhui.appfeature.ListRows.list;
import static com.galdatec.zhideyouhui.appfeature.ListRows.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.ListRows.scrollToEnd;
import static com.galdatec.zhideyouhui.appfeature.ListRows.signedUp;
import static com.galdatec.zhideyouhui.appfeature.ListRows.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The topic list (tab 2) and topic detail. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * Runs before each test, so every test starts after signedUp.
     */
    @Before
    public void setUp() {
        signedUp();
    }

    /**
     * Keeps list order, so the assertion checks both which goods came back and their order.
     */
    private static List<Integer> ids(List<GoodsVO> goods) {
        List<Integer> ids = new ArrayList<>();
        for (GoodsVO g : goods) ids.add(g.getGoodsId());
        return ids;
    }

    /**
     * setup() runs create, start and resume, so the activity has already begun its first load from
     * the intent's extras when it is returned.
     */
    private static TopicDetailAty detail(Intent intent) {
        return Robolectric.buildActivity(TopicDetailAty.class, intent).setup().get();
    }

    @Test
    public void topicListPagesAndATapOpensThatSubjectsGoods() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.layout_bottom_tab)).getChildAt(0)).getChildAt(1).performClick();
        // Stays null if no TopicFragment is attached, and then reading rvBaseList throws; if
        // several match, the last one wins.
        TopicFragment topic = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicFragment) topic = (TopicFragment) f;
        }
        BaseRecycle<SubjectVO> list = topic.rvBaseList;
        // The first page holds 20 subjects. Scrolling to the end fetches the next page, which adds
        // 3 more for 23.
        TestUtil.idleUntil(() -> list.getData().size() == 20);
        assertEquals("夏日清凉专场", list.getData().get(0).getTitle());
        scrollToEnd(list);
        TestUtil.idleUntil(() -> list.getData().size() == 23);

        tapRow(list, 1);
        Intent intent = nextStarted();
        assertEquals(TopicDetailAty.class.getName(), intent.getComponent().getClassName());
        TopicDetailAty aty = detail(intent);
        // Unchecked cast that assumes list(aty) returns the detail screen's goods list.
        BaseRecycle<GoodsVO> goods = (BaseRecycle<GoodsVO>) list(aty);
        TestUtil.idleUntil(() -> goods.getData().size() == 7);
        assertEquals(Arrays.asList(7, 11, 15, 19, 23, 27, 1), ids(goods.getData()));
        assertEquals("专题", ((TextView) aty.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void topicDetailPagesAndJdGoodsOnlyToasts() {
        // Subject 1 is opened with no goods id to open on arrival.
        TopicDetailAty.start(1, null, null);
        BaseRecycle<GoodsVO> goods = (BaseRecycle<GoodsVO>) list(detail(nextStarted()));
        // 20 goods come on the first page and 5 more on the next, for 25.
        TestUtil.idleUntil(() -> goods.getData().size() == 20);
        scrollToEnd(goods);
        TestUtil.idleUntil(() -> goods.getData().size() == 25);

        // subject 23 holds JD goods: the goods asked to be opened (32), then a tapped one, only toast
        TopicDetailAty.start(23, null, 32);
        BaseRecycle<GoodsVO> jd = (BaseRecycle<GoodsVO>) list(detail(nextStarted()));
        TestUtil.idleUntil(() -> jd.getData().size() == 3);
        // The count is already 1 from opening goods 32 on load; the row tap then raises it to 2.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("点击京东商品", ShadowToast.getTextOfLatestToast());
        tapRow(jd, 0);
        assertEquals(2, ShadowToast.shownToastCount());
        TestUtil.idle();
        // After idling, no activity may have been started, either by the auto-open or by the tap.
        assertNull(nextStarted());
    }
}
