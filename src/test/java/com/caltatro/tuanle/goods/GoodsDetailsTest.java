/*
 * Drives GoodsDetailsActivity against the test server through the app's own screens. Covered are
 * the details page, collecting, sharing, rotation, a flash-sale item, the SKU popup with its stock
 * limit, the cart, buy-now and the reviews tab. The static helpers find rows by their shown text,
 * read the latest toast and popup, and pick SKU values; openGoods needs the launcher activity to
 * be open. The very tall screen qualifier lays out more rows and sections at once, because texts()
 * and clickRow only see views with a visible area.
 */
package com.caltatro.tuanle.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.shopping.ConfirmOrderActivity;
import com.caltatro.tuanle.shopping.ShopCartActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The goods page, choosing a SKU (cart / buy now) and the reviews tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsDetailsTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    public static List<String> texts(Activity activity) {
        return StandIn.texts(activity.getWindow().getDecorView());
    }

    /** Taps the row showing the text in a list on screen. */
    public static void clickRow(ViewGroup list, String text) {
        // Only rows that are currently laid out are children of the list, so the row must be on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) {
                StandIn.click(list.getChildAt(i));
                return;
            }
        }
        // The failure message lists what the list shows, to help when a title changes.
        throw new AssertionError(text + " not in " + StandIn.texts(list));
    }

    /** Opens a goods page from the home tab's goods list. */
    public static GoodsDetailsActivity openGoods(StandIn standIn, MainFragmentActivity main, String title) {
        main.setCurrentPage(0);
        // Settling lets the home tab load its goods list before a row is searched.
        StandIn.settle();
        clickRow((RecyclerView) main.findViewById(R.id.fragment_index_rcv_goods), title);
        // follow fails unless the tap started GoodsDetailsActivity, and it pauses and stops main
        // as a device would.
        return standIn.follow(main, GoodsDetailsActivity.class);
    }

    /** The latest toast's text (the app's own toasts and those shown through utilcode's ToastUtils). */
    public static String toast() {
        // Toasts made from a text give it directly; toasts with their own view fall through to
        // searching that view.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : firstText(toast.getView());
    }

    private static String firstText(View v) {
        // Depth first: a view's own non-empty text wins over its children's.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public static View popup() {
        // Takes the popup window shown last in the app; a popup must already be open.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    /** Picks a value in one of the SKU property rows of the open property popup. */
    public static void pick(int rowId, int position) {
        // rowId names a SKU property row; position picks one of its value views.
        StandIn.click(((ViewGroup) popup().findViewById(rowId)).getChildAt(position));
    }

    @Test
    public void goodsPageShowsDetailsShopReviewsBadgeCollectShareAndSnapUp() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        GoodsDetailsActivity goods = openGoods(standIn, main, "每日坚果混合果仁礼盒");
        List<String> t = texts(goods);
        // The tall screen puts the details, shop and review summary on screen at the same time.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("商品", "评价", "3", "每日坚果混合果仁礼盒", "¥69", "20",
                "129", "包邮", "新品", "广州市 天河区", "团乐优选旗舰店", "0.37万", "宝贝评价（2）", "坚果很新鲜，包装也很好，送人有面子。",
                "吃货小李", "商品介绍")));

        StandIn.click(goods.findViewById(R.id.icon_tv_collect));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        StandIn.click(goods.findViewById(R.id.icon_tv_share));
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The first share item is chosen; the test then expects the app's cancel toast.
        shadowOf(share).clickOnItem(0);
        StandIn.settle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // the collection is kept by the server: the page opened again shows it collected
        goods.finish();
        // The page is closed and main brought back before main starts a new goods page.
        standIn.returnTo(main);
        goods = openGoods(standIn, main, "每日坚果混合果仁礼盒");
        // The server remembers the collection, so the reopened page shows the collected mark.
        assertEquals("★", ((TextView) goods.findViewById(R.id.icon_tv_collect)).getText().toString());

        // a rotation shows the same goods and description
        goods = standIn.recreate(goods);
        assertTrue(texts(goods).contains("每日坚果混合果仁礼盒"));
        WebView intro = goods.findViewById(R.id.goods_introduce_web_view);
        // The description reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("六种坚果科学配比"));

        // a goods without labels
        goods.finish();
        standIn.returnTo(main);
        goods = openGoods(standIn, main, "东北五常稻花香大米5kg");
        assertTrue(texts(goods).contains("东北五常稻花香大米5kg"));

        // a flash-sale item from the home strip counts down to the end of its session
        goods.finish();
        standIn.returnTo(main);
        main.setCurrentPage(0);
        StandIn.settle();
        // Taps the first item of the home flash-sale strip.
        StandIn.click(((RecyclerView) main.findViewById(R.id.fragment_index_rcv_xianshi)).getChildAt(0));
        GoodsDetailsActivity snap = standIn.follow(main, GoodsDetailsActivity.class);
        t = texts(snap);
        assertTrue(t.toString(), t.contains("距离结束") && t.contains("立即抢购"));
        // The flash-sale page offers only the snap-up button, not add-to-cart.
        assertFalse(t.contains("加入购物车"));
    }

    @Test
    public void chooseSkuAndQuantityThenAddToCartAndBuyNow() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        GoodsDetailsActivity goods = openGoods(standIn, main, "全棉磨毛四件套");
        StandIn.click(goods.findViewById(R.id.add_to_cart));
        // nothing chosen yet
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        assertEquals("请选择颜色、尺寸", toast());
        pick(R.id.fl_sku_one, 1);
        pick(R.id.fl_sku_two, 1);
        // Picking the second value in each row, then tapping add, raises the quantity from 1 to 2.
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_iv_add));
        List<String> t = StandIn.texts(popup());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("浅灰,1.8m床", "库存 30", "¥229", "2")));
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The title bar's cart badge shows the count read after the add.
        assertEquals("5", ((TextView) goods.findViewById(R.id.title_tv_shop_cart_number)).getText().toString());

        // the cart opened from the goods page holds the line
        StandIn.click(goods.findViewById(R.id.title_tv_shop_cart));
        ShopCartActivity cart = standIn.follow(goods, ShopCartActivity.class);
        t = texts(cart);
        // The cart also holds a line for another goods, which the server already had.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("全棉磨毛四件套", "浅灰,1.8m床", "X 2", "内蒙古手撕风干牛肉干")));
        // back still closes it after a rotation
        cart = standIn.recreate(cart);
        StandIn.click(cart.findViewById(R.id.back));
        // Reads the recreated instance; back must still finish it.
        assertTrue(cart.isFinishing());
        standIn.returnTo(goods);

        // buy now goes to the confirm-order screen with the chosen line
        StandIn.click(goods.findViewById(R.id.purchase_immediately));
        // Picking the first value in each row gives the other SKU, which the confirm screen shows
        // at ¥199 with quantity 1.
        pick(R.id.fl_sku_one, 0);
        pick(R.id.fl_sku_two, 0);
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_btn_sure));
        ConfirmOrderActivity confirm = standIn.follow(goods, ConfirmOrderActivity.class);
        t = texts(confirm);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("团乐优选旗舰店", "全棉磨毛四件套", "米白,1.5m床",
                "X 1", "¥199", "王小明")));
    }

    @Test
    public void quantityDropsToTheStockOfANewlyChosenSkuAndStopsThere() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        GoodsDetailsActivity goods = openGoods(standIn, main, "全棉磨毛四件套");
        StandIn.click(goods.findViewById(R.id.add_to_cart));
        pick(R.id.fl_sku_one, 0);
        pick(R.id.fl_sku_two, 1);
        EditText number = popup().findViewById(R.id.item_product_details_pop_tv_number);
        // The quantity is typed past the stock of the SKU about to be chosen.
        number.setText("40");
        // 浅灰,1.8m床 has 30 in stock
        pick(R.id.fl_sku_one, 1);
        // Choosing the new SKU lowers the quantity to its stock.
        assertEquals("30", number.getText().toString());
        StandIn.click(popup().findViewById(R.id.item_product_details_pop_iv_add));
        // At the stock limit, the add button leaves the quantity unchanged.
        assertEquals("30", number.getText().toString());
    }

    @Test
    public void reviewsTabListsTheGoodsReviews() {
        MainFragmentActivity main = standIn.startApp();
        // This test reads reviews without signing in first.
        GoodsDetailsActivity goods = openGoods(standIn, main, "内蒙古手撕风干牛肉干");
        StandIn.click(goods.findViewById(R.id.footer_tv_view_all_eva));
        ViewPager pager = goods.findViewById(R.id.goods_view_pager);
        // The current item changes at once, even though the scroll to it is still running.
        assertEquals(1, pager.getCurrentItem());
        // the pager scrolls to the page as frames are drawn (nothing is drawn here)
        for (int i = 0; i < 20; i++) {
            // Twenty 50 ms steps advance the looper clock by one second, and computeScroll moves
            // the pager along each time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        RecyclerView list = goods.findViewById(R.id.smart_refresh).findViewById(R.id.eva_recycler_view);
        // The server serves two reviews for this goods.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> t = StandIn.texts(list);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("吃货小李", "很有嚼劲，香辣味很正宗。", "香辣,100g",
                "有点硬，老人咬不动。", "原味,250g")));
    }
}
