package com.caltatro.tuanle.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of titled pages; the titles are the page titles a tab strip shows.
 */
public class TabViewMyCollectPagerAdapter extends FragmentPagerAdapter {
    private List<PagerItemVO> mList;

    public TabViewMyCollectPagerAdapter(FragmentManager fm, List<PagerItemVO> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }
}
