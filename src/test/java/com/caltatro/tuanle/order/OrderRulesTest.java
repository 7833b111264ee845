/*
 * Checks that the order screens show the server's refusals: each test reaches a row or screen
 * through OrderJobsTest's helpers, changes the same order or refund through the request classes
 * with a separate StandIn.Recorder, calls next() on it, and only then taps the screen's own
 * button. The screen still shows the old state, so its request is refused, and the test reads that
 * refusal from the latest toast. The order or refund id always comes from the data the screen
 * holds, so the side request and the tap hit the same record.
 */
package com.caltatro.tuanle.order;

import static com.caltatro.tuanle.order.OrderJobsTest.confirmDialog;
import static com.caltatro.tuanle.order.OrderJobsTest.list;
import static com.caltatro.tuanle.order.OrderJobsTest.orders;
import static com.caltatro.tuanle.order.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The server's refusals shown to the user, when the order or refund changed in the
 * meantime (done here through the request classes, as another device would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderRulesTest {
    /**
     * Started before each test and stopped after it, as in OrderJobsTest.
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

    @Test
    public void cancellingAnOrderNoLongerUnpaidIsRefused() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // The seeded account has no unpaid order, so one is placed first.
        OrderJobsTest.placeOrder(standIn, main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_payment);
        RecyclerView unpaid = list(orders, 0);
        // Row 0's order is read from the adapter's data, so the side request cancels the very
        // order shown.
        String id = ((TOrders) ((OrderAdapter) unpaid.getAdapter()).getData().get(0)).getId();
        StandIn.Recorder elsewhere = new StandIn.Recorder();
        // Cancels through the request class with the recorder in the screen's place, so the
        // screen's list is not updated.
        OrderBussniess.orderCancel(orders, elsewhere, id);
        elsewhere.next();

        // The row still offers 取消订单 because the list was not reloaded.
        StandIn.click(row(unpaid, 0).findViewById(R.id.item_order_tv_operation_one));
        confirmDialog();
        assertEquals("只有待付款的订单可以取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingAReceiptTwiceIsRefused() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_received);
        RecyclerView shipped = list(orders, 2);
        String id = ((TOrders) ((OrderAdapter) shipped.getAdapter()).getData().get(0)).getId();
        StandIn.Recorder elsewhere = new StandIn.Recorder();
        // Confirms receipt elsewhere; the screen's second confirmation then gets 订单尚未发货.
        OrderBussniess.confirmReceive(orders, elsewhere, id);
        elsewhere.next();

        StandIn.click(row(shipped, 0).findViewById(R.id.item_order_tv_operation_two));
        confirmDialog();
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluatingAnOrderTwiceIsRefused() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_evaluated);
        StandIn.click(row(list(orders, 4), 0).findViewById(R.id.item_order_tv_operation_two));
        OrderEvaluateActivity evaluate = standIn.follow(orders, OrderEvaluateActivity.class);
        // The evaluate screen carries its order as a serialized TOrders extra under "order".
        String id = ((TOrders) evaluate.getIntent().getSerializableExtra("order")).getId();
        StandIn.Recorder elsewhere = new StandIn.Recorder();
        // Evaluates the same order id elsewhere, with an empty map where the photos would go.
        Bussniess.goodOrderEvaluate(evaluate, elsewhere, id, "好", "", 5, 5, new HashMap<>());
        elsewhere.next();

        ((EditText) evaluate.findViewById(R.id.activity_order_evaluate_et_content)).setText("再评一次");
        // Content is filled so the screen's own empty-content check passes and the request is
        // sent.
        StandIn.click(evaluate.findViewById(R.id.base_tv_right));
        assertEquals("该订单不能评价", ShadowToast.getTextOfLatestToast());
        // A refused evaluation leaves the evaluate screen open.
        assertFalse(evaluate.isFinishing());
    }

    @Test
    public void cancellingARefundAlreadyCancelledIsRefused() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_rl_order);
        OrderJobsTest.refundLine(standIn, orders, 0);
        orders.finish();
        standIn.returnTo(main);
        StandIn.click(main.findViewById(R.id.fragment_personal_ll_refund));
        OrderRefundActivity refunds = standIn.follow(main, OrderRefundActivity.class);
        RecyclerView rows = refunds.findViewById(R.id.fragment_order_list_rcv);
        StandIn.click(row(rows, 0));
        RefundDetailsActivity details = standIn.follow(refunds, RefundDetailsActivity.class);
        // The id of the refund record in row 0, the one the details screen shows.
        String id = ((RefundListResultVO.RefundsBean) ((RefundAdapter) rows.getAdapter()).getData().get(0)).getId();
        StandIn.Recorder elsewhere = new StandIn.Recorder();
        // Cancelled elsewhere; the details screen still offers 取消申请, and its request is refused.
        OrderBussniess.orderRefundCancel(details, elsewhere, id);
        elsewhere.next();

        StandIn.click(details.findViewById(R.id.activity_order_details_tv_operation));
        confirmDialog();
        assertEquals("退款已在处理中，不能取消", ShadowToast.getTextOfLatestToast());
    }
}
