/*
 * Wraps ViewPager so that setSlidingEnable(false) turns off swiping: both touch hooks then report
 * every event as unhandled. setCurrentItem is not overridden, so code can still change the page.
 */
package com.caltatro.tuanle.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off, so that only its tabs change the page.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean slidingEnable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        this.slidingEnable = slidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With sliding off, the && short-circuits and super is never called, so ViewPager starts
        // no drag and the page's children get the touch.
        return slidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onTouchEvent(ev);
    }
}
