/*
 * Builds a four-page pager with swipe paging turned off, so only the tab strip moves it, through
 * onTabSelect or through setCurrentPage. initMember uses the views that setLayout found, so
 * setLayout has to run before it. setListener then connects tab selection to the pager.
 */
package com.caltatro.tuanle.universal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.classify.OldClassifyFragment;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.home.HomeFragment;
import com.caltatro.tuanle.personal.PersonalFragment;
import com.caltatro.tuanle.shopping.ShopCartFragment;
import com.caltatro.tuanle.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 主界面: the tabs Home, Category, Cart and Me. Every other screen returns here.
 */
public class MainFragmentActivity extends BaseActivity {
    private CommonTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * The order of pages here is the tab order: index 0 home, 1 category, 2 cart, 3 personal.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void setLayout() {
        hideTitleBar();
        setContentView(R.layout.activity_main);
        mTabLayout = findViewById(R.id.main_tab_layout);
        mViewPager = findViewById(R.id.main_view_pager);
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void initMember() {
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new OldClassifyFragment());
        mFragmentList.add(new ShopCartFragment());
        mFragmentList.add(new PersonalFragment());
        mViewPager.setSlidingEnable(false);
        // The limit equals the page count, so all four fragments stay attached and switching tabs
        // does not rebuild a page.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Titles map to pages by position, so main_tabs needs four entries in the same order as
        // mFragmentList.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabEntities.add(new TabEntity(title));
        }
        mTabLayout.setTabData(tabEntities);
    }

    @Override
    public void setListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the slide animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Sets both, because outside onTabSelect nothing else moves the pager to match the strip.
     */
    public void setCurrentPage(int page) {
        mTabLayout.setCurrentTab(page);
        mViewPager.setCurrentItem(page, false);
    }

    /**
     * The Home and Category tabs start the scanner for this activity (request 1000).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is shown; a cancelled scan or another request
        // code does nothing beyond the super call.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            Toast(data.getStringExtra("codeContent"));
        }
    }
}
