/*
 * Checks the Category tab's alliance page against the test server. The test opens the launcher,
 * switches to tab 1 and then to page 1 of its inner pager. It checks that the category names and
 * rows are shown, then taps a category title and one of its grid cells. Each tap must start
 * IPCShopListActivity with a categoryId extra.
 */
package com.caltatro.tuanle.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.ipcshop.IPCShopListActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YiyeFragmentTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        // Each test gets a fresh server; tearDown stops it and destroys the activities it opened.
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The Category tab's alliance page lists the group-buy categories; a title or a grid cell opens the shop list. */
    @Test
    public void alliancePageOpensShopLists() {
        MainFragmentActivity main = standIn.startApp();
        main.setCurrentPage(1);
        // Settling after each page switch lets the page's requests answer before anything is read.
        StandIn.settle();
        ((ViewPager) main.findViewById(R.id.fragment_classify_viewpager)).setCurrentItem(1, false);
        StandIn.settle();
        List<String> shown = StandIn.texts(main.getWindow().getDecorView());
        // texts() only collects views that are shown, so this also proves the page is on screen.
        assertTrue(shown.toString(), shown.contains("美食") && shown.contains("火锅") && shown.contains("丽人"));
        RecyclerView types = main.findViewById(R.id.fragment_yiye_rcv);
        // The server serves three top-level categories.
        assertEquals(3, types.getAdapter().getItemCount());

        StandIn.click(types.getChildAt(0).findViewById(R.id.item_yiye_tv_title));
        // getNextStartedActivity takes the intent off the queue, so the grid-cell check below sees
        // only its own start.
        Intent list = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(IPCShopListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("categoryId"));
        ViewGroup grid = types.getChildAt(0).findViewById(R.id.item_yiye_gridview_item);
        StandIn.click(grid.getChildAt(0).findViewById(R.id.item_yiye_item_tv_title));
        Intent sub = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(IPCShopListActivity.class.getName(), sub.getComponent().getClassName());
        // A grid cell sends its sub-category's id, not the id of the row it sits in.
        assertTrue(!"1".equals(sub.getStringExtra("categoryId")));
    }
}
