/*
 * Opens the picture viewer directly with an Intent built by
 * ImageDetailsViewPagerActivity.getParam. It checks the one-based position label, the page count
 * and the change of label on paging, and that a tap closes the viewer. The list mixes web
 * addresses with a local file path.
 */
package com.caltatro.tuanle.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.caltatro.tuanle.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsViewPagerActivityTest {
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

    private static ViewPager pager(View v) {
        // Depth-first search of the view tree that returns the first ViewPager found. It returns
        // null when the tree has none, and a caller using the result would then fail.
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The viewer opens on the given picture of the list, counts along and closes on a tap. */
    @Test
    public void showsThePicturesFromTheIntent() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("http://m.shop.example/img/a.png",
                "/storage/emulated/0/b.png", "http://m.shop.example/img/c.png"));
        ImageDetailsViewPagerActivity viewer = standIn.open(ImageDetailsViewPagerActivity.class, new Intent()
                .putExtra("photoParam", (Serializable) ImageDetailsViewPagerActivity.getParam(photos, 1)));
        assertTrue(StandIn.texts(viewer.getWindow().getDecorView()).contains("2/3"));
        ViewPager pager = pager(viewer.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // idle lets the page change reach the label, which then reads "3/3" for index 2.
        StandIn.idle();
        assertTrue(StandIn.texts(viewer.getWindow().getDecorView()).contains("3/3"));
        // A tap on a laid-out page marks the viewer as finishing.
        StandIn.click(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());
    }
}
