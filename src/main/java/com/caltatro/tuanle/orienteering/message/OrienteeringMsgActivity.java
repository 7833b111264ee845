package com.caltatro.tuanle.orienteering.message;

import android.support.v4.view.ViewPager;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 代购消息: a tab strip over a pager, bound by OrienteeringMsgActivity_ViewBinding.
 */
public class OrienteeringMsgActivity extends BaseActivity {
    SmartTabLayout orientMsgTabLayout;
    ViewPager orientMsgViewPager;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_orienteering_msg);
        mTvTitle.setText("代购消息");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {

    }

    @Override
    public void setListener() {

    }
}
