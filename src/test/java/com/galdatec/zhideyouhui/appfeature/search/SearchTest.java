/*
 * Checks the search screen. A keyword starts the result screen with that keyword and the chosen
 * source type, and a blank keyword is rejected. History is kept as at most ten tags, newest first,
 * persists across new screens, can be clicked to search, and can be cleared. setUp starts the
 * backend, signs up synchronously and enables clicks before each test, so that every search can
 * reach the backend. The last test builds each screen without an intent and relies on the history
 * stored by earlier screens.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.searchresult.SearchResultAty;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.KVVO;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galdatec.zhideyouhui.TestUtil.click;
import static com.galdatec.zhideyouhui.TestUtil.nextStarted;

/** Search and its history rules. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.startBackend();
        HttpHelper.INSTANCE.signUpSync();
        TestUtil.enableClicks();
    }

    private static List<String> tags(SearchAty aty) {
        // Tags are read from the child TextViews of viewTags, in display order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < aty.viewTags.getChildCount(); i++) {
            list.add(((TextView) aty.viewTags.getChildAt(i)).getText().toString());
        }
        return list;
    }

    private static void search(SearchAty aty, String keyword) {
        aty.etSearch.setText(keyword);
        click(aty.findViewById(R.id.btn_search));
    }

    @Test
    public void storedListComesBackAsItsElementType() {
        KVVO kv = new KVVO();
        kv.setKey("k");
        kv.setValue("v");
        // The list is stored under kv_list and read back with its element class; the value check
        // passes only if the element comes back as a KVVO.
        PrefUtils.setList("kv_list", Collections.singletonList(kv));
        List<KVVO> back = PrefUtils.getList("kv_list", KVVO.class);
        assertEquals("v", back.get(0).getValue());
    }

    @Test
    public void keywordOpensResults() {
        SearchAty.start(null);
        SearchAty aty = Robolectric.buildActivity(SearchAty.class, nextStarted()).setup().get();
        // Choosing the JD source before searching makes the result intent carry TYPE_JD.
        click(aty.findViewById(R.id.tv_search_jd));
        search(aty, "耳机");

        Intent result = nextStarted();
        assertEquals(SearchResultAty.class.getName(), result.getComponent().getClassName());
        assertEquals("耳机", result.getStringExtra("keyword"));
        assertEquals(SearchAty.TYPE_JD, result.getStringExtra("type"));
        assertEquals(Arrays.asList("耳机"), tags(aty));
    }

    @Test
    public void historyRules() {
        SearchAty aty = Robolectric.buildActivity(SearchAty.class).setup().get();
        // A keyword made only of spaces counts as empty: a toast appears, nothing starts and no
        // tag is added.
        search(aty, "  ");
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertTrue(tags(aty).isEmpty());

        // Eleven searches against a limit of ten drop the oldest entry, w1, leaving w11 down to
        // w2, newest first.
        for (int i = 1; i <= 11; i++) {
            search(aty, "w" + i);
        }
        assertEquals(Arrays.asList("w11", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), tags(aty));
        // 再搜已有的词移到最前面
        search(aty, "w5");
        assertEquals(Arrays.asList("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2"), tags(aty));
        // 重新打开页面仍然显示历史，点标签即搜索
        SearchAty again = Robolectric.buildActivity(SearchAty.class).setup().get();
        assertEquals(tags(aty), tags(again));
        while (nextStarted() != null) ;
        // Child 3 of [w5, w11, w10, w9, ...] is w9; clicking it searches w9 and moves that tag to
        // the front.
        click(again.viewTags.getChildAt(3));
        assertEquals("w9", nextStarted().getStringExtra("keyword"));
        assertEquals("w9", tags(again).get(0));

        click(again.findViewById(R.id.iv_del_history));
        assertTrue(tags(again).isEmpty());
        // Clearing persists: a freshly built screen also shows no tags.
        assertTrue(tags(Robolectric.buildActivity(SearchAty.class).setup().get()).isEmpty());
    }
}
