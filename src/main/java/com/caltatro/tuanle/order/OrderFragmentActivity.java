/*
 * Hosts the order tabs: a ViewPager with five fragments, kept in step with a CommonTabLayout,
 * opening on the page given by the "page" intent extra. Four OrderFragments cover statuses 1 to 4,
 * and the fifth page is a WaitEvaOrderFragment. The activity listens on the default EventBus from
 * initMember until onDestroy. An event of type 1 marks every page stale and reloads the visible
 * page straight away; the others reload when they are next shown.
 */
package com.caltatro.tuanle.order;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付：order_status=1
 * 待发货：order_status=2
 * 待收货：order_status=3
 * 已收货：order_status=4
 */
public class OrderFragmentActivity extends BaseActivity {

    CommonTabLayout activityOrderTabLayout;
    ViewPager viewPager;
    // 页卡内容
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MainFragmentAdapter mAdapter;

    // 标签
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order);
        mTvTitle.setText(getResources().getString(R.string.order_my_order));
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // The int becomes each fragment's status. Page order must match the title order below,
        // because a tab index is used directly as a page index.
        mFragmentList.add(new OrderFragment(1));
        mFragmentList.add(new OrderFragment(2));
        mFragmentList.add(new OrderFragment(3));
        mFragmentList.add(new OrderFragment(4));
        mFragmentList.add(new WaitEvaOrderFragment(4));

        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        // One title per page, in the same order as mFragmentList.
        String[] titles = new String[]{getString(R.string.order_pending_payment),
                getString(R.string.order_pending_delivery),
                getString(R.string.order_pending_received),
                getString(R.string.already_received),
                getString(R.string.order_pending_evaluated)};
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title));
        }
        activityOrderTabLayout.setTabData(mTabEntities);
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, where the fragments' lists can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusEntity eventBusEntity) {
        // Events of any other type are ignored.
        if (eventBusEntity.getType() == 1) {
            for (Fragment fragment : mFragmentList) {
                if (fragment instanceof OrderFragment) {
                    ((OrderFragment) fragment).toRefresh();
                } else if (fragment instanceof WaitEvaOrderFragment) {
                    ((WaitEvaOrderFragment) fragment).toRefresh();
                }
            }
            // The page on screen reloads now instead of waiting until it is shown again.
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = mFragmentList.get(currentItem);
            if (fragment instanceof OrderFragment) {
                ((OrderFragment) fragment).getNetData();
            } else if (fragment instanceof WaitEvaOrderFragment) {
                ((WaitEvaOrderFragment) fragment).getNetData();
            }
        }
    }


    @Override
    public void setListener() {
        // This listener and the page listener below keep tab and page in step in both directions.
        activityOrderTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activityOrderTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Defaults to 0, the first tab; the value must lie between 0 and 4 to match a page.
        int page = getIntent().getIntExtra("page", 0);
        viewPager.setCurrentItem(page);
    }
}
