/*
 * Adds a rubber-band pull to a horizontal scroll view. Once an inner view is supplied, dragging
 * while scrolled to either end shifts that view sideways by half the finger movement, and lifting
 * the finger animates it back. mNeedAnima links the two phases: the first edge move only arms it,
 * and it is cleared when the return animation ends. Every event is still passed on to the normal
 * scroll handling.
 */
package com.galdatec.zhideyouhui.initview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 回弹效果Layout
 *
 */

public class OverScrollLayout extends HorizontalScrollView {

    private View mInnerView;// 需要回弹的内部控件
    private float downX;// 上一次触摸的X坐标
    private boolean mNeedAnima = false;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns off the built-in edge effect so only this class's own pull is shown.
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
    }

    public void setInnerView(View innerView) {
        mInnerView = innerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mInnerView == null) {
            return super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mNeedAnima) {
                        animation();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = ev.getX();
                    // The cast applies before halving, so the pull moves at half finger speed with
                    // integer truncation. A 21 px drag to the right gives -21 / 2 = -10 and shifts
                    // the view 10 px right.
                    int deltaX = (int) (downX - moveX) / 2;
                    downX = moveX;
                    if (isNeedMove()) {
                        if (!mNeedAnima) {
                            mNeedAnima = true;
                            break;
                        }
                        mInnerView.layout(mInnerView.getLeft() - deltaX, mInnerView.getTop(),
                                mInnerView.getRight() - deltaX, mInnerView.getBottom());
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * mInnerView 左右侧边框贴着屏幕边框
     */
    private boolean isNeedMove() {
        int offset = mInnerView.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        // Also true when the inner view is narrower than this view, because scrollX then stays 0.
        return scrollX == 0 || scrollX == offset;
    }

    /**
     * 手指松开, View回弹的动画
     */
    private void animation() {
        // Translates the view so its left edge visually returns to its left padding; a left of 60
        // with padding 0 slides by -60 over 200 ms.
        int leftPadding = mInnerView.getPaddingLeft();
        int curLeft = mInnerView.getLeft();
        //使子View弹回屏幕左边界
        mInnerView.animate()
                .translationX(-(curLeft - leftPadding))
                .setDuration(200)
                .withEndAction(() -> {
                    //动画结束
                    mInnerView.setTranslationX(0);
                    // Dropping the translation and requesting layout puts the view back where its
                    // parent lays it out, replacing the manual layout offsets. Clearing the flag
                    // lets the next edge drag arm the pull again.
                    mInnerView.requestLayout();
                    mNeedAnima = false;
                })
                .start();
    }
}
