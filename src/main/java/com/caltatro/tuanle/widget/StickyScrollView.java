package com.caltatro.tuanle.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scrolling container of the details pages. The pages use it as a NestedScrollView: they
 * show or hide it and listen to its scrolling through setOnScrollChangeListener.
 */
public class StickyScrollView extends NestedScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
