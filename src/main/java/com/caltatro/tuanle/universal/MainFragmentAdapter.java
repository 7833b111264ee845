package com.caltatro.tuanle.universal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of pages. Being a FragmentPagerAdapter, it tells each page when
 * it becomes the visible one, which is what BaseFragment.onVisibleDo runs on.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
