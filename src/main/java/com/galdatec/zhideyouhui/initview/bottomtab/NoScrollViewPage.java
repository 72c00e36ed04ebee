/*
 * A ViewPager that ignores swipes unless setIsCanScroll(true) is called; while blocked it consumes
 * its own touches without paging and never intercepts, so child views still get theirs.
 */
package com.galdatec.zhideyouhui.initview.bottomtab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 说明: 不滑动的Viewpage
 */
public class NoScrollViewPage extends ViewPager {

    private boolean isCanScroll = false;

    public NoScrollViewPage(Context context) {
        super(context);
    }

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true claims the gesture without passing it to ViewPager, so no drag
            // starts.
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
