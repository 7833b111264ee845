/*
 * Runs the Me tab's collections screen with StandIn through its three tabs: goods, shops and
 * group-buy shops. list finds a tab's RecyclerView through the fragment of the given class, and
 * tab clicks a tab by index. One extra goods is collected through UserBussniess before the screen
 * opens, so the goods tab starts with two rows. Each tab is exercised in turn by opening, deleting
 * or clearing, and then the screen is reopened to check which changes held.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.personal.collection.GoodsCollectionFragment;
import com.caltatro.tuanle.personal.collection.IPCCollectionFragment;
import com.caltatro.tuanle.personal.collection.MyCollectionsActivity;
import com.caltatro.tuanle.personal.collection.ShopCollectionFragment;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * My collections, opened from the Me tab, with its goods, shop and group-buy shop tabs:
 * open one, select and delete, clear a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    static RecyclerView list(MyCollectionsActivity c, Class<? extends Fragment> page) {
        // Only fragments the manager already holds are searched, so a page must have been created
        // before it can be found.
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    static void tab(MyCollectionsActivity c, int i) {
        // The tab layout's first child holds one view per tab, so index i clicks the i-th tab.
        StandIn.click(((ViewGroup) ((ViewGroup) c.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i));
    }

    static MyCollectionsActivity open(StandIn standIn, MainFragmentActivity main) {
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.fragment_personal_rl_collect));
        return standIn.follow(main, MyCollectionsActivity.class);
    }

    @Test
    public void threeTabsOpenDeleteAndClear() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // a second goods collected, as the goods page's collect button does
        StandIn.Recorder collected = new StandIn.Recorder();
        UserBussniess.addCollect(main, collected, 1, "1004", "西湖龙井绿茶250g礼盒装");
        // The recorder's first message must have what 140 before the collections screen is opened.
        assertEquals(140, collected.next().what);

        MyCollectionsActivity c = open(standIn, main);
        List<String> texts = StandIn.texts(c.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("商品", "店铺", "团购店铺")));
        RecyclerView goods = list(c, GoodsCollectionFragment.class);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("西湖龙井绿茶250g礼盒装"));

        // open the newest goods
        StandIn.click(AddressBookTest.row(goods, 0));
        GoodsDetailsActivity details = standIn.follow(c, GoodsDetailsActivity.class);
        assertTrue(StandIn.texts(details.getWindow().getDecorView()).contains("西湖龙井绿茶250g礼盒装"));
        details.finish();
        standIn.returnTo(c);

        // edit: delete with nothing ticked, then tick one and delete it
        StandIn.click(c.findViewById(R.id.base_tv_right));
        StandIn.click(c.findViewById(R.id.tv_delete));
        // Deleting with nothing ticked shows a toast and removes nothing.
        assertEquals("请选择要删除的项目", ShadowToast.getTextOfLatestToast());
        StandIn.click(AddressBookTest.row(goods, 0).findViewById(R.id.check_box));
        StandIn.click(c.findViewById(R.id.tv_delete));
        FootprintShareTest.confirm();
        // Only the ticked row goes, leaving one goods.
        assertEquals(1, goods.getAdapter().getItemCount());
        StandIn.click(c.findViewById(R.id.base_tv_right));

        // the shop tab: go to the shop
        tab(c, 1);
        RecyclerView shops = list(c, ShopCollectionFragment.class);
        assertEquals(1, shops.getAdapter().getItemCount());
        StandIn.click(AddressBookTest.row(shops, 0).findViewById(R.id.tv_go_to_shop));
        ShopHomeActivity shop = standIn.follow(c, ShopHomeActivity.class);
        shop.finish();
        standIn.returnTo(c);

        // the group-buy shop tab: clear it
        tab(c, 2);
        RecyclerView ipc = list(c, IPCCollectionFragment.class);
        assertEquals(1, ipc.getAdapter().getItemCount());
        StandIn.click(c.findViewById(R.id.base_ib_right_left));
        FootprintShareTest.confirm();
        // The adapter's data size is checked because an emptied BaseQuickAdapter can still count
        // its empty view as an item.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ipc.getAdapter()).getData().size());

        // reopened: what the server kept
        c.finish();
        standIn.returnTo(main);
        // Reopening reloads every tab: the goods deletion and the cleared group-buy tab must both
        // still hold.
        c = open(standIn, main);
        assertEquals(1, list(c, GoodsCollectionFragment.class).getAdapter().getItemCount());
        tab(c, 2);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(c, IPCCollectionFragment.class).getAdapter()).getData().size());
    }
}
