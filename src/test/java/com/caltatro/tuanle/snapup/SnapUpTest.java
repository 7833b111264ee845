/*
 * Follows the flash sale from the home screen. A strip with a countdown opens the sale screen,
 * whose sessions are pager tabs. The second tab's goods list leads to a goods page that shows the
 * snap-up time left. Each test gets a new StandIn from setUp, and tearDown stops it.
 */
package com.caltatro.tuanle.snapup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SnapUpTest {
    /**
     * Made anew by setUp for every test and stopped by tearDown.
     */
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Home strip with countdown, the sessions as tabs, one session's goods and its snap-up details. */
    @Test
    public void flashSaleFromHome() {
        MainFragmentActivity main = standIn.startApp();
        // The screen texts are joined into one string so that substrings such as "点场" match inside
        // longer labels.
        String home = StandIn.texts(main.getWindow().getDecorView()).toString();
        assertTrue(home, home.contains("限时抢购") && home.contains("点场"));
        RecyclerView strip = main.findViewById(R.id.fragment_index_rcv_xianshi);
        // The home strip holds three flash-sale items.
        assertEquals(3, strip.getAdapter().getItemCount());

        StandIn.click(main.findViewById(R.id.ll_xianshi_layout_view));
        SnapUpMainActivity sale = standIn.follow(main, SnapUpMainActivity.class);
        String tabs = StandIn.texts(sale.getWindow().getDecorView()).toString();
        assertTrue(tabs, tabs.contains("抢购中") && tabs.contains("即将开始") && tabs.contains("已结束"));
        ViewPager pages = sale.findViewById(R.id.vp);
        // Three sessions, one pager page each, matching the three tab labels checked above.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        StandIn.settle();
        // Page 1's fragment is taken from the adapter, not from the pager's children, and its view
        // holds that session's goods list of three items.
        SnapUpFragment running = (SnapUpFragment) ((com.caltatro.tuanle.universal.MainFragmentAdapter) pages.getAdapter())
                .getItem(1);
        RecyclerView goods = running.getView().findViewById(R.id.snap_up_recycler_view);
        assertEquals(3, goods.getAdapter().getItemCount());

        // Tapping the first laid-out card opens its goods page, which shows the "距离结束" countdown.
        StandIn.click(goods.getChildAt(0));
        com.caltatro.tuanle.goods.GoodsDetailsActivity details = standIn.follow(sale, com.caltatro.tuanle.goods.GoodsDetailsActivity.class);
        String shown = StandIn.texts(details.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("距离结束"));
    }
}
