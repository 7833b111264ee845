/*
 * Builds the flash-sale screen. initMember requests the sale session list through SnapBussiness
 * with mHandler, so setHandler must already have created that handler. The reply arrives as
 * message 5002 and is unpacked in doGetTitleSuccess. On a zero result code the server time is kept
 * in currentTime, and initViewPager turns each SnapCurrent into one tab title and one
 * SnapUpFragment in list order, so tab i and page i refer to the same session. The two listeners
 * in setListener keep the tab strip and the pager on the same index in both directions.
 */
package com.caltatro.tuanle.snapup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.MyTabEntity;
import com.caltatro.tuanle.entity.SnapCurrent;
import com.caltatro.tuanle.entity.SnapTitleVO;
import com.caltatro.tuanle.http.SnapBussiness;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.widget.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SnapUpMainActivity extends BaseActivity {

    /**
     * This field and viewPager stay null until ButterKnife.bind in onCreate fills them from the
     * layout.
     */
    @BindView(R.id.tl)
    SlidingTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Fragments and tab entities are appended in the same loop, one of each per session, so equal
     * indices describe the same session; entries are only added, never removed.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private Handler mHandler;
    /**
     * Server-supplied time string from the last successful reply; it is used instead of the device
     * clock to decide whether a session has ended, and it is passed to every fragment.
     */
    private String currentTime;

    @Override
    public void setLayout() {
        setTitle("照山红抢购");
        setContentView(R.layout.activity_snap_up_main);
    }

    @Override
    public void setHandler() {
        // The no-argument Handler attaches to the looper of the thread that runs setHandler, so
        // handleMessage runs there; only what 5002 is acted on, and its obj must be a SnapTitleVO
        // or the cast throws ClassCastException.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 5002:    // 获取数据成功的情况
                        doGetTitleSuccess((SnapTitleVO) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 获取商品数据时候成功的情况
     *
     * @param obj 返回的title数据
     */
    private void doGetTitleSuccess(SnapTitleVO obj) {
        // Any non-zero code leaves the lists and the pager untouched.
        if (0 == obj.getCode()) {   // 成功获取到了数据
            currentTime = obj.getCurrentTime();
            initViewPager(obj.getData());
        }
    }

    @Override
    public void initMember() {
        SnapBussiness.getSnapTitleList(this, mHandler);
    }

    private void initViewPager(List<SnapCurrent> data) {
        // 1. 要初始化tab和fragment
        for (SnapCurrent snapCurrent : data) {
            // 计算时间差，做tab显示
            long startMillis = TimeUtils.string2Millis(snapCurrent.getStartTime());
            long currentMillis = TimeUtils.string2Millis(currentTime);
            // Milliseconds left until the session's end, measured against the server time; a
            // negative value means the end has passed, e.g. end 10:00 and server time 10:05 give
            // -300000. State 2 shows in-progress while left >= 0 and ended otherwise, state 1
            // shows upcoming while left >= 0, and any other state shows ended whatever the time.
            long left = TimeUtils.string2Millis(snapCurrent.getEndTime()) - TimeUtils.string2Millis(currentTime);
            // 2. 正式设置tab文字
            if (2 == snapCurrent.getState()) {
                // 1: 表示即将开始
                // 2: 表示秒杀进行中
                if (0 > left) {
                    // The label is the six characters at indices 10 to 15 of the start time, then
                    // a line break and the status; a start time shorter than 16 characters throws
                    // StringIndexOutOfBoundsException.
                    mTabEntities.add(new MyTabEntity(
                            new SpanUtils()
                                    .append(snapCurrent.getStartTime().substring(10, 16))
                                    .setFontSize(16)
                                    .append("\n")
                                    .append("已结束")
                                    .setFontSize(10)
                                    .create().toString()
                    ));
                } else {
                    // 设置tab文字-- 表示进行中
                    mTabEntities.add(new MyTabEntity(
                            new SpanUtils()
                                    .append(snapCurrent.getStartTime().substring(10, 16))
                                    .setFontSize(16)
                                    .append("\n")
                                    .append("抢购中")
                                    .setFontSize(10)
                                    .create().toString()
                    ));
                }
            } else {
                // 设置tab文字-- 表示准备开始 (any state other than 1 and 2 has ended)
                if (0 > left || 1 != snapCurrent.getState()) {
                    // This test is true for a negative left or for any state other than 1, so only
                    // state 1 with time remaining reaches the upcoming label below.
                    mTabEntities.add(new MyTabEntity(
                            new SpanUtils()
                                    .append(snapCurrent.getStartTime().substring(10, 16))
                                    .setFontSize(16)
                                    .append("\n")
                                    .append("已结束")
                                    .setFontSize(10)
                                    .create().toString()
                    ));
                } else {
                    // 设置tab文字-- 表示即将开始
                    mTabEntities.add(new MyTabEntity(
                            new SpanUtils()
                                    .append(snapCurrent.getStartTime().substring(10, 16))
                                    .setFontSize(16)
                                    .append("\n")
                                    .append("即将开始")
                                    .setFontSize(10)
                                    .create().toString()
                    ));
                }
            }

            // 创建fragment
            Bundle bundle = new Bundle();
            // Each fragment receives its own session and the shared server time, so every page
            // judges time against the same reference.
            bundle.putSerializable("snap", snapCurrent);
            bundle.putString("currentTime", currentTime);
            SnapUpFragment snapUpFragment = new SnapUpFragment();
            // Passing data through setArguments rather than a constructor lets the fragment get
            // its session back when the system recreates it.
            snapUpFragment.setArguments(bundle);
            // 将其添加到fragment集合里面
            mFragmentList.add(snapUpFragment);
        }
        // Page order follows mFragmentList, which is the session order from the reply.
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(
                getSupportFragmentManager(),
                mFragmentList
        );
        // 把实例化好的fragment传给adapter
        viewPager.setAdapter(mainFragmentAdapter);
        // 初始化Tablayout，底部那条横线代表现在所处的tab
        List<String> stringList = new ArrayList<>();
        // Titles are read back from the tab entities, so the titles array stays index-aligned with
        // mFragmentList.
        for (CustomTabEntity tableEntity : mTabEntities) {
            stringList.add(tableEntity.getTabTitle());
        }
        // Java 里列表转数组的标准格式如下，该方法可以接受一个类数组作为输入，这种情况下，列表的所有值都会被置于结构的数组中
        String[] tabs = stringList.toArray(new String[stringList.size()]);
        // The titles array and the pager's page count have the same length because both were
        // filled by the same loop.
        commonTabLayout.setViewPager(viewPager, tabs);
    }

    @Override
    public void setListener() {
        // tablayout改变时候，viewpager对应改变
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected below then calls setCurrentTab
                // with the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // viewpager改变时候，tablayout的position对应改变
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // After a swipe, this keeps the highlighted tab on the page that was selected.
                commonTabLayout.setCurrentTab(arg0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields commonTabLayout and viewPager from the inflated layout.
        ButterKnife.bind(this);
    }

}
