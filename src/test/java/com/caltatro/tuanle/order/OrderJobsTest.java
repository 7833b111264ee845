/*
 * Drives the order screens end to end under Robolectric: each test starts the app through StandIn,
 * signs in, opens the orders pager from an entry on the Me tab, then taps rows, action buttons and
 * dialogs and reads the outcome from window texts, toasts and adapter counts. The static helpers
 * are shared with OrderRulesTest and are meant to be chained: orders() opens the pager, tab()
 * moves and settles it, list() and row() reach one page's RecyclerView and a bound row, and
 * confirmDialog() presses the positive button of the dialog opened last. setUp starts a new
 * StandIn before every test and tearDown stops it.
 */
package com.caltatro.tuanle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.shopping.ConfirmOrderActivity;
import com.caltatro.tuanle.shopping.ConfirmPayActivity;
import com.caltatro.tuanle.universal.LogisticsWebViewActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The mall orders of the demo account (seeded with a shipped and a received
 * order), reached from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderJobsTest {
    /**
     * Started anew for each test; its startApp, signIn, follow and returnTo calls carry a test
     * from one activity to the next.
     */
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed assertion, so the StandIn is always stopped before
        // the next test's setUp.
        standIn.stop();
    }

    /**
     * Reads texts from the activity's whole decor view, so toolbar, tabs and every pager page are
     * included; tests compare with contains or containsAll, so order and extra texts do not
     * matter.
     */
    static List<String> screen(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /** Signs in and opens My orders from the given view of the Me tab. */
    static OrderFragmentActivity orders(StandIn standIn, MainFragmentActivity main, int viewId) {
        // Page 3 of the main pager is the Me tab; findViewById below searches that page's views,
        // so it is switched to and settled first.
        main.setCurrentPage(3);
        StandIn.settle();
        StandIn.click(main.findViewById(viewId));
        // follow returns the OrderFragmentActivity that the click started; pagerSettles then lets
        // its first page load before any test reads it.
        OrderFragmentActivity orders = standIn.follow(main, OrderFragmentActivity.class);
        pagerSettles();
        return orders;
    }

    /** Lets animations end (they run on the looper's clock) and the requests answer. */
    static void pagerSettles() {
        // One second of looper time lets the pager and dialog animations finish before
        // StandIn.settle runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.settle();
    }

    /** Taps the status tab of the given index. */
    static void tab(OrderFragmentActivity orders, int i) {
        // The tab layout's first child holds one view per status, so i picks a tab by position:
        // the tests use 0 for unpaid, 2 for shipped, 3 for received and 4 for awaiting evaluation.
        StandIn.click(((ViewGroup) orders.activityOrderTabLayout.getChildAt(0)).getChildAt(i));
        // the pager scrolls to the page frame by frame, as drawing would drive it
        for (int frame = 0; frame < 40; frame++) {
            // 40 frames of 16 ms give 640 ms of looper time; calling computeScroll after each one
            // advances the pager's scroller, since no drawing happens here to call it.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            orders.viewPager.computeScroll();
        }
        pagerSettles();
    }

    static RecyclerView list(OrderFragmentActivity orders, int page) {
        // This relies on getItem returning the fragment already attached to the pager; its
        // getView() is null until the page has been created, so the page must have been shown and
        // settled through orders() or tab() first.
        Fragment f = ((MainFragmentAdapter) orders.viewPager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.fragment_order_list_rcv);
    }

    static View row(RecyclerView rv, int position) {
        // Idling first lets a pending layout bind the row; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, which would throw here.
        StandIn.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirmDialog() {
        // Takes whichever dialog was shown last, so it must follow straight after the tap that
        // opens the confirmation; the cast fails if that dialog is not a MaterialDialog.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        StandIn.click(d.getActionButton(DialogAction.POSITIVE));
    }

    /** Pulls the list of the refresh layout down and lets go. */
    static void pull(View refreshLayout) {
        // Every event shares the down time t, and each event time grows with y, so the sequence
        // reads as one continuous gesture.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // y runs 80, 110 … 500, fifteen moves in all, a 450-pixel drag down from the down point at
        // 50; the refresh in the tests depends on a drag this long.
        for (int y = 80; y <= 500; y += 30) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The up at 500 releases the drag; pagerSettles then lets the refresh finish and the list
        // rebind.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        pagerSettles();
    }

    /** Buys the first shop's cart line: Cart tab > the shop's check box > 结算 > 提交订单; leaves the pay screen unpaid. */
    static void placeOrder(StandIn standIn, MainFragmentActivity main) {
        // Page 2 of the main pager is the cart; findViewById returns the first matching check box,
        // which belongs to the first shop group.
        main.setCurrentPage(2);
        StandIn.settle();
        StandIn.click(main.findViewById(R.id.item_shopcart_group_cb_check));
        StandIn.click(main.findViewById(R.id.tv_go_to_pay));
        ConfirmOrderActivity confirm = standIn.follow(main, ConfirmOrderActivity.class);
        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_tv_submit_order));
        ConfirmPayActivity pay = standIn.follow(confirm, ConfirmPayActivity.class);
        // Finishing the pay screen without paying leaves the new order unpaid, which the
        // unpaid-tab tests expect.
        pay.finish();
        standIn.returnTo(main);
    }

    /** Opens the details of the received order (已收货 tab) and refunds its goods line i with the i-th reason. */
    static void refundLine(StandIn standIn, OrderFragmentActivity orders, int i) {
        // The received order is row 0 of tab 3.
        tab(orders, 3);
        StandIn.click(row(list(orders, 3), 0));
        OrderDetailsActivity details = standIn.follow(orders, OrderDetailsActivity.class);
        RecyclerView goods = details.findViewById(R.id.activity_order_details_rcv_goods);
        // i picks both the goods row and the reason, so calling with 0 and then 1 refunds the two
        // lines with different reasons.
        StandIn.click(row(goods, i).findViewById(R.id.item_order_goods_tv_apply_refund));
        RadioGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_reason_rg);
        StandIn.click(reasons.getChildAt(i));
        confirmDialog();
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        // A successful refund finishes the details screen, so the next call opens it again from
        // the list.
        assertTrue(details.isFinishing());
        standIn.returnTo(orders);
    }

    @Test
    public void ordersOfEachStatusAndPullToRefresh() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_rl_order);
        // The orders screen opens on the unpaid tab, and the seeded account has no unpaid order,
        // so it shows 暂无数据.
        assertTrue(screen(orders).contains("暂无数据"));

        tab(orders, 2);
        List<String> shipped = screen(orders);
        assertTrue(shipped.toString(), shipped.containsAll(List.of("待收货", "共1件商品", "查看物流", "确认收货")));
        tab(orders, 3);
        List<String> received = screen(orders);
        assertTrue(received.toString(), received.containsAll(List.of("已收货", "麦饭石不粘炒锅家用", "男士纯棉休闲衬衫", "x 2", "共3件商品")));
        // A received order no longer offers 确认收货.
        assertFalse(received.contains("确认收货"));

        // a new unpaid order shows in 待付款 after a pull
        tab(orders, 0);
        standIn.returnTo(main);
        placeOrder(standIn, main);
        // The unpaid list was loaded before the order existed and still shows 暂无数据 on return; only
        // the pull below loads the new order.
        standIn.returnTo(orders);
        assertTrue(screen(orders).contains("暂无数据"));
        pull(orders.findViewById(R.id.fragment_order_list_smartrefreshlayout));
        List<String> unpaid = screen(orders);
        assertTrue(unpaid.toString(), unpaid.containsAll(List.of("待付款", "编织快充数据线1.5米", "¥ 25.9", "取消订单", "付款")));

        // a rotation keeps the tab's list
        orders = standIn.recreate(orders);
        // The recreated activity's pager needs the same settling as a newly opened one before its
        // texts are read.
        pagerSettles();
        assertTrue(screen(orders).contains("编织快充数据线1.5米"));
    }

    @Test
    public void payThenCancelAnUnpaidOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        placeOrder(standIn, main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_payment);
        RecyclerView unpaid = list(orders, 0);

        // On an unpaid row operation_two is 付款, which opens the pay screen showing the order's
        // ¥25.9.
        StandIn.click(row(unpaid, 0).findViewById(R.id.item_order_tv_operation_two));
        ConfirmPayActivity pay = standIn.follow(orders, ConfirmPayActivity.class);
        assertTrue(screen(pay).toString(), screen(pay).containsAll(List.of("确认支付", "¥25.9")));
        pay.finish();
        standIn.returnTo(orders);

        // unpaid is the same RecyclerView as before the pay screen, so row 0 is rebound from it;
        // operation_one is 取消订单.
        StandIn.click(row(unpaid, 0).findViewById(R.id.item_order_tv_operation_one));
        confirmDialog();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling the only unpaid order leaves the tab empty without a pull.
        assertTrue(screen(orders).contains("暂无数据"));
    }

    @Test
    public void trackThenConfirmReceiptOfAShippedOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_received);
        RecyclerView shipped = list(orders, 2);

        // On a shipped row operation_one is 查看物流.
        StandIn.click(row(shipped, 0).findViewById(R.id.item_order_tv_operation_one));
        LogisticsWebViewActivity logistics = standIn.follow(orders, LogisticsWebViewActivity.class);
        String url = logistics.getIntent().getStringExtra("detailUrl");
        // The tracking URL carries an empty carrier parameter and a tracking number of word
        // characters only.
        assertTrue(url, url.matches("https://www\\.kuaidi100\\.com/chaxun\\?com=&nu=\\w+"));
        logistics.finish();
        standIn.returnTo(orders);

        // operation_two on the same row is 确认收货.
        StandIn.click(row(shipped, 0).findViewById(R.id.item_order_tv_operation_two));
        confirmDialog();
        assertEquals("确认已收到货物", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(orders).contains("暂无数据"));
        tab(orders, 3);
        // The received list's parent is its refresh layout, so the pull goes there.
        pull((View) list(orders, 3).getParent());
        // Two received orders now: the seeded one and the one just confirmed.
        assertEquals(2, list(orders, 3).getAdapter().getItemCount());
    }

    @Test
    public void ordersAwaitingEvaluationAndTheirDetails() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_evaluated);
        List<String> waiting = screen(orders);
        // The seeded received order is the one awaiting evaluation, listed with both of its goods
        // lines.
        assertTrue(waiting.toString(), waiting.containsAll(List.of("待评价", "麦饭石不粘炒锅家用", "男士纯棉休闲衬衫", "评价")));
        assertEquals(1, list(orders, 4).getAdapter().getItemCount());

        StandIn.click(row(list(orders, 4), 0));
        OrderPendingEvaDetailsActivity details = standIn.follow(orders, OrderPendingEvaDetailsActivity.class);
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("等待您的评价！", "王小明", "麦饭石不粘炒锅家用", "男士纯棉休闲衬衫", "评价")));

        // the whole order can be refunded from here
        View refund = details.findViewById(R.id.activity_order_details_tv_operation_three);
        // isShown also needs every ancestor visible, so this checks that the refund action really
        // shows on the screen.
        assertTrue(refund.isShown());
        StandIn.click(refund);
        // A reason is picked before confirming; with none picked the dialog is refused with a
        // toast, as the refund test below shows.
        StandIn.click(((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_reason_rg)).getChildAt(0));
        confirmDialog();
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailsWithGoodsAmountsAndState() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_rl_order);
        tab(orders, 2);
        StandIn.click(row(list(orders, 2), 0));
        OrderDetailsActivity shipped = standIn.follow(orders, OrderDetailsActivity.class);
        assertTrue(screen(shipped).toString(), screen(shipped).containsAll(List.of("卖家已经发货", "确认收货", "查看物流")));
        shipped.finish();
        standIn.returnTo(orders);

        tab(orders, 3);
        StandIn.click(row(list(orders, 3), 0));
        OrderDetailsActivity details = standIn.follow(orders, OrderDetailsActivity.class);
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("订单已完成！", "王小明", "13800138000",
                "麦饭石不粘炒锅家用", "男士纯棉休闲衬衫", "申请退款")));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.activity_order_details_rcv_goods)).getAdapter().getItemCount());
        // ¥ 277 cash and 30 vouchers are the totals of the received order's two goods lines.
        assertEquals("¥ 277", details.activityOrderDetailsTvPriceCash.getText().toString());
        assertEquals("30", details.activityOrderDetailsTvPriceVoucher.getText().toString());
        // A completed order shows no bottom action bar.
        assertFalse(details.bottomLayout.isShown());
    }

    @Test
    public void refundOneGoodsLineWithAReasonFromTheServer() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_rl_order);
        tab(orders, 3);
        StandIn.click(row(list(orders, 3), 0));
        OrderDetailsActivity details = standIn.follow(orders, OrderDetailsActivity.class);
        RecyclerView goods = details.findViewById(R.id.activity_order_details_rcv_goods);
        // apply is looked up once and tapped twice; it stays valid because details stays open
        // between the two taps.
        View apply = row(goods, 0).findViewById(R.id.item_order_goods_tv_apply_refund);

        StandIn.click(apply);
        RadioGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_reason_rg);
        // The refund dialog offers five reason buttons.
        assertEquals(5, reasons.getChildCount());
        confirmDialog();
        // Confirming with no reason picked is refused with this toast.
        assertEquals("请输入退款理由", ShadowToast.getTextOfLatestToast());

        StandIn.click(apply);
        // The second tap opens a new dialog, so its radio group is looked up again.
        reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_reason_rg);
        StandIn.click(reasons.getChildAt(0));
        confirmDialog();
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        standIn.returnTo(orders);
        StandIn.click(row(list(orders, 3), 0));
        details = standIn.follow(orders, OrderDetailsActivity.class);
        goods = details.findViewById(R.id.activity_order_details_rcv_goods);
        assertEquals("退款中", ((android.widget.TextView) row(goods, 0).findViewById(R.id.item_order_goods_tv_apply_refund)).getText().toString());
        assertEquals("申请退款", ((android.widget.TextView) row(goods, 1).findViewById(R.id.item_order_goods_tv_apply_refund)).getText().toString());
    }

    @Test
    public void evaluateWithScoresTextAndAPhoto() throws Exception {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_ll_pending_evaluated);
        // On an awaiting-evaluation row operation_two is 评价.
        StandIn.click(row(list(orders, 4), 0).findViewById(R.id.item_order_tv_operation_two));
        OrderEvaluateActivity evaluate = standIn.follow(orders, OrderEvaluateActivity.class);
        assertTrue(screen(evaluate).containsAll(List.of("麦饭石不粘炒锅家用", "男士纯棉休闲衬衫")));

        // Submitting with no content is refused with a toast.
        StandIn.click(evaluate.findViewById(R.id.base_tv_right));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        // the add tile > 相册 > (storage granted) the picker answers with a file it wrote to the cache
        Shadows.shadowOf(evaluate.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = evaluate.findViewById(R.id.recycler_view);
        // Row 0 of the photo grid is the add tile.
        StandIn.click(row(photos, 0).findViewById(R.id.item_grida_image));
        StandIn.click(Shadows.shadowOf(evaluate.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_select_photo_tv_album));
        // The picker itself is never run: its started intent is taken here and answered with
        // receiveResult.
        Intent pick = Shadows.shadowOf(evaluate).getNextStartedActivity();
        File picked = new File(evaluate.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 20×20 PNG is written, so the path handed back points at an image that can be
            // decoded.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>(List.of(picked.getAbsolutePath()));
        // select_result carries the chosen paths; with one path the grid holds two items, the
        // photo and the add tile.
        Shadows.shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        StandIn.settle();
        assertEquals(2, photos.getAdapter().getItemCount());

        ((RatingBar) evaluate.findViewById(R.id.activity_order_evaluate_mrb_merchant)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.activity_order_evaluate_et_content)).setText("锅很好用，衬衫合身");
        StandIn.click(evaluate.findViewById(R.id.base_tv_right));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());
        standIn.returnTo(orders);
        // The evaluated order leaves the awaiting-evaluation list.
        assertTrue(screen(orders).contains("暂无数据"));

        // the evaluation, with its uploaded photo, shows on the goods' evaluation tab
        tab(orders, 3);
        StandIn.click(row(list(orders, 3), 0));
        OrderDetailsActivity details = standIn.follow(orders, OrderDetailsActivity.class);
        // Tapping a goods row opens that goods' details.
        StandIn.click(row(details.findViewById(R.id.activity_order_details_rcv_goods), 0));
        GoodsDetailsActivity goods = standIn.follow(details, GoodsDetailsActivity.class);
        // The new evaluation shows there with the account's nickname and the text entered above.
        assertTrue(screen(goods).toString(), screen(goods).containsAll(List.of("团乐小明", "锅很好用，衬衫合身")));
    }

    @Test
    public void refundListCancelAndDetails() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrderFragmentActivity orders = orders(standIn, main, R.id.fragment_personal_rl_order);
        refundLine(standIn, orders, 0);
        refundLine(standIn, orders, 1);
        // orders is finished, so returning lands on main's Me tab, where the refund entry is.
        orders.finish();
        standIn.returnTo(main);

        StandIn.click(main.findViewById(R.id.fragment_personal_ll_refund));
        OrderRefundActivity refunds = standIn.follow(main, OrderRefundActivity.class);
        RecyclerView rows = refunds.findViewById(R.id.fragment_order_list_rcv);
        // One refund record for each refunded line.
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> shown = screen(refunds);
        assertTrue(shown.toString(), shown.containsAll(List.of("已申请退款", "男士纯棉休闲衬衫", "¥ 178.00", "麦饭石不粘炒锅家用", "取消申请")));

        // On a refund row operation_one is 取消申请; the row then reads 退款已取消 without leaving the
        // list.
        StandIn.click(row(rows, 0).findViewById(R.id.item_order_tv_operation_one));
        confirmDialog();
        assertEquals("取消申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(refunds).contains("退款已取消"));

        StandIn.click(row(rows, 1));
        RefundDetailsActivity details = standIn.follow(refunds, RefundDetailsActivity.class);
        shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("已申请退款", "等待商家处理", "商品质量问题", "王小明", "麦饭石不粘炒锅家用", "取消申请")));
        StandIn.click(details.findViewById(R.id.activity_order_details_tv_operation));
        confirmDialog();
        assertEquals("取消申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(details).contains("退款已取消"));
        details.finish();
        standIn.returnTo(refunds);
        // On return both rows read 退款已取消: the one cancelled from the list and the one cancelled
        // from the details screen.
        assertEquals(2, StandIn.texts(rows).stream().filter("退款已取消"::equals).count());
    }
}
