/*
 * Checks the browse-history screen against the backend. A freshly signed-up user taps two goods
 * through GoodsUtils.clickGoods. A new BrowseAty must then list exactly those two goods and render
 * a row's title, and a row tap must act like the original goods click. BrowseAty.start only queues
 * an intent, so each screen is built from the intent AccountTestUtil.nextStarted takes after
 * idling.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.view.View;
import android.widget.TextView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.row;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseAtyTest {

    /** A new user taps goods 5 (Taobao) and 31 (JD); the history lists both, and a row opens its goods. */
    @Test
    public void listsGoodsTappedBefore_rowOpensGoods() {
        // An empty uid makes signUp create a new backend user, so the history starts with no
        // entries.
        signUp("");
        BrowseAty.start();
        BrowseAty first = Robolectric.buildActivity(BrowseAty.class, nextStarted()).setup().get();
        GoodsUtils.clickGoods(first, goods(5, "taobao"));
        GoodsUtils.clickGoods(first, goods(31, "jd"));
        assertEquals("点击京东商品", ShadowToast.getTextOfLatestToast());
        sleep(1000); // the browse records go out on io threads, with no answer to wait for

        BrowseAty.start();
        BrowseAty aty = Robolectric.buildActivity(BrowseAty.class, nextStarted()).setup().get();
        // A fresh screen loads the history itself; waiting for exactly two entries makes idleUntil
        // time out if a record was lost or doubled.
        TestUtil.idleUntil(() -> aty.rvBaseList.getData().size() == 2);
        // The ids are compared as sets because the test does not depend on the order the backend
        // returns.
        assertEquals(new HashSet<>(Arrays.asList(5, 31)),
                new HashSet<>(Arrays.asList(aty.rvBaseList.getData().get(0).getGoodsId(), aty.rvBaseList.getData().get(1).getGoodsId())));
        // jd is the index of goods 31; for example, data ids [5, 31] give 1.
        int jd = aty.rvBaseList.getData().get(0).getGoodsId() == 31 ? 0 : 1;
        View jdRow = row(aty.rvBaseList, jd);
        assertEquals(aty.rvBaseList.getData().get(jd).getTitle(), ((TextView) jdRow.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) jdRow.findViewById(R.id.tv_title)).getText().length() > 0);

        // Reset so the toast read next can only come from the row tap, not from the earlier tap
        // that showed the same text.
        ShadowToast.reset();
        jdRow.findViewById(R.id.layout_goods).performClick();
        assertEquals("点击京东商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The interruption is rethrown unchecked so the test method needs no throws clause.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the id and the source type are set, and the JD toast after goods 31 shows the click
     * path uses the source.
     */
    private static GoodsVO goods(int id, String source) {
        GoodsVO goods = new GoodsVO();
        goods.setGoodsId(id);
        goods.setSourceType(source);
        return goods;
    }
}
