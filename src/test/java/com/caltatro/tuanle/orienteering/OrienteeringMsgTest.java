/*
 * Covers the purchase-request message screen: a request is first applied through
 * PurchaseRequestTest so that its 私人订单已提交 message exists, then the screen is opened from the right
 * toolbar button of the my-purchase list. page() switches the pager without animation and returns
 * that page's list. Opening a message shows the request it is about, and on return the unread page
 * has one item fewer while the read page holds the opened message.
 */
package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.orienteering.message.OrienteeringMsgActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The purchase-request messages, opened from 我的代购, unread and read on two tabs; a
 * message opens the request it is about and moves to the read tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrienteeringMsgTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Shows tab i of the messages and returns its list (the pager adds its pages in order). */
    static RecyclerView page(OrienteeringMsgActivity msg, int i) {
        ViewPager pager = msg.findViewById(R.id.orient_msg_view_pager);
        // false skips the scroll animation, so idling alone is enough before the page is read.
        pager.setCurrentItem(i, false);
        StandIn.idle();
        return (RecyclerView) pager.getChildAt(i);
    }

    static OrienteeringMsgActivity open(StandIn standIn, MainFragmentActivity main) {
        MyPurchaseActivity mine = PurchaseListTest.mine(standIn, main);
        StandIn.click(mine.findViewById(R.id.base_tv_right));
        return standIn.follow(mine, OrienteeringMsgActivity.class);
    }

    @Test
    public void listsPurchaseMessagesAndOpensTheRequest() throws Exception {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // Only the new request is wanted here, so its screen is finished right away.
        PurchaseRequestTest.apply(standIn, main, "静音加湿器", "").finish();
        standIn.returnTo(main);

        OrienteeringMsgActivity msg = open(standIn, main);
        assertTrue(StandIn.texts(msg.findViewById(R.id.orient_msg_tab_layout)).containsAll(Arrays.asList("未读", "已读")));
        RecyclerView unread = page(msg, 0);
        // Two unread messages: the one for the request just applied and a 私人订单上新 one.
        assertEquals(2, PurchaseListTest.count(unread));
        assertTrue(StandIn.texts(unread).containsAll(Arrays.asList("私人订单已提交", "私人订单上新")));
        assertEquals(0, PurchaseListTest.count(page(msg, 1)));

        StandIn.click(PurchaseListTest.row(page(msg, 0), "私人订单已提交"));
        PurchaseDetailsActivity details = standIn.follow(msg, PurchaseDetailsActivity.class);
        assertEquals("静音加湿器", PurchaseDetailsTest.text(details, R.id.activity_purchase_details_tv_goods_title));
        assertEquals("正在为您联系厂商", PurchaseDetailsTest.text(details, R.id.activity_purchase_details_tv_status));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_link_layout).getVisibility());
        details.finish();
        standIn.returnTo(msg);
        // Back on the list the opened message has left the unread page.
        assertEquals(1, PurchaseListTest.count(page(msg, 0)));
        assertTrue(StandIn.texts(page(msg, 1)).contains("私人订单已提交"));

        StandIn.click(PurchaseListTest.row(page(msg, 0), "私人订单上新"));
        details = standIn.follow(msg, PurchaseDetailsActivity.class);
        assertEquals("麦饭石不粘炒锅家用", PurchaseDetailsTest.text(details, R.id.activity_purchase_details_tv_goods_title));
    }
}
