/*
 * Checks the orders screen for user 100701: which tab opens for each type argument, which orders
 * each tab lists, and what the accept and detail buttons on a row start. open() calls
 * OrderAty.start and builds the screen from the queued intent. page() idles before reading a tab's
 * fragment from the pager adapter, so that the tab's list has loaded. ids() and text() turn list
 * data and row views into plain values for the assertions.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.web.MyWebAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.OrderVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.installTaobao;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.login;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderAtyTest {

    /** User 100701 (data.json): orders 901 paid, 902 success, 903 success (drawn), 904 invalid. */
    @Test
    public void tabsListOrdersOfTheirType_acceptAndDetail() {
        login("100701", "13800007001");
        // Taobao is installed first because the accept button is expected to launch Taobao's
        // welcome activity.
        installTaobao();

        OrderAty aty = open("paid");
        assertEquals(1, aty.viewPager.getCurrentItem());
        // Tab 1 must hold a PayFragment; any other fragment there makes this cast fail.
        BaseRecycle<OrderVO> paid = ((PayFragment) page(aty, 1)).rvBaseList;
        View paidRow = row(paid, 0);
        assertEquals(Arrays.asList(901), ids(paid.getData()));
        assertEquals("订单编号：387000000000000001", text(paidRow, R.id.tv_order_code));

        // 确认收货: the dialog shows the goods picture and Taobao is opened
        paidRow.findViewById(R.id.tv_accept).performClick();
        Intent taobao = nextStarted();
        assertEquals(Intent.ACTION_MAIN, taobao.getAction());
        assertEquals("com.taobao.tao.welcome.Welcome", taobao.getComponent().getClassName());
        OrderAcceptDialog dialog = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderAcceptDialog) dialog = (OrderAcceptDialog) f;
        }
        assertNotNull(dialog);
        // The dialog carries the goods picture url in its key_content argument.
        assertEquals("http://shop.example/img/goods/1.png", dialog.getArguments().getString("key_content"));
        OrderAcceptDialog shown = dialog;
        // The picture loads asynchronously; the final copy of the dialog lets the wait lambda poll
        // its ImageView.
        TestUtil.idleUntil(() -> shown.ivPic.getDrawable() != null);

        // 订单详情: the order page with the order's id
        paidRow.findViewById(R.id.tv_detail).performClick();
        Intent web = nextStarted();
        assertEquals(MyWebAty.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The url is passed as the assertion message so that a failure shows what was actually
        // opened.
        assertTrue(url, url.startsWith("http://shop.example/h5/orderDetail?") && url.contains("orderDetailId=901"));

        aty.viewPager.setCurrentItem(0);
        BaseRecycle<OrderVO> all = ((AllFragment) page(aty, 0)).rvBaseList;
        // The All tab lists newest id first (904, 903, 902, 901), so row 0 is the invalid order
        // 904 with no accept button, and row 3 is the paid order 901, which still has one.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_accept).getVisibility());
        assertEquals(View.VISIBLE, row(all, 3).findViewById(R.id.tv_accept).getVisibility());
        assertEquals(Arrays.asList(904, 903, 902, 901), ids(all.getData()));

        aty.viewPager.setCurrentItem(2);
        BaseRecycle<OrderVO> suc = ((SucFragment) page(aty, 2)).rvBaseList;
        // The Success tab holds 903 then 902, so row 1 is order 902 with its 19.80 rebate.
        assertEquals("返利 ￥19.80", text(row(suc, 1), R.id.tv_hb_price));
        assertEquals(Arrays.asList(903, 902), ids(suc.getData()));

        // the type chooses the tab; one the screen has no tab for opens 全部
        assertEquals(2, open("success").viewPager.getCurrentItem());
        // Both "invalid" and the empty type fall back to tab 0.
        assertEquals(0, open("invalid").viewPager.getCurrentItem());
        assertEquals(0, open("").viewPager.getCurrentItem());
    }

    private static OrderAty open(String type) {
        OrderAty.start(type);
        OrderAty aty = Robolectric.buildActivity(OrderAty.class, nextStarted()).setup().get();
        TestUtil.idle();
        return aty;
    }

    private static Fragment page(OrderAty aty, int position) {
        TestUtil.idle();
        return ((FragmentPagerAdapter) aty.viewPager.getAdapter()).getItem(position);
    }

    private static List<Integer> ids(List<OrderVO> list) {
        List<Integer> ids = new ArrayList<>();
        for (OrderVO vo : list) ids.add(vo.getId());
        return ids;
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
