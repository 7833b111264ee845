/*
 * Shows the user's voucher orders as five swipeable pages, one per order status, with a tab strip
 * kept in step with the pager in both directions. initMember builds the fragments, the adapter and
 * the tab titles in the same order, so tab i and page i refer to the same fragment. setListener
 * links tabs and pages and opens the page given by the launching intent. While the activity lives
 * it is subscribed to EventBus, and a type-3 event makes every page refresh.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.content.Intent;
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
 *   我的订单 -- 管理套餐订单 IPC
 */
public class MyVoucherActivity extends BaseActivity {

    /**
     * Neither view is assigned in this class; both must be set before initMember runs, or
     * setAdapter and setTabData throw NullPointerException.
     */
    ViewPager viewPager;
    CommonTabLayout activityOrderTabLayout;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MainFragmentAdapter mAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order);
        mTvTitle.setText(R.string.voucher_my_voucher);
    }

    @Override
    public void initMember() {

        // The status strings are not the page positions: page 3 uses "5" and page 4, the refund
        // page, uses "4"; keep this list and mTitles in the same order.
        mFragmentList.add(new VoucherFragment("1"));   //待付款
        mFragmentList.add(new VoucherFragment("2"));   //待使用
        mFragmentList.add(new VoucherFragment("3"));    //待评价
        mFragmentList.add(new VoucherFragment("5"));  //已评价
        mFragmentList.add(new VoucherRefundFragment("4"));  //退款/售后

        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        String[] mTitles = {getString(R.string.order_pending_payment), getString(R.string.voucher_pending_used),
                getString(R.string.order_pending_evaluated), getString(R.string.order_already_evaluated), getString(R.string.order_refund_after_sale)};

        for (String s:mTitles){
            mTabEntities.add(new TabEntity(s));
        }

        activityOrderTabLayout.setTabData(mTabEntities);

        // Registered here and unregistered in onDestroy; EventBus throws if the same instance
        // registers twice, so initMember must run only once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {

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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activityOrderTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 根据状态 跳转不同的 viewpager
        Intent intent = getIntent();
        // Defaults to the first page, and ViewPager clamps an out-of-range index, so a page extra
        // of 7 opens index 4. This runs after addOnPageChangeListener, so the page change also
        // selects the matching tab.
        int index = intent.getIntExtra("page", 0);
        viewPager.setCurrentItem(index);

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusEntity entity){

        // Only type 3 is handled: each fragment gets toRefresh, then the page on screen is also
        // asked to reload right away through getNetData.
        if (entity.getType() == 3) {
            for (Fragment fragment:mFragmentList){
                if (fragment instanceof VoucherFragment){
                    ((VoucherFragment) fragment).toRefresh();
                }else if (fragment instanceof VoucherRefundFragment){
                    ((VoucherRefundFragment) fragment).toRefresh();
                }
            }
            // The index is always valid for mFragmentList because the adapter was built from that
            // same list.
            int index = viewPager.getCurrentItem();
            Fragment fragment = mFragmentList.get(index);
            if (fragment instanceof VoucherFragment){
                ((VoucherFragment)fragment).getNetData();
            }else if (fragment instanceof VoucherRefundFragment){
                ((VoucherRefundFragment)fragment).getNetData();
            }
        }


    }

}
