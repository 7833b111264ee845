/*
 * Runs one withdrawal on a single screen, clicking the same button at each step. An empty amount
 * is refused with a toast, an amount of 100 moves the withdrawal into applying, the next click
 * shows the receive confirmation, and the last click closes the screen. In between, the top-right
 * button opens the details screen, whose header must be hidden.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Withdrawing small change steps through apply, audit and received on the screen, and its
 * "明细" button opens the withdrawal flow details. The page opens from the cash balance on the Me
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {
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
    public void withdrawStepsThroughItsStatesAndShowsTheDetails() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(3);
        StandIn.settle();
        StandIn.click(main.findViewById(R.id.fragment_personal_tv_user_cash));
        WithdrawalsActivity w = standIn.follow(main, WithdrawalsActivity.class);
        List<String> texts = StandIn.texts(w.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1000.00") && texts.contains("提现"));
        View button = w.findViewById(R.id.activity_withdrawals_tv_withdrawals);
        StandIn.click(button);
        // With no amount typed, the click shows a toast instead of applying.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        ((EditText) w.findViewById(R.id.activity_withdrawals_et_edit_cash)).setText("100");
        StandIn.click(button);
        texts = StandIn.texts(w.getWindow().getDecorView());
        // After applying, the status, the amount 100 and the applied message are all on screen.
        assertTrue(texts.toString(), texts.contains("申请中") && texts.contains("100") && texts.contains("您已申请提现"));
        StandIn.click(button);
        // The second click moves on to the confirm-received step.
        assertTrue(StandIn.texts(w.getWindow().getDecorView()).contains("确认收到"));

        StandIn.click(w.findViewById(R.id.base_tv_right));
        FlowingDetailsActivity details = standIn.follow(w, FlowingDetailsActivity.class);
        assertEquals("提现明细", details.getTitle().toString());
        // In this mode the details screen hides its header.
        assertEquals(View.GONE, details.findViewById(R.id.rl_flowing_details_header).getVisibility());
        details.finish();
        standIn.returnTo(w);

        // The final click confirms receipt and closes the screen.
        StandIn.click(button);
        assertTrue(w.isFinishing());
    }
}
