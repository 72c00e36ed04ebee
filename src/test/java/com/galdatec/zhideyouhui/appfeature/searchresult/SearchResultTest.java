/*
 * Checks the result screen for one keyword. The first page holds 20 items, all matching. Scrolling
 * loads a second page to 23 with no duplicates, and an empty third page leaves the list unchanged.
 * Switching to JD and changing the sort reorder the items, and the Taobao source excludes JD
 * items. Tapping the keyword goes back to the search screen, and a new keyword from there reloads
 * this screen. Loading is asynchronous, so each step waits with idleUntil before checking. setUp
 * starts the backend, signs up and enables clicks before the test.
 */
package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.GoodsVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galdatec.zhideyouhui.TestUtil.click;
import static com.galdatec.zhideyouhui.TestUtil.nextStarted;

/** Search results: source and sort switches, paging, a new keyword from the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.startBackend();
        HttpHelper.INSTANCE.signUpSync();
        TestUtil.enableClicks();
    }

    private static List<Integer> ids(SearchResultAty aty) {
        // Maps the goods ids in display order, so the list comparisons below check ordering as
        // well as membership.
        return aty.rvBaseList.getData().stream().map(GoodsVO::getGoodsId).collect(Collectors.toList());
    }

    @Test
    public void switchesSortAndPaging() {
        SearchResultAty.start("包邮", "");
        SearchResultAty aty = Robolectric.buildActivity(SearchResultAty.class, nextStarted()).setup().get();
        assertEquals("包邮", aty.tvSearchWords.getText().toString());
        // The first page holds 20 items.
        TestUtil.idleUntil(() -> aty.rvBaseList.getData().size() == 20);
        assertTrue(aty.rvBaseList.getData().stream().allMatch(g -> g.getTitle().contains("包邮")));
        // Idling again lets the RecyclerView lay out its rows before child 0 is read.
        TestUtil.idle();
        TextView firstTitle = aty.rvBaseList.getRecyclerView().getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(aty.rvBaseList.getData().get(0).getTitle(), firstTitle.getText().toString());

        // 滑到底加载第二页（共 23 件），不重复；第三页为空，列表不变
        aty.rvBaseList.getRecyclerView().scrollBy(0, 100000);
        TestUtil.idleUntil(() -> aty.rvBaseList.getData().size() == 23);
        // A distinct count equal to the size shows that the second page added no duplicates.
        assertEquals(23, ids(aty).stream().distinct().count());
        aty.rvBaseList.getRecyclerView().scrollBy(0, 100000);
        // An empty third page gives no change to wait for, so the test waits a fixed 500 ms of
        // wall-clock time and then checks that the size is unchanged.
        long answered = System.currentTimeMillis() + 500;
        TestUtil.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(23, aty.rvBaseList.getData().size());

        click(aty.tvSearchJd);
        TestUtil.idleUntil(() -> ids(aty).equals(Arrays.asList(31, 34, 35, 37)));
        click(aty.findViewById(R.id.layout_order_price));
        // A second click on price reverses the order: 35, 37, 34, 31 becomes 31, 34, 37, 35.
        TestUtil.idleUntil(() -> ids(aty).equals(Arrays.asList(35, 37, 34, 31)));
        click(aty.findViewById(R.id.layout_order_price));
        TestUtil.idleUntil(() -> ids(aty).equals(Arrays.asList(31, 34, 37, 35)));
        click(aty.tvOrderSaleNum);
        TestUtil.idleUntil(() -> ids(aty).equals(Arrays.asList(35, 34, 31, 37)));
        click(aty.tvSearchTaobao);
        // The Taobao source has 19 items, none of them with a jd source type.
        TestUtil.idleUntil(() -> aty.rvBaseList.getData().size() == 19
                && aty.rvBaseList.getData().stream().noneMatch(g -> "jd".equals(g.getSourceType())));

        // 点搜索词回到搜索页，新词带回本页刷新
        click(aty.tvSearchWords);
        SearchAty search = Robolectric.buildActivity(SearchAty.class, nextStarted()).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("包邮", input.getText().toString());
        input.setText("耳机");
        click(search.findViewById(R.id.btn_search));
        // The search screen finishes and hands the keyword back; the label updates at once, while
        // the list reloads asynchronously to the single item 3.
        assertTrue(search.isFinishing());
        assertEquals("耳机", aty.tvSearchWords.getText().toString());
        TestUtil.idleUntil(() -> ids(aty).equals(Arrays.asList(3)));
    }
}
