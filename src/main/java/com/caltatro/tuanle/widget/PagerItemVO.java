package com.caltatro.tuanle.widget;

import android.support.v4.app.Fragment;

/**
 * One page of a TabViewMyCollectPagerAdapter: the tab title and the page.
 */
public class PagerItemVO {
    private String title;
    private Fragment fragment;

    public PagerItemVO(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
