/*
 * Checks three rules for buying a group-buy set meal opened from the Home floor. A signed-out
 * buyer is sent to login, the order quantity cannot drop below one, and an amount above the wallet
 * balance needs a payment method. The chosen third-party payment reports failure, and the user
 * stays on the pay page. Each test has its own StandIn, and the floor slot and text helpers come
 * from GroupBuyShopTest.
 */
package com.caltatro.tuanle.ipcshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.login.LoginActivity;
import com.caltatro.tuanle.order.IPCConfirmOrderActivity;
import com.caltatro.tuanle.order.IPCConfirmPayActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules buying a set meal rests on: sign-in first, at least one, and a third-party payment that is not made. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyPayRulesTest {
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
     * Slot two of the Home tab's second floor is the set meal, found through
     * GroupBuyShopTest.floorSlot, which also works when that floor row is not laid out.
     */
    private IPCShopDetailsActivity openMeal(MainFragmentActivity main) {
        StandIn.click(GroupBuyShopTest.floorSlot(main, R.id.item_index_louceng_iv_two));
        return standIn.follow(main, IPCShopDetailsActivity.class);
    }

    @Test
    public void buyingAsksToSignInFirst() {
        IPCShopDetailsActivity meal = openMeal(standIn.startApp());
        // No sign-in has happened in this test, so the buy button only starts LoginActivity.
        StandIn.click(meal.findViewById(R.id.tv_purchase_immediately));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(meal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quantityStaysAtLeastOne() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        IPCShopDetailsActivity meal = openMeal(main);
        StandIn.click(meal.findViewById(R.id.tv_purchase_immediately));
        IPCConfirmOrderActivity order = standIn.follow(meal, IPCConfirmOrderActivity.class);
        // Pressing reduce at 1 leaves 1; then two adds and one reduce go 1 → 2 → 3 → 2.
        StandIn.click(order.findViewById(R.id.bt_reduce));
        assertEquals("1", ((EditText) order.findViewById(R.id.et_num)).getText().toString());
        StandIn.click(order.findViewById(R.id.bt_add));
        StandIn.click(order.findViewById(R.id.bt_add));
        StandIn.click(order.findViewById(R.id.bt_reduce));
        assertEquals("2", ((EditText) order.findViewById(R.id.et_num)).getText().toString());
        // Two meals at ¥158 each give the ¥316 total shown on the order page.
        assertTrue(GroupBuyShopTest.texts(order).contains("¥316"));
    }

    @Test
    public void moreThanTheWalletNeedsAPaymentMethodAndAliPayIsNotMade() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        IPCShopDetailsActivity meal = openMeal(main);
        StandIn.click(meal.findViewById(R.id.tv_purchase_immediately));
        IPCConfirmOrderActivity order = standIn.follow(meal, IPCConfirmOrderActivity.class);
        ((EditText) order.findViewById(R.id.et_num)).setText("7");
        // The quantity is typed rather than raised with the add button, so submitting uses the
        // field's text.
        StandIn.click(order.findViewById(R.id.activity_confirmorder_tv_submit_order));
        IPCConfirmPayActivity pay = standIn.follow(order, IPCConfirmPayActivity.class);
        // 7 x 158 = 1106 cash: the wallet's 1000 and 106 by a third party
        List<String> t = GroupBuyShopTest.texts(pay);
        assertTrue(t.toString(), t.contains("¥1106") && t.contains("¥1000"));
        // Only the part above the wallet, ¥106, is left for a third party, which is why the
        // payment-method row is visible.
        assertEquals("¥106", ((TextView) pay.findViewById(R.id.tv_cash_pay)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_pay_method_item).getVisibility());
        StandIn.click(pay.findViewById(R.id.activity_confirmorder_tv_submit_order));
        // Submitting without choosing a method is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        StandIn.click(pay.findViewById(R.id.confirmpay_rl_alipay));
        StandIn.click(pay.findViewById(R.id.activity_confirmorder_tv_submit_order));
        // Choosing Alipay and submitting again ends in the 支付失败 toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // still on the pay page: the order was not paid
        assertTrue(!pay.isFinishing());
    }
}
