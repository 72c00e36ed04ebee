/*
 * Answers position questions about a RecyclerView from its layout manager: an estimated scroll
 * distance, first and last visible adapter positions, and whether a horizontal list sits at its
 * start or end edge. Each public method checks the view and the layout manager type first, and
 * falls back to a fixed value when it cannot answer. The linear queries accept any
 * LinearLayoutManager subclass, GridLayoutManager included, and the edge checks also handle
 * StaggeredGridLayoutManager. isToLeft relies on getItemLeftInset, which reads the item decoration
 * inset by reflection.
 */
package com.galdatec.common.util;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.lang.reflect.Field;

public class RecycleUtils {

    /**
     * 返回RecyclerView滑动的距离(仅支持LinearLayoutManager)
     *
     * @param rv
     * @return
     */
    @IntRange(from = 0)
    public static int getScrolledDistance(RecyclerView rv) {

        // instanceof is false for null, so a missing layout manager also gives 0 instead of a cast
        // error.
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        View firstVisibleItem = rv.getChildAt(0);
        // With no attached child there is nothing to measure, so the distance is 0.
        if (firstVisibleItem == null) {
            return 0;
        }
        // Assumes every item has the first child's height: the items up to and including the first
        // visible one fill (position + 1) × height, and the first item's decorated bottom is the
        // part still showing. E.g. position 3, height 100, decorated bottom 40 gives 4 × 100 − 40
        // = 360.
        return (linearLayoutManager.findFirstVisibleItemPosition() + 1) * firstVisibleItem.getHeight()
                - linearLayoutManager.getDecoratedBottom(firstVisibleItem);
    }

    /**
     * 第一个完全可见的位置(仅支持LinearLayoutManager)
     *
     * @param rv
     * @return
     */
    @IntRange(from = 0)
    public static int getFirstCompleteVisibleItemPosition(RecyclerView rv) {
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Counts only items whose bounds lie fully inside the view.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * 第一个可见item的index(仅支持LinearLayoutManager)
     *
     * @param rv
     * @return
     */
    @IntRange(from = 0)
    public static int getFirstVisibleIndex(RecyclerView rv) {
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Partly shown items count here, unlike getFirstCompleteVisibleItemPosition.
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * 最后一个可见item的index(仅支持LinearLayoutManager)
     *
     * @param rv
     * @return
     */
    @IntRange(from = 0)
    public static int getLastVisibleIndex(RecyclerView rv) {
        if (rv == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        return linearLayoutManager.findLastVisibleItemPosition();
    }

    /**
     * 判断RecyclerView是否滑动到左边底部
     * 即水平向右的LayoutManager滑动到底部
     * <p>
     * 当RecyclerView的总宽度小于屏幕宽度的时候，调用RecyclerView.canScrollHorizontally()会返回了false
     * 当RecyclerView的总宽度大于屏幕宽度的时候，调用RecyclerView.canScrollHorizontally()会返回了true
     *
     * @param recyclerView
     * @return
     */
    public static boolean isToLeft(RecyclerView recyclerView) {
        if (recyclerView == null) return false;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager or no items there is nothing to scroll, so the list counts as
        // already at its left edge; isToRight answers false for the same case.
        if (layoutManager == null || layoutManager.getItemCount() == 0) {// 没有Item，界面空空如也
            return true;
        }

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int firstVisibleItemPosition = linearLayoutManager
                    .findFirstCompletelyVisibleItemPosition();

            // Stays 0 when there are no children, leaving the decision to the position check
            // alone.
            int firstItemLeft = 0;

            boolean toLeft = false;
            if (recyclerView.getChildCount() > 0) {
                View firstChild = recyclerView.getChildAt(0);
                // A first item at least as wide as the view can never be fully visible, so the
                // position check cannot work; instead the view is asked whether it can still
                // scroll toward the start.
                if (firstChild != null && firstChild.getMeasuredWidth() >= recyclerView.getMeasuredWidth()) {
                    return !recyclerView.canScrollHorizontally(-1);
                } else {
                    View firstVisibleChild = recyclerView.getChildAt(0);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstVisibleChild.getLayoutParams();
                    // Offset of the item's slot from the content start. E.g. left 40, margin 8,
                    // inset 16, padding 16 gives 0, meaning the slot sits flush with the padding.
                    firstItemLeft = firstVisibleChild.getLeft() - layoutParams.leftMargin - getItemLeftInset(layoutParams) - recyclerView.getPaddingLeft();
                }
            }

            // Both must hold: item 0, or no item (-1), is the first fully visible position, and
            // its slot begins exactly at the content start.
            if (firstVisibleItemPosition < 1 && firstItemLeft == 0) {
                toLeft = true;
            }

            return toLeft;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // Passing null lets the layout manager allocate one entry per span; only the first
            // span is checked below.
            int[] pos = gridLayoutManager.findFirstCompletelyVisibleItemPositions(null);

            if (pos[0] < 1) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * 判断RecyclerView是否滑动到右边底部
     * 即水平向左的LayoutManager滑动到底部
     *
     * @param recyclerView
     * @return
     */
    public static boolean isToRight(RecyclerView recyclerView) {
        if (recyclerView == null) return false;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {// 没有Item，界面空空如也
            return false;
        }

        if (layoutManager instanceof LinearLayoutManager) {

            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            // Mirrors the wide-item case of isToLeft, asking whether the view can still scroll
            // forward.
            if (lastChild != null && lastChild.getMeasuredWidth() >= recyclerView.getMeasuredWidth()) {
                return !recyclerView.canScrollHorizontally(1);
            } else {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                // At the end only when the adapter's last position is fully visible.
                if (lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1) {
                    return true;
                }
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            int[] pos = gridLayoutManager.findLastCompletelyVisibleItemPositions(null);
            int itemCount = gridLayoutManager.getItemCount();
            int lastItemPos = itemCount - 1;

            // Any span whose last fully visible item is the adapter's last item counts as reaching
            // the end.
            for (int position : pos) {
                if (position == lastItemPos) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reads the non-public mDecorInsets Rect that RecyclerView fills with decoration offsets; any
     * failure, including a null Rect, is printed and yields 0, so the caller's offset then ignores
     * decorations.
     */
    private static int getItemLeftInset(RecyclerView.LayoutParams layoutParams) {
        try {
            // mDecorInsets
            Field decorInsetsField = RecyclerView.LayoutParams.class.getDeclaredField("mDecorInsets");
            decorInsetsField.setAccessible(true);
            return ((Rect) decorInsetsField.get(layoutParams)).left;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
