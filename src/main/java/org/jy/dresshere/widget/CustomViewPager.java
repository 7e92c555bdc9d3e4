/*
 * A ViewPager whose swiping is switched off until setCanScroll(true). While canScroll is false,
 * both touch hooks return false without reaching ViewPager, so the pager takes no drag and the
 * touches go elsewhere.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止左右滑动的 ViewPager，默认不能滑动，setCanScroll(true) 后可滑动
 */
public class CustomViewPager extends ViewPager {
    private boolean canScroll;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the super call, so ViewPager never even sees the gesture start.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
