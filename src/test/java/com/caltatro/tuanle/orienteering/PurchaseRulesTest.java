package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.login.LoginActivity;
import com.caltatro.tuanle.orienteering.message.OrienteeringMsgActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the purchase-request screens rest on: a guest signs in before seeing a request or
 * making one, a request needs a screenshot, and the server's refusal of an unknown request is
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {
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
    public void aGuestIsSentToLogin() {
        MainFragmentActivity main = standIn.startApp();
        PurchaseListTest.nav(main, "私人订单");
        OrienteeringActivity quoted = standIn.follow(main, OrienteeringActivity.class);
        StandIn.click(PurchaseListTest.row(quoted.findViewById(R.id.activity_orienteering_rcv), "麦饭石不粘炒锅家用"));
        standIn.follow(quoted, LoginActivity.class).finish();
        standIn.returnTo(quoted);
        StandIn.click(quoted.findViewById(R.id.activity_orienteering_tv_apply));
        standIn.follow(quoted, LoginActivity.class);
    }

    @Test
    public void aRequestNeedsAScreenshot() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        PurchaseListTest.nav(main, "私人订单");
        OrienteeringActivity quoted = standIn.follow(main, OrienteeringActivity.class);
        StandIn.click(quoted.findViewById(R.id.activity_orienteering_tv_apply));
        IPurchaseActivity purchase = standIn.follow(quoted, IPurchaseActivity.class);
        ((android.widget.EditText) purchase.findViewById(R.id.activity_i_purchase_et_title)).setText("静音加湿器");
        StandIn.click(purchase.findViewById(R.id.activity_i_purchase_tv_next));
        assertEquals("请上传商品截图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageAboutNoRequestShowsTheServersRefusal() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        OrienteeringMsgActivity msg = OrienteeringMsgTest.open(standIn, main);
        RecyclerView unread = OrienteeringMsgTest.page(msg, 0);
        StandIn.click(PurchaseListTest.row(unread, "私人订单上新"));
        standIn.follow(msg, PurchaseDetailsActivity.class);
        assertEquals("需求不存在", ShadowToast.getTextOfLatestToast());
    }
}
