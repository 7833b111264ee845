package com.caltatro.tuanle.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Scrollable tab strip over a ViewPager, with an indicator under the selected tab. The strip
 * itself is SmartTabLayout's (it works with this app's support ViewPager); this class adds the
 * calls the screens make: titles given as an array, a select/reselect listener and
 * setCurrentTab.
 */
public class SlidingTabLayout extends SmartTabLayout {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One tab per page of the pager, titled with the adapter's page titles.
     */
    @Override
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        super.setViewPager(viewPager);
    }

    /**
     * One tab per page of the pager, tab i titled titles[i].
     */
    public void setViewPager(ViewPager viewPager, final String[] titles) {
        setCustomTabView(new TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return createDefaultTabView(titles[position]);
            }
        });
        setViewPager(viewPager);
    }

    /**
     * A tap on a tab other than the current one is reported as onTabSelect, a tap on the current
     * one as onTabReselect. Either way the strip then moves the pager to that page.
     */
    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (mViewPager != null && position == mViewPager.getCurrentItem()) {
                    listener.onTabReselect(position);
                } else {
                    listener.onTabSelect(position);
                }
            }
        });
    }

    /**
     * Selects a tab by showing its page; the indicator follows the pager.
     */
    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
    }
}
