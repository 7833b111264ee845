/*
 * Checks the refusals along the cart-to-pay path. These cover a SKU with no stock, a quantity
 * above stock, lines from two shops checked out together, an order with no address, and pay
 * methods that leave an order unpaid. The tests reuse buyNow and row from the sibling tests and
 * the popup helpers from GoodsDetailsTest. One test sets the static WXAPIFactory.testErrCode to
 * steer the WeChat result, and tearDown clears it so the next test starts without it.
 */
package com.caltatro.tuanle.shopping;

import static com.caltatro.tuanle.goods.GoodsDetailsTest.openGoods;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.pick;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.popup;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.texts;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.toast;
import static com.caltatro.tuanle.shopping.CheckoutPayTest.buyNow;
import static com.caltatro.tuanle.shopping.ShopCartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.azalea365.shop.wxapi.WXPayEntryActivity;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.order.OrderFragmentActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.PayUrlActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and refusals the cart, checkout and pay rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutRulesTest {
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
        // testErrCode is static, so it outlives the test that set it. It is reset to null before
        // StandIn stops so later tests see the default WeChat outcome.
        WXAPIFactory.testErrCode = null;
        standIn.stop();
    }

    @Test
    public void serverRefusesASkuOutOfStock() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        GoodsDetailsActivity goods = openGoods(standIn, main, "内蒙古手撕风干牛肉干");
        // Add to cart opens the same SKU popup that buy now uses.
        StandIn.click(goods.findViewById(R.id.add_to_cart));
        // a SKU with no stock cannot be given a quantity
        pick(R.id.fl_sku_one, 1);
        pick(R.id.fl_sku_two, 1);
        assertTrue(StandIn.texts(popup()).contains("库存 0"));
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        assertEquals("请选择数量", toast());
        // 2 of the 300 already in the cart: 299 more are refused by the server
        pick(R.id.fl_sku_one, 0);
        pick(R.id.fl_sku_two, 0);
        ((EditText) popup().findViewById(R.id.item_product_details_pop_tv_number)).setText("299");
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        assertEquals("库存不足", toast());
    }

    @Test
    public void linesOfTwoShopsAreSettledSeparately() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(2);
        StandIn.settle();
        ViewGroup list = main.findViewById(R.id.expandableListView);
        // Ticking the group check boxes of two merchants selects lines from two shops at once. The
        // pay button refuses this with a toast.
        StandIn.click(row(list, "数码小站").findViewById(R.id.item_shopcart_group_cb_check));
        StandIn.click(row(list, "团乐优选旗舰店").findViewById(R.id.item_shopcart_group_cb_check));
        StandIn.click(main.findViewById(R.id.tv_go_to_pay));
        assertEquals("请分别结算不同店铺的商品", toast());
    }

    @Test
    public void anOrderNeedsAnAddress() {
        MainFragmentActivity main = standIn.startApp();
        // Signs in as a second account with its own phone number and code. Its order stops at
        // "请选择地址" instead of reaching a pay screen.
        standIn.signIn(main, "13900139000", "654321");
        GoodsDetailsActivity goods = openGoods(standIn, main, "编织快充数据线1.5米");
        StandIn.click(goods.findViewById(R.id.purchase_immediately));
        // The cable has one property row, so only fl_sku_one is picked and the default quantity is
        // kept.
        pick(R.id.fl_sku_one, 0);
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        ConfirmOrderActivity confirm = standIn.follow(goods, ConfirmOrderActivity.class);
        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_tv_submit_order));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartyPaysLeaveTheOrderUnpaid() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        ConfirmPayActivity pay = buyNow(standIn, main, "全棉磨毛四件套", "6");
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        // Confirming with no method chosen only toasts "请选择支付方式".
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        StandIn.click(pay.findViewById(R.id.confirmpay_rv_card_payment));
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        // The card-payment row gives "银联支付暂未开通" and does not move on.
        assertEquals("银联支付暂未开通", ShadowToast.getTextOfLatestToast());

        // WeChat: not installed, then cancelled in WeChat
        StandIn.click(pay.findViewById(R.id.confirmpay_rv_weixin));
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        // testErrCode is still null on this first WeChat attempt, which gives "支付失败".
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.testErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        // With the cancel code set, WeChat pay starts an activity. Its Intent is taken from the
        // application's shadow and opened as WXPayEntryActivity, which reports "取消支付".
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        standIn.open(WXPayEntryActivity.class, wechat);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // Alipay: its cashier page opens; the order waits in the unpaid list
        StandIn.click(pay.findViewById(R.id.confirmpay_rl_alipay));
        StandIn.click(pay.findViewById(R.id.activity_confirpay_tv_confirm_pay));
        standIn.follow(pay, PayUrlActivity.class);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog's positive button is pressed first, and settle runs its pending work. Only
        // then can the orders screen be followed from pay.
        StandIn.settle();
        OrderFragmentActivity orders = standIn.follow(pay, OrderFragmentActivity.class);
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        StandIn.settle();
        // setCurrentItem(0, false) switches tabs without animation, and settle lets that tab load.
        // The six-piece order is listed there.
        assertTrue(texts(orders).toString(), texts(orders).contains("全棉磨毛四件套"));
    }
}
