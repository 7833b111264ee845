/*
 * Drives the Home tab under Robolectric: it clicks the banner, notice marquee, floor tiles, bell
 * and nav grid, then checks which activity each click starts and what that page shows. Each test
 * gets a fresh StandIn in setUp and stops it in tearDown. Server data and sign-in therefore start
 * the same way in every test. A page opened with StandIn.follow is left by calling finish and then
 * StandIn.returnTo, and only after that do the tests click the calling activity again. Three small
 * helpers collect a window's texts, descend to a leaf view and take the next started Intent.
 */
package com.caltatro.tuanle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.goods.GoodsListActivity;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.orienteering.OrienteeringActivity;
import com.caltatro.tuanle.orienteering.PurchaseDetailsActivity;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class HomeFeaturesTest {
    /**
     * A new instance is made for each test, and tearDown stops it, so no server state carries from
     * one test to the next.
     */
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        // Platform.testComplete is a static field that purchaseStripOpensDetailsAndShares sets to
        // true, so it is put back to false before any later test can see it.
        Platform.testComplete = false;
        standIn.stop();
    }

    /**
     * The texts come from the whole decor view, so assertions see every text in the window,
     * including text inside list rows.
     */
    private static List<String> texts(android.app.Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /**
     * Keeps taking child 0 while the view is a non-empty ViewGroup, so the click lands on the
     * innermost first view rather than the container. An empty ViewGroup or a plain View is
     * returned unchanged.
     */
    private static View leaf(View v) {
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) v = ((ViewGroup) v).getChildAt(0);
        return v;
    }

    /**
     * Robolectric removes the Intent from its queue when it is read, so a second call returns the
     * next started activity, not the same one.
     */
    private static Intent started(android.app.Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Banner, notices and floor tile open a subject page, goods details, a web page and a shop. */
    @Test
    public void linksOpenTheirPages() {
        MainFragmentActivity main = standIn.startApp();
        // Clicking the banner's first item opens the subject page, which shows the 年货节专题 title and
        // three floors.
        StandIn.click(leaf(main.findViewById(R.id.fragment_index_banner)));
        SubjectActivity subject = standIn.follow(main, SubjectActivity.class);
        assertTrue(texts(subject).contains("年货节专题"));
        RecyclerView floors = subject.findViewById(R.id.recycler_view);
        assertEquals(3, floors.getAdapter().getItemCount());
        // The subject page is finished and control handed back to main before main's views are
        // clicked again.
        subject.finish();
        standIn.returnTo(main);

        ViewGroup marquee = main.findViewById(R.id.fragment_index_marqueeView);
        // Marquee child 1 starts goods details, and child 2 opens a web page; child 0 is not
        // exercised.
        StandIn.click(marquee.getChildAt(1));
        // The goods page is never followed here: the test only reads the started Intent, whose
        // goodInfo extra is a Map carrying goodId "1004".
        assertEquals("1004", ((Map<?, ?>) started(main).getSerializableExtra("goodInfo")).get("goodId"));
        StandIn.click(marquee.getChildAt(2));
        // The web page is followed so that its WebView is created, because the loaded URL is read
        // from that view's shadow.
        WebViewActivity web = standIn.follow(main, WebViewActivity.class);
        assertEquals("http://m.shop.example/app-share/views/user_register_rule.html",
                Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.finish();
        standIn.returnTo(main);
        RecyclerView homeFloors = main.findViewById(R.id.fragment_index_rcv_other);
        assertEquals(2, homeFloors.getAdapter().getItemCount());
        // Slot three of the first Home floor opens ShopHomeActivity, and merchantId travels as the
        // string "2", not as a number.
        StandIn.click(homeFloors.getChildAt(0).findViewById(R.id.item_index_louceng_iv_three));
        Intent shop = started(main);
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("merchantId"));
    }

    /** The message centre opens from Home once signed in, with the unread count as badge. */
    @Test
    public void messageCentreWithUnreadBadge() {
        MainFragmentActivity main = standIn.startApp();
        View bell = main.findViewById(R.id.secondphase_fragment_index_iv_add);
        // Before sign-in, the bell only starts the login page, named here by class-name string.
        StandIn.click(bell);
        assertEquals("com.caltatro.tuanle.login.LoginActivity", started(main).getComponent().getClassName());
        standIn.signIn(main);
        // The badge is a sibling of the bell, so it is found by scanning the bell's parent; the
        // last QBadgeView among the children is kept.
        ViewGroup box = (ViewGroup) bell.getParent();
        QBadgeView badge = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) badge = (QBadgeView) box.getChildAt(i);
        }
        // After sign-in the badge holds the unread count, 5.
        assertEquals(5, badge.getBadgeNumber());
        StandIn.click(bell);
        MessageActivity messages = standIn.follow(main, MessageActivity.class);
        // Only checks that the message page renders more than three texts, not what they say.
        assertTrue(texts(messages).size() > 3);
    }

    /** The purchase strip opens a request's details, which shares it to a platform. */
    @Test
    public void purchaseStripOpensDetailsAndShares() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // The completed-orders counter is checked by its prefix alone, because the number after it
        // is not fixed by the test.
        assertTrue(((android.widget.TextView) main.findViewById(R.id.fragment_index_dingxiang_tv_num)).getText().toString()
                .startsWith("当前已完成私人订单"));
        RecyclerView strip = main.findViewById(R.id.fragment_index_rcv_dingxiang);
        assertEquals(2, strip.getAdapter().getItemCount());
        // Child 1 is the second of the strip's two requests, and its details page shows that
        // request's goods name.
        StandIn.click(strip.getChildAt(1));
        PurchaseDetailsActivity details = standIn.follow(main, PurchaseDetailsActivity.class);
        assertTrue(texts(details).toString(), texts(details).contains("麦饭石不粘炒锅家用"));

        StandIn.click(details.findViewById(R.id.activity_purchase_details_icTv_share));
        // The share button shows a list dialog of platforms, and clickOnItem picks one of them by
        // position.
        ShadowAlertDialog platforms = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        platforms.clickOnItem(0);
        // settle lets the share callback run and post its toast before the latest toast is read.
        StandIn.settle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // With testComplete still false the share ends as cancelled; flipping it to true makes the
        // next share, on item 1, report success.
        Platform.testComplete = true;
        StandIn.click(details.findViewById(R.id.activity_purchase_details_icTv_share));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StandIn.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The nav grid opens the cash page, its category goods list (sorted), the voucher page and orders. */
    @Test
    public void navGridOpensSections() {
        MainFragmentActivity main = standIn.startApp();
        ViewGroup grid = main.findViewById(R.id.fragment_index_myGv);
        // The nav grid has four entries, reached by child index 0, 2 and 3 below.
        assertEquals(4, grid.getChildCount());
        StandIn.click(grid.getChildAt(0));
        CashIndexActivity cash = standIn.follow(main, CashIndexActivity.class);
        assertTrue(texts(cash).contains("食品生鲜"));
        // signed out, the recommendations are still the five goods of the 现金 partition
        assertEquals(5, ((RecyclerView) cash.findViewById(R.id.activity_cash_voucher_index_rcv_recommend))
                .getAdapter().getItemCount());
        // The cash page's first category opens the goods list for that category.
        StandIn.click(((ViewGroup) cash.findViewById(R.id.activity_cash_voucher_index_myGv)).getChildAt(0));
        GoodsListActivity list = standIn.follow(cash, GoodsListActivity.class);
        List<String> shown = texts(list);
        // By default the beef goods come before the tea cake, and clicking the evaluation sort
        // reverses that order.
        assertTrue(shown.indexOf("内蒙古手撕风干牛肉干") < shown.indexOf("云南勐海普洱熟茶饼357g"));
        StandIn.click(list.findViewById(R.id.ll_search_service_evaluation));
        shown = texts(list);
        assertTrue(shown.toString(), shown.indexOf("云南勐海普洱熟茶饼357g") < shown.indexOf("内蒙古手撕风干牛肉干"));
        RecyclerView goods = list.findViewById(R.id.activity_goods_list_recycler_view);
        // The category holds two goods, so sorting only reorders them and does not change the
        // count.
        assertEquals(2, goods.getAdapter().getItemCount());
        // Each page is finished and returned to in reverse order (list, then cash) before the grid
        // on main is used again.
        list.finish();
        standIn.returnTo(cash);
        cash.finish();
        standIn.returnTo(main);

        // Grid entry 2 opens the voucher index, whose categories differ from the cash page: 数码家电
        // is shown and 家居日用 is not.
        StandIn.click(grid.getChildAt(2));
        CashVoucherIndexActivity vouchers = standIn.follow(main, CashVoucherIndexActivity.class);
        assertTrue(texts(vouchers).contains("数码家电"));
        assertFalse(texts(vouchers).contains("家居日用"));
        vouchers.finish();
        standIn.returnTo(main);
        StandIn.click(grid.getChildAt(3));
        // Grid entry 3 is checked only through its Intent, so OrienteeringActivity is never
        // created.
        assertEquals(OrienteeringActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
