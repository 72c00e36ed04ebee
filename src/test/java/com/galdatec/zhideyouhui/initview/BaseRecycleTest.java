package com.galdatec.zhideyouhui.initview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.RecycleUtils;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** BaseRecycle on PullRefreshLayout: overlays set by setData, pulls reaching the listener. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecycleTest {
    private BaseRecycle<String> recycle;
    private final List<Boolean> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recycle = new BaseRecycle<>(activity);
        recycle.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        });
        recycle.setRefreshListener(calls::add);
        activity.setContentView(recycle);
        idle();
    }

    /** Lets layout passes and the spring-back animations run. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // children in BaseRecycle's order: list, empty, error, progress
    private int visible(int child) {
        return recycle.getChildAt(child).getVisibility();
    }

    private static List<String> rows(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add("row" + i);
        return list;
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        recycle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            recycle.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        recycle.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    @Test
    public void setDataShowsRowsEmptyAndErrorViews() {
        assertEquals(View.VISIBLE, visible(3));

        // failure on an empty list: error image; tapping it retries as a refresh with the spinner
        recycle.setData(null, true);
        assertEquals(View.VISIBLE, visible(2));
        assertEquals(View.GONE, visible(3));
        recycle.getChildAt(2).performClick();
        assertEquals(View.GONE, visible(2));
        assertEquals(View.VISIBLE, visible(3));
        assertEquals(Collections.singletonList(true), calls);

        recycle.setData(new ArrayList<>(), true);
        assertEquals(View.VISIBLE, visible(1));
        assertEquals(View.GONE, visible(3));

        recycle.setData(rows(3), true);
        recycle.setData(Arrays.asList("a", "b"), false);
        idle();
        assertEquals(View.GONE, visible(1));
        assertEquals(5, recycle.getRecyclerView().getChildCount());
        assertEquals("b", ((TextView) recycle.getRecyclerView().getChildAt(4)).getText().toString());

        // a failed or empty load more keeps the rows and shows neither overlay
        recycle.setData(null, false);
        recycle.setData(new ArrayList<>(), false);
        assertEquals(View.GONE, visible(1));
        assertEquals(View.GONE, visible(2));
        assertEquals(5, recycle.getData().size());

        // an empty refresh clears the rows and shows the empty view
        recycle.setData(new ArrayList<>(), true);
        assertEquals(View.VISIBLE, visible(1));
        assertEquals(0, recycle.getData().size());
        // with no rows laid out nothing is scrolled
        idle();
        assertEquals(0, RecycleUtils.getScrolledDistance(recycle.getRecyclerView()));
    }

    @Test
    public void pullsAndListEndReachListener() {
        recycle.setData(rows(3), true);
        idle();

        // short pull springs back; a full pull down refreshes, and no other pull starts until done
        drag(100, 110);
        drag(100, 300);
        drag(300, 100);
        assertEquals(Collections.singletonList(true), calls);

        recycle.setData(rows(3), true);
        drag(300, 100);
        assertEquals(Arrays.asList(true, false), calls);

        // scrolling to the end of a long list loads more once
        recycle.setData(rows(50), true);
        idle();
        recycle.getRecyclerView().scrollBy(0, 100000);
        recycle.getRecyclerView().scrollBy(0, 100000);
        assertEquals(Arrays.asList(true, false, false), calls);
    }
}
