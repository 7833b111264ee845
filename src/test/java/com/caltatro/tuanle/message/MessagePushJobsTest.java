/*
 * Tests the message centre and JPush messages against standIn's server under Robolectric. Messages
 * are added with the app's own UserBussniess.msgAdd request, the centre is opened from the home
 * tab's message button, and the unread count is read from the QBadgeView next to that button, from
 * SPUtils and from the lists. The first test pages the list, opens an order message and checks
 * that it comes back read; the second delivers a custom message by broadcast and checks the
 * notification and counts it brings.
 */
package com.caltatro.tuanle.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.entity.TMessage;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.order.OrderDetailsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import q.rorbin.badgeview.QBadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

/** The message centre, and push messages reaching the app. */
@RunWith(RobolectricTestRunner.class)
public class MessagePushJobsTest {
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
     * Finds the badge among the message button's siblings and returns its number, or 0 when no
     * badge view is there.
     */
    private static int unreadBadge(MainFragmentActivity main) {
        android.view.ViewGroup parent = (android.view.ViewGroup) main.findViewById(R.id.secondphase_fragment_index_iv_add).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof QBadgeView) return ((QBadgeView) parent.getChildAt(i)).getBadgeNumber();
        }
        return 0;
    }

    /**
     * Signed in, the home tab's message button opens the message centre.
     */
    private MessageActivity openMessages(MainFragmentActivity main) {
        main.setCurrentPage(0);
        StandIn.click(main.findViewById(R.id.secondphase_fragment_index_iv_add));
        return standIn.follow(main, MessageActivity.class);
    }

    @Test
    public void messageCentrePagesMarksReadAndOpensTheOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // 17 more messages from the app's own request: 22 in all, two pages of 20
        StandIn.Recorder r = new StandIn.Recorder();
        for (int i = 0; i < 17; i++) {
            UserBussniess.msgAdd(main, r, "", "活动通知" + i, "", "0", "8");
            // r.next() is called after every request, before the next one is sent.
            r.next();
        }
        MessageActivity messages = openMessages(main);
        RecyclerView list = messages.findViewById(R.id.msg_recycler_view);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        // The list first loads one page of 20.
        assertEquals(20, adapter.getItemCount());
        // Scrolling far past the end brings in the second page; settle waits for it, adding the
        // last 2.
        list.scrollBy(0, 100000);
        StandIn.settle();
        assertEquals(22, adapter.getItemCount());

        int order = -1;
        // The loop keeps overwriting order, so it ends on the last message of type 1; that message
        // has state 1 before it is opened and 2 once read.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getType() == 1) order = i;
        }
        TMessage.ListBean item = adapter.getItem(order);
        assertEquals(1, item.getState());
        // The row is scrolled into view and the main looper idled so that its view holder exists
        // to click.
        list.scrollToPosition(order);
        StandIn.idle();
        StandIn.click(list.findViewHolderForAdapterPosition(order).itemView);
        OrderDetailsActivity details = standIn.follow(messages, OrderDetailsActivity.class);
        // The message's objId is passed as the orderId extra and shown as the order number.
        assertEquals(item.getObjId(), details.getIntent().getStringExtra("orderId"));
        assertEquals(item.getObjId(), ((android.widget.TextView) details.findViewById(R.id.activity_order_details_tv_order_num))
                .getText().toString());
        details.finish();
        standIn.returnTo(messages);
        messages.finish();
        standIn.returnTo(main);
        // After one message is read the badge shows 4, one below the 5 seen right after sign-in in
        // the push test.
        assertEquals(4, unreadBadge(main));

        // read back from the server: the message is read now
        MessageActivity again = openMessages(main);
        MessageAdapter reread = (MessageAdapter) ((RecyclerView) again.findViewById(R.id.msg_recycler_view)).getAdapter();
        for (TMessage.ListBean m : reread.getData()) {
            // Messages are matched by id, so the reread list may be in any order.
            if (m.getId() == item.getId()) assertEquals(2, m.getState());
        }
    }

    @Test
    public void pushMessageShowsANotificationAndUpdatesTheUnreadCount() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        assertEquals("13800138000", cn.jpush.android.api.JPushInterface.currentAlias());
        // Right after sign-in the badge shows 5 unread.
        assertEquals(5, unreadBadge(main));

        // the server holds a new message, and JPush delivers a custom message about it
        StandIn.Recorder r = new StandIn.Recorder();
        UserBussniess.msgAdd(main, r, "", "发货通知", "", "0", "8");
        r.next();
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast uses JPush's received-message action, addressed to the app's own package
        // and category; its text carries a bold tag.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "您的订单已<b>发货</b>");
        app.sendBroadcast(push);
        // settle lets the broadcast be handled before the notification and counts are checked.
        StandIn.settle();

        ShadowNotificationManager nm = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification is raised; its text has the bold tags removed, and its content
        // intent opens MessageActivity.
        assertEquals(1, nm.size());
        android.app.Notification n = nm.getAllNotifications().get(0);
        assertEquals("您的订单已发货", n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertEquals(MessageActivity.class.getName(),
                Shadows.shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The unread count stored under unReadMsgCount rises to 6, matching the six messages
        // listed and the badge.
        assertEquals(6, SPUtils.getInstance().getInt("unReadMsgCount"));
        MessageActivity messages = openMessages(main);
        assertEquals(6, ((RecyclerView) messages.findViewById(R.id.msg_recycler_view)).getAdapter().getItemCount());
        messages.finish();
        standIn.returnTo(main);
        assertEquals(6, unreadBadge(main));
    }
}
