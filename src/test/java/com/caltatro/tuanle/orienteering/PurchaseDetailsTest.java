/*
 * Exercises the purchase-request details screen with two accounts. The second account adds an
 * address, opens its quoted request, shares it with Platform.testComplete set, buys the quoted
 * goods through the confirm and pay screens, has the StandIn server ship the order and confirms
 * receipt, then reopens the request and finds it completed. The default account gives up a request
 * still awaiting a quote and sees the status change at once. tearDown clears the static
 * Platform.testComplete flag before stopping StandIn.
 */
package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.order.OrderDetailsActivity;
import com.caltatro.tuanle.personal.AddressBookTest;
import com.caltatro.tuanle.personal.AddressListActivity;
import com.caltatro.tuanle.personal.AddressNewActivity;
import com.caltatro.tuanle.shopping.CheckoutPayTest;
import com.caltatro.tuanle.shopping.ConfirmOrderActivity;
import com.caltatro.tuanle.shopping.ConfirmPayActivity;
import com.caltatro.tuanle.shopping.PayResultActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;

/**
 * A quoted request's details, where its applicant shares it and buys the quoted goods, and
 * giving up one's own request, which the server then reports as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailsTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        // The flag is static, so it is cleared here even when a test failed before reaching its
        // end.
        Platform.testComplete = false;
        standIn.stop();
    }

    /**
     * Casts the view to TextView, so id must name one.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void itsApplicantSharesAndBuysTheQuote() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main, "13900139000", "654321");
        // this account has no address yet: add one in the address book
        AddressListActivity book = AddressBookTest.openAddressBook(standIn, main);
        StandIn.click(book.findViewById(R.id.tv_add_address));
        AddressNewActivity form = standIn.follow(book, AddressNewActivity.class);
        // The region is picked as province, city, district; the confirm page later shows them
        // joined with the street as one line.
        AddressBookTest.fill(standIn, form, "李华", "13900139000", new String[]{"广东省", "广州市", "天河区"}, "天河路208号");
        StandIn.click(form.findViewById(R.id.tv_save_address));
        standIn.returnTo(main);

        MyPurchaseActivity mine = PurchaseListTest.mine(standIn, main);
        StandIn.click(PurchaseListTest.row(mine.findViewById(R.id.fragment_order_list_rcv), "麦饭石不粘炒锅家用"));
        PurchaseDetailsActivity details = standIn.follow(mine, PurchaseDetailsActivity.class);
        // the square banner pushes the status below the fold, so the views are read one by one
        assertEquals("麦饭石不粘炒锅家用", text(details, R.id.activity_purchase_details_tv_goods_title));
        assertEquals("¥89", text(details, R.id.activity_purchase_details_tv_price));
        assertEquals("30", text(details, R.id.activity_purchase_details_tv_need_voucher));
        assertEquals("商家已报价", text(details, R.id.activity_purchase_details_tv_status));
        // This quoted request shows no give-up and share bar.
        assertEquals(View.GONE, details.findViewById(R.id.activity_purchase_details_ll_giveup_share).getVisibility());

        // share to the first platform of the list
        Platform.testComplete = true;
        StandIn.click(details.findViewById(R.id.activity_purchase_details_icTv_share));
        // Item 0 of the share list dialog is the first platform.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StandIn.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // buy the quoted goods
        StandIn.click(details.findViewById(R.id.activity_purchase_details_tv_buy));
        GoodsDetailsActivity goods = standIn.follow(details, GoodsDetailsActivity.class);
        // goodInfo is a serialized Map whose goodId and type are strings.
        Map<?, ?> info = (Map<?, ?>) goods.getIntent().getSerializableExtra("goodInfo");
        assertEquals("1006", info.get("goodId"));
        assertEquals("3", info.get("type"));
        assertTrue(StandIn.texts(goods.getWindow().getDecorView()).contains("麦饭石不粘炒锅家用"));

        // two at the quote: the confirm page shows what the order charges, ¥89 + 30 vouchers each
        ConfirmOrderActivity confirm = CheckoutPayTest.confirm(standIn, goods, "2");
        List<String> t = StandIn.texts(confirm.getWindow().getDecorView());
        // 60 vouchers is 30 × 2 for the two items.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("广东省广州市天河区天河路208号", "¥89", "30", "60")));
        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_tv_submit_order));
        ConfirmPayActivity pay = standIn.follow(confirm, ConfirmPayActivity.class);
        // ¥178 is ¥89 × 2.
        assertTrue(StandIn.texts(pay.getWindow().getDecorView()).contains("¥178"));
        // paid from the wallet, shipped and received: that completes the request
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        PayResultActivity result = standIn.follow(pay, PayResultActivity.class);
        StandIn.click(result.findViewById(R.id.activity_payresult_look_order));
        // peekNextStartedActivity reads the order id without taking the intent off the queue, so
        // follow can still open that screen; ship must return true for the test to go on.
        assertTrue(standIn.server.ship(Shadows.shadowOf(result).peekNextStartedActivity().getStringExtra("orderId")));
        OrderDetailsActivity order = standIn.follow(result, OrderDetailsActivity.class);
        // operation_two on the details of a shipped order is the receipt confirmation.
        StandIn.click(order.findViewById(R.id.activity_order_details_tv_operation_two));
        MaterialDialog received = (MaterialDialog) ShadowDialog.getLatestDialog();
        StandIn.click(received.getActionButton(DialogAction.POSITIVE));
        // Every screen opened along the way is finished, so main comes back and the purchase list
        // is opened again with fresh data.
        for (android.app.Activity a : new android.app.Activity[]{order, result, goods, details, mine}) {
            a.finish();
        }
        standIn.returnTo(main);
        mine = PurchaseListTest.mine(standIn, main);
        StandIn.click(PurchaseListTest.row(mine.findViewById(R.id.fragment_order_list_rcv), "麦饭石不粘炒锅家用"));
        details = standIn.follow(mine, PurchaseDetailsActivity.class);
        assertEquals("交易已完成", text(details, R.id.activity_purchase_details_tv_status));
        // A completed request no longer offers 放弃代购, and its share button reads 分享.
        assertEquals(View.GONE, details.findViewById(R.id.activity_purchase_details_give_up).getVisibility());
        assertEquals("分享", text(details, R.id.activity_purchase_details_share));
    }

    @Test
    public void givesUpOwnRequestAwaitingAQuote() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        MyPurchaseActivity mine = PurchaseListTest.mine(standIn, main);
        StandIn.click(PurchaseListTest.row(mine.findViewById(R.id.fragment_order_list_rcv), "家用迷你投影仪"));
        PurchaseDetailsActivity own = standIn.follow(mine, PurchaseDetailsActivity.class);
        assertEquals("正在为您联系厂商", text(own, R.id.activity_purchase_details_tv_status));
        assertEquals("放弃代购", text(own, R.id.activity_purchase_details_give_up));
        StandIn.click(own.findViewById(R.id.activity_purchase_details_give_up));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming updates the status and hides the bottom bar on the same screen, without a
        // reload.
        StandIn.click(ask.getActionButton(DialogAction.POSITIVE));
        assertEquals("用户已取消", text(own, R.id.activity_purchase_details_tv_status));
        assertEquals(View.GONE, own.findViewById(R.id.activity_purchase_details_ll_bottom).getVisibility());
    }
}
