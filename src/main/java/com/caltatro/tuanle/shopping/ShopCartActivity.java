/*
 * Hosts the shopping cart as a single ShopCartFragment, created with true, inside a ViewPager,
 * with the title bar hidden. initMember builds a one-element fragment list and gives it to
 * MainFragmentAdapter through the support fragment manager, so the pager has exactly one page and
 * nothing to swipe to.
 */
package com.caltatro.tuanle.shopping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;

import java.util.ArrayList;

public class ShopCartActivity extends BaseActivity {

    /**
     * The pager that initMember fills with the single-page adapter.
     */
    ViewPager activityShopcartVp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shopcart);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ShopCartFragment(true));
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(),fragmentList);
        activityShopcartVp.setAdapter(adapter);
    }

    @Override
    public void setListener() {

    }
}
