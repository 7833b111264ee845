/*
 * Walks the group-buy screens from the Home tab: a shop and its map, photos and evaluations, a set
 * meal bought with the wallet, and the shop list with its search, location and category filter.
 * The device position is set through the tuanle.location system property before activities start,
 * and it is changed in the middle of one test. Static helpers (texts, count, floorSlot, row) are
 * package-visible so that GroupBuyPayRulesTest can reuse them. The shop list is only reached
 * through a paid order: openShopList signs in, buys and pays, then goes from the pay-success page
 * to the group-buy home and its first category.
 */
package com.caltatro.tuanle.ipcshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsPackingActivity;
import com.caltatro.tuanle.home.IPCShoppingActivity;
import com.caltatro.tuanle.order.IPCConfirmOrderActivity;
import com.caltatro.tuanle.order.IPCConfirmPayActivity;
import com.caltatro.tuanle.order.IPCPaySuccessActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Group-buy shops and set meals, from the app's start: the Home tab's floor opens a shop
 * (urlType 3) or a set meal (urlType 5); the shop list is reached from the group-buy home
 * (IPCShoppingActivity), which the pay-success page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyShopTest {
    /** The device's place: about 640 m from shop 21 (蜀香火锅). */
    static final String HERE = "113.330000,23.140000,广州市,广州市天河区体育西路";

    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
        // The position is set before any activity starts, and both location permissions are
        // granted, so reading the location is allowed.
        System.setProperty("tuanle.location", HERE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @After
    public void tearDown() {
        standIn.stop();
        // The property is cleared because picksTheSearchLocation overwrites it, and a leftover
        // value would move the device for later tests.
        System.clearProperty("tuanle.location");
    }

    static List<String> texts(android.app.Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /**
     * Counts adapter items, which include header and footer rows, not just the rows currently
     * attached.
     */
    static int count(android.app.Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** A picture of the Home tab's second floor: slot one is shop 21, slot two set meal 2101. */
    static View floorSlot(MainFragmentActivity main, int slotId) {
        RecyclerView rv = main.findViewById(R.id.fragment_index_rcv_other);
        // Position 1 is the second floor. If its holder is not laid out, one is created and bound
        // off-list, so a view with that position's data still exists to click.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(1);
        if (h == null) {
            h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
            rv.getAdapter().bindViewHolder(h, 1);
        }
        return h.itemView.findViewById(slotId);
    }

    static View row(android.app.Activity a, int listId, int position) {
        // Only works for a position that is laid out, because findViewHolderForAdapterPosition
        // returns null for any other position.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    IPCShopHomeActivity openShop(MainFragmentActivity main) {
        StandIn.click(floorSlot(main, R.id.item_index_louceng_iv_one));
        return standIn.follow(main, IPCShopHomeActivity.class);
    }

    IPCShopDetailsActivity openMeal(MainFragmentActivity main) {
        StandIn.click(floorSlot(main, R.id.item_index_louceng_iv_two));
        return standIn.follow(main, IPCShopDetailsActivity.class);
    }

    /** Buys the set meal's first product (quantity 1 + extra) and pays; returns the pay page or the success page. */
    android.app.Activity buy(MainFragmentActivity main, int extra) {
        IPCShopDetailsActivity meal = openMeal(main);
        // Each buy starts at quantity 1; for example, extra 1 gives quantity 2.
        StandIn.click(meal.findViewById(R.id.tv_purchase_immediately));
        IPCConfirmOrderActivity order = standIn.follow(meal, IPCConfirmOrderActivity.class);
        for (int i = 0; i < extra; i++) {
            StandIn.click(order.findViewById(R.id.bt_add));
        }
        StandIn.click(order.findViewById(R.id.activity_confirmorder_tv_submit_order));
        // The returned page is always the followed IPCConfirmPayActivity, and callers cast it to
        // that type.
        return standIn.follow(order, IPCConfirmPayActivity.class);
    }

    /** The shop list of the group-buy home's first category (美食: 21 shops). */
    IPCShopListActivity openShopList(MainFragmentActivity main) {
        standIn.signIn(main);
        // Buying one meal with the wallet and paying is the only way this test class reaches the
        // pay-success page, which links to the group-buy home.
        IPCConfirmPayActivity pay = (IPCConfirmPayActivity) buy(main, 0);
        StandIn.click(pay.findViewById(R.id.activity_confirmorder_tv_submit_order));
        IPCPaySuccessActivity success = standIn.follow(pay, IPCPaySuccessActivity.class);
        StandIn.click(success.findViewById(R.id.tv_go_ipc_home));
        IPCShoppingActivity shopping = standIn.follow(success, IPCShoppingActivity.class);
        GridView categories = shopping.findViewById(R.id.activity_cash_voucher_index_myGv);
        // getView(0, null, ...) builds a fresh view for category 0 instead of looking for a
        // laid-out grid child, and clicking it opens that category's list.
        StandIn.click(categories.getAdapter().getView(0, null, categories));
        return standIn.follow(shopping, IPCShopListActivity.class);
    }

    @Test
    public void browsesLoadsMoreAndSearchesShops() {
        IPCShopListActivity list = openShopList(standIn.startApp());
        List<String> t = texts(list);
        assertTrue(t.toString(), t.contains("广州市天河区体育西路") && t.contains("蜀香火锅(天河店)") && t.contains("641m"));
        // The first page shows 20 of the category's 21 shops.
        assertEquals(20, count(list, R.id.shop_list_recycler_view));
        RecyclerView rows = list.findViewById(R.id.shop_list_recycler_view);
        // Scrolling far past the end reaches the last row and triggers loading more, and settle
        // lets that load finish before the count is read again.
        rows.scrollBy(0, 100000);
        StandIn.settle();
        assertEquals(21, count(list, R.id.shop_list_recycler_view));

        EditText search = list.findViewById(R.id.secondphase_fragment_index_et_search);
        StandIn.click(list.findViewById(R.id.iv_right));
        // An empty search field is refused with a toast before any request is sent.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.setText("火锅");
        StandIn.click(list.findViewById(R.id.iv_right));
        // The keyword 火锅 matches only the one hotpot shop.
        assertEquals(1, count(list, R.id.shop_list_recycler_view));
        assertTrue(texts(list).contains("蜀香火锅(天河店)"));
        // a 常用分类 tag (丽人) finds the shops of that category
        StandIn.click(((com.zhy.view.flowlayout.TagFlowLayout) list.findViewById(R.id.flow_layout_common)).getChildAt(2));
        assertEquals(1, count(list, R.id.shop_list_recycler_view));
        assertTrue(texts(list).contains("小雅美甲工作室"));
    }

    @Test
    public void picksTheSearchLocation() {
        IPCShopListActivity list = openShopList(standIn.startApp());
        StandIn.click(list.findViewById(R.id.tv_filter_by_distance));
        List<String> t = texts(list);
        // The text right after the 筛选 label is the first row's shop name, so sorting by distance
        // puts the shop about 641 m away first.
        assertEquals(t.toString(), "蜀香火锅(天河店)", t.get(t.indexOf("筛选") + 1));
        // the device is now far east, by the last 自助餐 shop
        System.setProperty("tuanle.location", "113.416000,23.130000,广州市,广州市天河区中山大道东");
        StandIn.click(list.findViewById(R.id.ll_location_address));
        UserLocationActivity picker = standIn.follow(list, UserLocationActivity.class);
        t = texts(picker);
        assertTrue(t.toString(), t.contains("当前地址") && t.contains("广州市天河区中山大道东"));
        // The picker lists the new current address as its only row.
        assertEquals(1, count(picker, R.id.address_recycler_view));
        StandIn.click(row(picker, R.id.address_recycler_view, 0));
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // Robolectric does not hand a finished activity's result back by itself, so the test
        // passes the picker's result code and Intent to the list together with the Intent the list
        // started.
        Shadows.shadowOf(list).receiveResult(Shadows.shadowOf(list).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(picker).getResultCode(), result);
        standIn.returnTo(list);
        t = texts(list);
        assertTrue(t.toString(), t.contains("广州市天河区中山大道东"));
        // From the new eastern position, the nearest shop and so the first row is 食尚自助餐厅(20号店).
        assertEquals(t.toString(), "食尚自助餐厅(20号店)", t.get(t.indexOf("筛选") + 1));
    }

    @Test
    public void filtersShopsByCategory() {
        IPCShopListActivity list = openShopList(standIn.startApp());
        StandIn.click(list.findViewById(R.id.ll_filter));
        IPCShopFilterActivity filter = standIn.follow(list, IPCShopFilterActivity.class);
        List<String> t = texts(filter);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("美食", "休闲娱乐", "丽人", "KTV", "美甲")));
        RecyclerView rows = filter.findViewById(R.id.recycler_view);
        // The title of the filter page's row at position 1 opens a new shop list holding only the
        // KTV shop.
        StandIn.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_yiye_tv_title));
        IPCShopListActivity leisure = standIn.follow(filter, IPCShopListActivity.class);
        assertEquals(1, count(leisure, R.id.shop_list_recycler_view));
        assertTrue(texts(leisure).contains("星光KTV(体育西店)"));
    }

    @Test
    public void showsTheShopHomeAndCollectsIt() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main, "13900139000", "654321");
        IPCShopHomeActivity home = openShop(main);
        List<String> t = texts(home);
        // The same distance is shown as 641.02m here, as 641m on the list and as 0.64km on the
        // map.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("蜀香火锅(天河店)", "3张", "4.5分", "10:00-23:00",
                "广州市天河区天河路228号3楼", "641.02m", "收藏")));
        // header + 2 set meals; header + 2 evaluations + footer
        assertEquals(3, count(home, R.id.icp_service_package_recycler));
        assertEquals(4, count(home, R.id.icp_eva_recycler));
        // Collecting turns the button text to 已收藏, and reopening the shop after returning to main
        // shows it is still collected.
        StandIn.click(home.findViewById(R.id.ipc_shop_rl_collect));
        assertTrue(texts(home).contains("已收藏"));
        home.finish();
        standIn.returnTo(main);
        assertTrue(texts(openShop(main)).contains("已收藏"));
    }

    @Test
    public void showsTheShopOnTheMapAndCallsIt() {
        IPCShopHomeActivity home = openShop(standIn.startApp());
        StandIn.click(home.findViewById(R.id.icp_ll_select_address));
        ShopLocationActivity map = standIn.follow(home, ShopLocationActivity.class);
        List<String> t = texts(map);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("蜀香火锅(天河店)", "广州市天河区天河路228号3楼", "0.64km")));
        StandIn.click(map.findViewById(R.id.tv_call_phone));
        Intent call = Shadows.shadowOf(map).getNextStartedActivity();
        // The call button starts a dial Intent with a tel: URI, so no call is placed.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:020-38881234", call.getData().toString());
    }

    @Test
    public void showsThePhotoWallAndAPhotoFullScreen() {
        IPCShopHomeActivity home = openShop(standIn.startApp());
        StandIn.click(home.findViewById(R.id.icp_ll_view_images));
        IPCShopPhotoActivity photos = standIn.follow(home, IPCShopPhotoActivity.class);
        assertEquals(3, count(photos, R.id.recycler_view));
        // Row 1 is the second of three photos, so the pager shows 2/3.
        StandIn.click(row(photos, R.id.recycler_view, 1));
        PhotoViewPagerActivity pager = standIn.follow(photos, PhotoViewPagerActivity.class);
        assertTrue(texts(pager).toString(), texts(pager).contains("2/3"));
    }

    @Test
    public void buysASetMealWithTheWallet() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        IPCShopDetailsActivity meal = openMeal(main);
        List<String> t = texts(meal);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("双人麻辣火锅套餐", "¥158", "门市价 ¥268", "销量 932")));
        StandIn.click(meal.findViewById(R.id.rl_view_set_meal_details));
        GoodsPackingActivity packing = standIn.follow(meal, GoodsPackingActivity.class);
        // The set-meal details page gets its content through the content extra, which refers to
        // meal 2101.
        assertTrue(packing.getIntent().getStringExtra("content").contains("group_meal?id=2101"));
        packing.finish();
        standIn.returnTo(meal);
        meal.finish();
        standIn.returnTo(main);

        // Quantity 2 costs ¥316 and uses 40 vouchers, against a wallet of ¥1000.00 and 500.00
        // vouchers.
        IPCConfirmPayActivity pay = (IPCConfirmPayActivity) buy(main, 1);
        t = texts(pay);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("双人餐", "x2", "¥1000.00", "500.00", "¥316", "40")));
        // Paying in full from the wallet shows no countdown row.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_count_down_item).getVisibility());
        StandIn.click(pay.findViewById(R.id.activity_confirmorder_tv_submit_order));
        IPCPaySuccessActivity success = standIn.follow(pay, IPCPaySuccessActivity.class);
        assertTrue(texts(success).contains("支付成功"));
        success.finish();
        standIn.returnTo(main);
        // the wallet paid 316 and 40 vouchers
        assertTrue(texts(buy(main, 0)).containsAll(java.util.Arrays.asList("¥684.00", "460.00")));
    }

    @Test
    public void listsAllEvaluationsOfTheShop() {
        IPCShopHomeActivity home = openShop(standIn.startApp());
        // The footer of the shop's evaluation list opens the full evaluation page.
        StandIn.click(home.findViewById(R.id.footer_tv_view_all_eva));
        IPCShopEvaActivity evaluations = standIn.follow(home, IPCShopEvaActivity.class);
        List<String> t = texts(evaluations);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("吃货小李", "锅底很香，毛肚新鲜，服务也热情。",
                "代金券很划算，就是排队有点久。")));
    }
}
