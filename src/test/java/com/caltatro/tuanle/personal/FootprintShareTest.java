/*
 * Drives the browsing-history and shares screens end to end under Robolectric, with a fresh
 * StandIn started before each test and stopped after it, so no state crosses tests. Both tests
 * sign in, reach a list screen through openFromMe, and then read the ExpandableListView's adapter
 * directly rather than the laid-out rows, so the counts do not depend on which groups are expanded
 * or on screen size. Each deletion and clear is checked twice: once on the live list, and again
 * after finishing and reopening the screen, which shows the change is stored and not only held in
 * the old adapter.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Browsing history and my shares, opened from the Me tab; grouped by day, paged,
 * edited (select and delete), cleared, and a goods item opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintShareTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Sums getChildrenCount over every group, giving the total number of entries however they are
     * split into days. An adapter with no groups yields 0, which the checks after clearing rely
     * on.
     */
    static int children(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        int n = 0;
        for (int g = 0; g < a.getGroupCount(); g++) n += a.getChildrenCount(g);
        return n;
    }

    /** The row the adapter gives for the first child of the first group. */
    static View firstChild(ExpandableListView list) {
        // Passing null as convertView makes the adapter build a new row instead of reusing one.
        // The tests click views inside this row, so they rely on the adapter setting its listeners
        // on the row it returns.
        return list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        // Works only when the latest dialog shown is a MaterialDialog. The cast throws
        // ClassCastException for any other dialog, so callers must trigger a MaterialDialog first.
        StandIn.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /**
     * Switches to page 3 first so that the clicked row belongs to the shown Me page. follow then
     * returns the started activity of the requested class. This is static so other tests can reach
     * both lists the same way.
     */
    static <T extends android.app.Activity> T openFromMe(StandIn standIn, MainFragmentActivity main, int rowId, Class<T> cls) {
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(rowId));
        return standIn.follow(main, cls);
    }

    @Test
    public void footprintsGroupedDeletedClearedAndOpened() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        MyFootprintActivity foot = openFromMe(standIn, main, R.id.fragment_personal_rl_foot, MyFootprintActivity.class);
        ExpandableListView list = foot.findViewById(R.id.footer_expendable_list);
        // one group per day, headed by the date
        assertTrue(list.getExpandableListAdapter().getGroupCount() >= 1);
        assertTrue(((android.widget.TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list)
                .findViewById(R.id.footprint_tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        // Three is the signed-in account's starting history. The later expectations follow from
        // it: ticking and deleting one entry leaves 3 − 1 = 2.
        assertEquals(3, children(list));
        List<String> texts = StandIn.texts(foot.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("每日坚果混合果仁礼盒") && texts.contains("编辑") && texts.contains("清空"));

        // edit: tick one and delete it
        StandIn.click(foot.findViewById(R.id.base_tv_right));
        assertEquals(View.VISIBLE, foot.findViewById(R.id.activity_my_footprint_ll_bottom).getVisibility());
        StandIn.click(firstChild(list).findViewById(R.id.check_box));
        StandIn.click(foot.findViewById(R.id.tv_delete));
        confirm();
        // The live list already shows 3 − 1 = 2 right after confirming, before any reload.
        assertEquals(2, children(list));
        foot.finish();
        standIn.returnTo(main);
        // Reopening builds a new activity, so the 2 checked below must come from the stored
        // history, not from the old adapter.
        foot = openFromMe(standIn, main, R.id.fragment_personal_rl_foot, MyFootprintActivity.class);
        list = foot.findViewById(R.id.footer_expendable_list);
        assertEquals(2, children(list));

        // open the newest remaining goods item
        StandIn.click(firstChild(list));
        GoodsDetailsActivity goods = standIn.follow(foot, GoodsDetailsActivity.class);
        assertTrue(StandIn.texts(goods.getWindow().getDecorView()).contains("真无线蓝牙耳机降噪版"));
        goods.finish();
        standIn.returnTo(foot);

        // clear all
        StandIn.click(foot.findViewById(R.id.base_ib_right_left));
        confirm();
        texts = StandIn.texts(foot.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("您还未看过任何商品") && !texts.contains("编辑"));
        foot.finish();
        standIn.returnTo(main);
        foot = openFromMe(standIn, main, R.id.fragment_personal_rl_foot, MyFootprintActivity.class);
        // A cleared history must stay empty on reopening. children returns 0 both for no groups
        // and for groups with no children.
        assertEquals(0, children((ExpandableListView) foot.findViewById(R.id.footer_expendable_list)));
    }

    /** Pulls the list up at its end, as a finger would, to load the next page. */
    static void pullUp(View refresh, ExpandableListView list) {
        // Scrolls to the last row, so that a pull up is treated as a request for the next page
        // rather than as an ordinary scroll.
        list.setSelection(list.getCount() - 1);
        // Gives the refresh view an exact 480×800 size and layout. Without this it has no size for
        // the touch events to act on.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // Touch goes down at y=600. It then moves upward in 40-pixel steps from 560 to 200, which
        // is ten moves, and lifts at y=200, for a 400-pixel pull. settle then lets the page load
        // finish before callers count.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 600, 0));
        for (int y = 560; y >= 200; y -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 200, 0));
        StandIn.settle();
    }

    @Test
    public void sharesGroupedPagedDeletedClearedAndOpened() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // 21 more shares today, as the goods page's share button records them
        StandIn.Recorder shared = new StandIn.Recorder();
        for (int i = 0; i < 21; i++) {
            UserBussniess.shareAdd(main, shared, String.valueOf(1001 + i % 12));
            shared.next();
        }
        MyShareActivity share = openFromMe(standIn, main, R.id.fragment_personal_rl_share, MyShareActivity.class);
        ExpandableListView list = share.findViewById(R.id.footer_expendable_list);
        // Only the first page is loaded: 20 of the 23 shares.
        assertEquals(20, children(list));
        pullUp(share.findViewById(R.id.footer_smart_refresh), list);
        // today's 21 form the first day; the seeded two of three days ago come in later groups
        assertEquals(23, children(list));
        // All 21 of today's shares fall into group 0.
        assertEquals(21, list.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(list.getExpandableListAdapter().getGroupCount() >= 2);

        StandIn.click(firstChild(list));
        GoodsDetailsActivity goods = standIn.follow(share, GoodsDetailsActivity.class);
        goods.finish();
        standIn.returnTo(share);

        // select all, untick one, delete the rest
        StandIn.click(share.findViewById(R.id.base_tv_right));
        // Selecting all and then unticking the first child must clear the select-all box. The
        // delete then removes 23 − 1 = 22 entries and leaves the 1 that is checked below.
        StandIn.click(share.findViewById(R.id.all_chekbox));
        StandIn.click(firstChild(list).findViewById(R.id.check_box));
        assertTrue(!((CheckBox) share.findViewById(R.id.all_chekbox)).isChecked());
        StandIn.click(share.findViewById(R.id.tv_delete));
        confirm();
        assertEquals(1, children(list));
        share.finish();
        standIn.returnTo(main);
        // The single remaining share must still be there after reopening, so the deletion was
        // stored.
        share = openFromMe(standIn, main, R.id.fragment_personal_rl_share, MyShareActivity.class);
        list = share.findViewById(R.id.footer_expendable_list);
        assertEquals(1, children(list));

        StandIn.click(share.findViewById(R.id.base_ib_right_left));
        confirm();
        assertTrue(StandIn.texts(share.getWindow().getDecorView()).contains("您还未分享任何商品"));
    }
}
