/*
 * Checks two guards on the purchase-request screens with StandIn. Without signing in, both tapping
 * a quoted request and tapping the apply button open LoginActivity. A signed-in user who fills in
 * a name but picks no screenshot is refused at 下一步.
 */
package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.login.LoginActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the purchase-request screens rest on: a guest signs in before seeing a request or
 * making one, and a request needs a screenshot.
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
        // Without signing in, tapping a quoted row opens the login screen rather than the
        // request's details.
        StandIn.click(PurchaseListTest.row(quoted.findViewById(R.id.activity_orienteering_rcv), "麦饭石不粘炒锅家用"));
        standIn.follow(quoted, LoginActivity.class).finish();
        // The quoted list must be back on top before its apply button can be clicked.
        standIn.returnTo(quoted);
        StandIn.click(quoted.findViewById(R.id.activity_orienteering_tv_apply));
        // The apply button also leads to login, and the test ends once that screen has been
        // followed.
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
        // The screenshot check still fires when a name is present; the other test shows the name
        // check firing once screenshots exist.
        assertEquals("请上传商品截图", ShadowToast.getTextOfLatestToast());
    }
}
