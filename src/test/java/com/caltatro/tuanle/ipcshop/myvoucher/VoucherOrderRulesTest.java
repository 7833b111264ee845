/*
 * Checks three rules of the voucher order jobs, using helpers imported from VoucherOrdersTest that
 * open the voucher tabs, a row's details and the redeem flow. Tab indexes follow an order's path:
 * a pending order sits in tab 1, moves to tab 2 once redeemed, and shows in tab 3 after
 * evaluation. Tab 4 is expected to stay empty when a refund is abandoned. Each test starts from a
 * new StandIn, so every one begins with the pending order in tab 1.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.details;
import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.list;
import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.openVouchers;
import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.redeem;
import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.rows;
import static com.caltatro.tuanle.ipcshop.myvoucher.VoucherOrdersTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.tuo.customview.VerificationCodeView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the voucher order jobs rest on: the redeem code check, leaving refund mode, the star floor. */
@RunWith(RobolectricTestRunner.class)
public class VoucherOrderRulesTest {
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
    public void redeemRefusesAShortOrAWrongCode() {
        // The voucher page is opened from the personal tab's pending-use entry.
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        IPCOrderDetailsActivity d = details(standIn, v, 1);
        // A five-digit code is refused before it is checked, with 请输入正确的兑换码; a six-digit code that
        // does not match is refused with 兑换码错误.
        redeem(d, "13579");
        assertEquals("请输入正确的兑换码", ShadowToast.getTextOfLatestToast());
        redeem(d, "246801");                              // another shop's code
        assertEquals("兑换码错误", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt closes the details page.
        assertFalse(d.isFinishing());
        StandIn.click(d.findViewById(R.id.tv_btn_reset));
        // The reset button empties the code boxes.
        assertEquals("", ((VerificationCodeView) d.findViewById(R.id.vcv_shop_code)).getInputContent());
        d.finish();
        standIn.returnTo(v);
        // Reopening row 1 still shows the refund button and the redeem area, so the failed codes
        // left the order unchanged.
        d = details(standIn, v, 1);                        // still to be used
        assertEquals("退款", ((TextView) d.findViewById(R.id.tv_btn_right)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_merchant_redeem_code).getVisibility());
    }

    @Test
    public void leavingRefundModeSendsNoApplication() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        IPCOrderDetailsActivity d = details(standIn, v, 1);
        // The right button enters refund mode, and then the first reason tag is chosen.
        StandIn.click(d.findViewById(R.id.tv_btn_right));
        StandIn.click(((TagFlowLayout) d.findViewById(R.id.order_apply_refund_reason)).getChildAt(0));
        StandIn.click(d.findViewById(R.id.tv_ipc_refund_tv_cancel));
        // Cancelling clears the reason text, hides the reason panel and brings back the redeem
        // area.
        assertEquals("", ((EditText) d.findViewById(R.id.dialog_order_apply_refund_et_reason)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.ll_ipc_refund_reason).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_merchant_redeem_code).getVisibility());
        assertTrue(StandIn.texts(d.getWindow().getDecorView()).contains("退款"));
        d.finish();
        standIn.returnTo(v);
        tab(v, 4);
        // Tab 4 stays empty and tab 1 still holds the order, so no refund was applied.
        assertEquals(0, rows(v, 4).size());
        assertEquals(1, rows(v, 1).size());
    }

    @Test
    public void evaluationKeepsAtLeastOneStarAndNeedsNoPhotos() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        // The matching code redeems the order, which moves it to tab 2, where the row's second
        // operation opens the evaluation.
        redeem(details(standIn, v, 1), "135790");
        standIn.returnTo(v);
        tab(v, 2);
        StandIn.click(list(v, 2).getChildAt(0).findViewById(R.id.item_order_tv_operation_two));
        IPCOrderEvaActivity e = standIn.follow(v, IPCOrderEvaActivity.class);
        ((EditText) e.findViewById(R.id.activity_order_evaluate_et_content)).setText("一般");
        RatingBar stars = e.findViewById(R.id.ipc_order_evaluate_mrb_shop);
        // Setting zero stars still leaves one, so the rating bar never drops below 1.
        stars.setRating(0);
        assertEquals(1f, stars.getRating(), 0f);
        StandIn.click(e.findViewById(R.id.base_tv_right));
        // The evaluation is submitted without photos, and the test waits until the page finishes,
        // which marks the submit as accepted.
        StandIn.await(e::isFinishing);
        standIn.returnTo(v);
        tab(v, 3);
        IPCOrderDetailsActivity d = details(standIn, v, 3);
        // The evaluated order in tab 3 shows the score 1分, and its photo list is hidden because no
        // photos were added.
        assertTrue(StandIn.texts(d.getWindow().getDecorView()).contains("1分"));
        assertEquals(View.GONE, d.findViewById(R.id.ipc_eva_recycler_view).getVisibility());
    }
}
