/*
 * Starts the app on the main screen and checks its four pager tabs: home, categories, cart and Me.
 * Tabs load their data when shown. Some checks are made signed out and again after StandIn.signIn,
 * so that order matters within a test. screen, count, findPager and collectBadges read texts, item
 * counts, a nested pager and badge numbers out of the view tree.
 */
package com.caltatro.tuanle.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start: the main screen with its four tabs, each loading from the stand-in server
 * when it becomes visible.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {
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

    private static List<String> screen(MainFragmentActivity main) {
        // All texts in the main window's decor view, which covers every tab that has been laid
        // out.
        return StandIn.texts(main.getWindow().getDecorView());
    }

    private static int count(View list) {
        // Reads an item count from a RecyclerView or from any AdapterView. Any other view fails
        // the cast.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((android.widget.AdapterView<?>) list).getAdapter().getCount();
    }

    @Test
    public void startsOnHomeWithTheServersTemplate() {
        MainFragmentActivity main = standIn.startApp();
        List<String> texts = screen(main);
        // Prints the home texts to the test output, which helps when the assertions below fail.
        System.out.println("Home: " + texts);
        // the nav grid without the entries the home page drops (3001, 5001), and the notice
        assertTrue(texts.containsAll(java.util.Arrays.asList("现金专区", "现金+券", "券专区", "私人订单")));
        assertTrue(texts.contains("年货节专场火热进行中，坚果礼盒低至5折"));
        // The nav grid holds four cells, one for each name checked above.
        assertEquals(4, count(main.findViewById(R.id.fragment_index_myGv)));
        ViewPager bannerPages = findPager(main.findViewById(R.id.fragment_index_banner));
        // The banner's ViewPager is nested inside fragment_index_banner, so findPager reaches it.
        // The banner has three pages.
        assertEquals(3, bannerPages.getAdapter().getCount());
        assertEquals(2, count(main.findViewById(R.id.fragment_index_rcv_other)));
        // the running flash sale and the "guess you like" goods
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_index_rl_xianshi).getVisibility());
        assertTrue(count(main.findViewById(R.id.fragment_index_rcv_xianshi)) > 1);
        assertTrue(count(main.findViewById(R.id.fragment_index_rcv_goods)) > 1);
    }

    private static ViewPager findPager(View v) {
        // v itself must be a ViewPager or a ViewGroup, or the cast fails. Children that are not
        // groups are skipped, and the first match in depth-first order is returned, or null if
        // there is none.
        if (v instanceof ViewPager) return (ViewPager) v;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            ViewPager p = g.getChildAt(i) instanceof android.view.ViewGroup ? findPager(g.getChildAt(i)) : null;
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void categoryTabShowsCategoriesAndOpensTheGoodsOfASubCategory() {
        MainFragmentActivity main = standIn.startApp();
        main.setCurrentPage(1);
        StandIn.settle();
        ListView menu = main.findViewById(R.id.lv_menu);
        assertEquals(4, menu.getAdapter().getCount());
        // performItemClick(view, 2, 2) picks the third menu entry, and its name "数码家电" shows in
        // tv_titile.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        assertEquals("数码家电", ((TextView) main.findViewById(R.id.tv_titile)).getText().toString());
        // the right pane: each top category with its sub-categories; one opens its goods
        ListView home = main.findViewById(R.id.lv_home);
        // Row 2 and its first grid cell are built straight from the adapters, so the check does
        // not depend on which rows are laid out. Clicking that cell opens the goods list for
        // "手机配件".
        View row = home.getAdapter().getView(2, null, home);
        GridView subs = row.findViewById(R.id.item_classify_home_gridview);
        View sub = subs.getAdapter().getView(0, null, subs);
        assertEquals("手机配件", ((TextView) sub.findViewById(R.id.item_classify_home_grid_tv_name)).getText().toString());
        StandIn.click(sub);
        GoodsListActivity goods = standIn.follow(main, GoodsListActivity.class);
        List<String> texts = StandIn.texts(goods.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("编织快充数据线1.5米"));
    }

    @Test
    public void cartTabIsEmptySignedOutAndListsTheMembersLinesByMerchantWithTotals() {
        MainFragmentActivity main = standIn.startApp();
        main.setCurrentPage(2);
        StandIn.settle();
        ExpandableListView cart = main.findViewById(R.id.expandableListView);
        // Signed out, the cart list has no adapter and the total reads "¥0.0".
        assertEquals(null, cart.getExpandableListAdapter());
        assertTrue(screen(main).contains("¥0.0"));

        main.setCurrentPage(0);
        // The pager goes back to page 0 before signing in, and page 2 is shown again only
        // afterwards.
        standIn.signIn(main);
        main.setCurrentPage(2);
        StandIn.settle();
        // Once signed in, the cart has more than one merchant group. Ticking all lines then moves
        // the total off ¥0.0.
        assertTrue(cart.getExpandableListAdapter().getGroupCount() > 1);
        StandIn.click(main.findViewById(R.id.all_chekbox));
        List<String> texts = screen(main);
        System.out.println("Cart: " + texts);
        assertTrue(texts.toString(), !texts.contains("¥0.0"));
    }

    @Test
    public void meTabShowsSignedOutStateThenTheMemberAndOrderCounts() {
        MainFragmentActivity main = standIn.startApp();
        main.setCurrentPage(3);
        StandIn.settle();
        assertTrue(screen(main).contains("登录/注册"));

        // signed in from the Me tab, which shows the balance when it comes back
        standIn.signIn(main);
        List<String> texts = screen(main);
        // After sign-in the Me tab shows the member name, phone number and both balances, 1000.00
        // and 500.00.
        assertTrue(texts.containsAll(java.util.Arrays.asList("团乐小明", "13800138000", "1000.00", "500.00")));
        // the seeded shipped and received orders: one to receive, one to evaluate
        List<Integer> badges = new java.util.ArrayList<>();
        // Starts from the root of the order row and walks the whole window. At least two badges
        // must carry a count above zero.
        collectBadges(main.findViewById(R.id.fragment_personal_rl_order).getRootView(), badges);
        assertTrue(badges.toString(), badges.size() >= 2);
    }

    private static void collectBadges(View v, List<Integer> out) {
        // Records the number of each QBadgeView whose count is above zero, then recurses into
        // every child of a group. The numbers collect in out in depth-first order.
        if (v instanceof q.rorbin.badgeview.QBadgeView && ((q.rorbin.badgeview.QBadgeView) v).getBadgeNumber() > 0) {
            out.add(((q.rorbin.badgeview.QBadgeView) v).getBadgeNumber());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectBadges(g.getChildAt(i), out);
        }
    }

    @Test
    public void eachTabLoadsWhenShownAndPageZeroIsHome() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // the balance is read when the Me tab becomes visible, not before
        TextView cash = main.findViewById(R.id.fragment_personal_tv_user_cash);
        // Before tab 3 is shown, the cash field does not yet hold the balance.
        assertTrue(!"1000.00".equals(cash.getText().toString()));
        main.setCurrentPage(3);
        StandIn.settle();
        assertEquals("1000.00", cash.getText().toString());
        main.setCurrentPage(0);
        // After setCurrentPage(0) the main pager reports item 0, and the home nav entry "现金专区" is
        // on screen.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertTrue(screen(main).contains("现金专区"));
    }
}
