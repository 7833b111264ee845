package com.caltatro.tuanle.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager inside a scrolling page whose height follows one page: the pages hand it their
 * content view with setObjectForPosition, and the pager is as tall as the content of the page
 * last named by resetHeight (the first page until then).
 */
public class CustomViewPager extends ViewPager {
    private SparseArray<View> mPageViews = new SparseArray<>();
    private int mHeightPosition = 0;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers the view whose height the pager takes while the page at position is shown.
     */
    public void setObjectForPosition(View view, int position) {
        mPageViews.put(position, view);
        if (position == mHeightPosition) {
            requestLayout();
        }
    }

    /**
     * Makes the pager as tall as the content of the page at position.
     */
    public void resetHeight(int position) {
        mHeightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mPageViews.get(mHeightPosition);
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
