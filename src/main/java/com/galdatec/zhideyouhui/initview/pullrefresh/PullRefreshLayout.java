/*
 * Pulls by translating the target RecyclerView rather than laying anything out again.
 * onInterceptTouchEvent records the down position and takes over the gesture once checkPull picks
 * a direction. onTouchEvent then moves the list by a damped finger distance. On release, the
 * translation compared with mTriggerDistance decides between parking the list at that distance
 * with a callback and animating it back to zero. The touch path, the scroll listener and the
 * finish methods share the mRefreshing and mLoadingMore flags. canPull checks those flags, so no
 * gesture is handled while either is set.
 */
package com.galdatec.zhideyouhui.initview.pullrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.galdatec.common.util.SizeUtils;

/**
 * 说明: 下拉刷新、上拉加载布局
 * The first RecyclerView added as a child is the pulled content. At its top a drag down moves it
 * down, at its end a drag up moves it up; released past the trigger distance it stays there and
 * onRefresh or onLoadMore runs until finishRefreshing or finishLoadmore moves it back. Scrolling
 * the list to its end also starts load more. While one of them runs no new pull starts.
 */
public class PullRefreshLayout extends RelativeLayout {

    /**
     * Direction of the current gesture. PULL_NONE also means no direction has been chosen yet, so
     * onTouchEvent keeps calling checkPull until one is.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    /**
     * 拖动阻尼，内容移动手指距离的一半
     */
    private static final float DRAG_RATE = 0.5F;
    private static final int ANIM_DURATION = 200;

    private RecyclerView mTarget;
    private RefreshListenerAdapter mRefreshListener;
    /**
     * System touch slop in pixels. A move must exceed it before a direction is chosen, so small
     * jitters still reach the list as taps or scrolls.
     */
    private final int mTouchSlop;
    /**
     * Both the release threshold and the parked offset for both directions. It is compared with a
     * translation already halved by DRAG_RATE, so the finger must travel twice this distance.
     */
    private final int mTriggerDistance = SizeUtils.dp2px(60);

    private float mDownY;
    private int mPullState = PULL_NONE;
    /**
     * Set by startRefresh and cleared only by finishRefreshing. While it is set, canPull is false
     * and the list stays parked.
     */
    private boolean mRefreshing;
    /**
     * Set by startLoadMore, either from a pull-up release or from the scroll listener, and cleared
     * only by finishLoadmore.
     */
    private boolean mLoadingMore;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mRefreshListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RecyclerView added becomes the target and later ones are ignored. If none
        // is added, canPull stays false and the layout never pulls.
        if (mTarget == null && child instanceof RecyclerView) {
            mTarget = (RecyclerView) child;
            mTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 向上滑动到了列表底部
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        // startLoadMore ignores the call while a refresh or a load is running, so
                        // repeated scroll events at the end start only one load. This path never
                        // translates the list.
                        startLoadMore();
                    }
                }
            });
        }
    }

    private boolean canPull() {
        return mTarget != null && !mRefreshing && !mLoadingMore;
    }

    /**
     * Decides the pull direction once the finger has moved past the touch slop: down only when
     * the list cannot scroll further up, up only when it cannot scroll further down.
     */
    private int checkPull(float y) {
        // Example: with a slop of 8 px, a move from 100 to 110 gives a dy of 10. That counts as a
        // pull down only if the list is already at its top.
        float dy = y - mDownY;
        if (dy > mTouchSlop && !mTarget.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        if (dy < -mTouchSlop && !mTarget.canScrollVertically(1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mPullState = checkPull(ev.getY());
                // Returning true once a direction is chosen sends the rest of the gesture to
                // onTouchEvent, and the child list receives a cancel.
                return mPullState != PULL_NONE;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. over an empty list.
                mDownY = ev.getY();
                mPullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that arrived through ACTION_DOWN in onTouchEvent, where no
                // direction was chosen yet.
                if (mPullState == PULL_NONE) {
                    mPullState = checkPull(ev.getY());
                }
                // Example: a finger 200 px below mDownY gives an offset of 100 px. The clamps stop
                // a pull down from moving the list above its rest position, and a pull up from
                // moving it below.
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                if (mPullState == PULL_DOWN) {
                    mTarget.setTranslationY(Math.max(0, offset));
                } else if (mPullState == PULL_UP) {
                    mTarget.setTranslationY(Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = mTarget.getTranslationY();
                int state = mPullState;
                mPullState = PULL_NONE;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // Example: with a trigger of 180 px, a PULL_DOWN released at 190 px parks the list
                // at 180 and starts a refresh. Released at 150 px, it animates back to 0. A cancel
                // always springs back.
                if (release && state == PULL_DOWN && translation >= mTriggerDistance) {
                    animateTarget(mTriggerDistance);
                    startRefresh();
                } else if (release && state == PULL_UP && translation <= -mTriggerDistance) {
                    animateTarget(-mTriggerDistance);
                    startLoadMore();
                } else {
                    animateTarget(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        if (mRefreshListener != null) {
            mRefreshListener.onLoadMore(this);
        }
    }

    private void animateTarget(float translationY) {
        if (mTarget != null) {
            mTarget.animate().translationY(translationY).setDuration(ANIM_DURATION).start();
        }
    }

    /**
     * 结束刷新，内容回到原位
     */
    public void finishRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            animateTarget(0);
        }
    }

    /**
     * 结束加载更多，内容回到原位
     */
    public void finishLoadmore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            animateTarget(0);
        }
    }
}
