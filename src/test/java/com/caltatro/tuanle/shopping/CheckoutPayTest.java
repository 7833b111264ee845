/*
 * Walks the buy flow end to end: cart lines or a goods page lead to order confirmation, then to
 * the pay screen, a wallet payment and the pay result. A friend-pay request is also started by
 * sharing. buyNow and confirm are shared helpers, also used by CheckoutRulesTest, that drive the
 * SKU popup with fixed picks and a chosen quantity. Each test starts from a new StandIn, launches
 * the app and signs in before touching any screen, because the cart, the balances and the orders
 * all belong to the signed-in member.
 */
package com.caltatro.tuanle.shopping;

import static com.caltatro.tuanle.goods.GoodsDetailsTest.openGoods;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.pick;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.popup;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.texts;
import static com.caltatro.tuanle.shopping.ShopCartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.order.OrderDetailsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Confirm order, pay, ask a friend to pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutPayTest {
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

    /** Buy now from a goods page (first value of its one property row) up to the pay screen. */
    static ConfirmPayActivity buyNow(StandIn standIn, MainFragmentActivity main, String title, String quantity) {
        // Runs confirm on the opened goods page, then submits the order. Callers therefore land on
        // the pay screen with the quantity they passed.
        ConfirmOrderActivity confirm = confirm(standIn, openGoods(standIn, main, title), quantity);
        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_tv_submit_order));
        return standIn.follow(confirm, ConfirmPayActivity.class);
    }

    /** Buy now from an open goods page (first value of each property row) up to the confirm page. */
    public static ConfirmOrderActivity confirm(StandIn standIn, GoodsDetailsActivity goods, String quantity) {
        // Opens the SKU popup and picks the first value of row one. The first value of row two is
        // picked only when that row has any values, so goods with a single property row work too.
        StandIn.click(goods.findViewById(R.id.purchase_immediately));
        pick(R.id.fl_sku_one, 0);
        if (((ViewGroup) popup().findViewById(R.id.fl_sku_two)).getChildCount() > 0) {
            pick(R.id.fl_sku_two, 0);
        }
        ((EditText) popup().findViewById(R.id.item_product_details_pop_tv_number)).setText(quantity);
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        return standIn.follow(goods, ConfirmOrderActivity.class);
    }

    @Test
    public void checkOutSelectedCartLinesCreatesTheOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // Page 2 of the main pager is the cart tab. settle lets its load finish before the list
        // rows are searched.
        main.setCurrentPage(2);
        StandIn.settle();
        ViewGroup list = main.findViewById(R.id.expandableListView);
        // Only the beef line is ticked, so the cable line of the other shop stays in the cart.
        StandIn.click(row(list, "内蒙古手撕风干牛肉干").findViewById(R.id.item_shopcart_product_cb_check));
        StandIn.click(main.findViewById(R.id.tv_go_to_pay));
        ConfirmOrderActivity confirm = standIn.follow(main, ConfirmOrderActivity.class);
        List<String> t = texts(confirm);
        // Beef X 2 at 29.9 each makes 59.8. With the ¥8 line added, the payable amount is 59.8 + 8
        // = 67.8.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("王小明", "13800138000",
                "广东省广州市天河区体育西路191号中石化大厦18楼", "团乐优选旗舰店", "内蒙古手撕风干牛肉干", "原味,100g", "X 2",
                "¥8", "¥67.8")));

        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_tv_submit_order));
        ConfirmPayActivity pay = standIn.follow(confirm, ConfirmPayActivity.class);
        t = texts(pay);
        // The pay screen shows both wallet balances, ¥1000.00 and 500.00, next to the order total
        // of ¥67.8.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("¥1000.00", "500.00", "¥67.8")));

        // the ordered line has left the cart on the server
        pay.finish();
        // Returning to main shows the cart list again. The ticked beef line is gone and the
        // unticked cable line is still there.
        standIn.returnTo(main);
        t = StandIn.texts(list);
        assertTrue(t.toString(), t.contains("编织快充数据线1.5米") && !t.contains("内蒙古手撕风干牛肉干"));
    }

    @Test
    public void payWithWalletThenResultPageJumpsToTheOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // another account's quote for the pan does not price a plain buy: 28cm at its list price, ¥99 + 30
        ConfirmPayActivity pay = buyNow(standIn, main, "麦饭石不粘炒锅家用", "1");
        List<String> t = texts(pay);
        // A plain buy of the pan is priced at 99 and 30, with no quote from another account
        // applied. "支付宝支付" is not among the texts shown.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("¥1000.00", "500.00", "¥99", "30")));
        assertFalse(t.contains("支付宝支付"));

        // Confirm is pressed without choosing a method, and the wallet carries the payment.
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        PayResultActivity result = standIn.follow(pay, PayResultActivity.class);
        t = texts(result);
        assertTrue(t.toString(), t.contains("支付成功") && t.contains("查看订单"));
        StandIn.click(result.findViewById(R.id.activity_payresult_look_order));
        OrderDetailsActivity order = standIn.follow(result, OrderDetailsActivity.class);
        assertTrue(texts(order).toString(), texts(order).contains("麦饭石不粘炒锅家用"));

        // the wallet paid: 1000 - 99 cash, 500 - 30 vouchers
        standIn.returnTo(main);
        // Page 3 is the Me tab. settle lets it reload the balances: 1000 - 99 = 901.00 and 500 -
        // 30 = 470.00.
        main.setCurrentPage(3);
        StandIn.settle();
        t = texts(main);
        assertTrue(t.toString(), t.contains("901.00") && t.contains("470.00"));
    }

    @Test
    public void askAFriendToPayBySharingALink() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // 6 x 199 is more than the 1000 in the wallet
        ConfirmPayActivity pay = buyNow(standIn, main, "全棉磨毛四件套", "6");
        List<String> t = texts(pay);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("还需支付", "¥194", "微信好友代付")));
        // Choosing the friend-pay row before confirming sends the flow to ReplacePayActivity
        // instead of a payment.
        StandIn.click(pay.findViewById(R.id.confirmpay_rv_weixin_friend));
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        ReplacePayActivity replace = standIn.follow(pay, ReplacePayActivity.class);
        t = texts(replace);
        // The friend-pay page repeats the goods title and the quantity "X 6" beside "代付金额".
        assertTrue(t.toString(), t.containsAll(Arrays.asList("代付金额", "全棉磨毛四件套", "X 6")));
        StandIn.click(replace.findViewById(R.id.replace_pay_tv_replace));
        // Pressing the share button on the friend-pay page ends in the toast "分享取消".
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }
}
