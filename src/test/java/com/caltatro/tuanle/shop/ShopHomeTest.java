/*
 * Drives the app from sign-in through a goods page into that goods' shop home. It then checks the
 * shop header, the goods grid, the collect button, the pay-method and category filters, and a
 * goods card that leads back to a goods page. Each test gets a new StandIn from setUp, which
 * tearDown stops. The helpers imported from GoodsDetailsTest open goods, read screen texts, reach
 * the open popup and click list rows.
 */
package com.caltatro.tuanle.shop;

import static com.caltatro.tuanle.goods.GoodsDetailsTest.clickRow;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.openGoods;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.popup;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A merchant's shop home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShopHomeTest {
    /**
     * Made anew by setUp before every test and stopped by tearDown, so no test sees another's
     * StandIn.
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

    @Test
    public void shopHomeShowsHeaderGoodsCollectAndFilters() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        GoodsDetailsActivity goods = openGoods(standIn, main, "每日坚果混合果仁礼盒");
        // The enter-shop control on the goods page launches the shop home, which follow picks up
        // as the next activity started from goods.
        StandIn.click(goods.findViewById(R.id.goods_details_ll_enter_shop));
        ShopHomeActivity shop = standIn.follow(goods, ShopHomeActivity.class);
        List<String> t = texts(shop);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("店铺首页", "团乐优选旗舰店", "收藏", "全棉磨毛四件套",
                "女士V领针织开衫")));
        RecyclerView grid = shop.findViewById(R.id.activity_shop_home_recycler_view);
        // The grid adapter counts one header item plus the goods cards, so 1 + 7 means seven cards
        // before any filter.
        assertEquals(1 + 7, grid.getAdapter().getItemCount());

        StandIn.click(shop.findViewById(R.id.header_shop_rl_collect));
        assertTrue(texts(shop).contains("已收藏"));

        // pay method filter: cash only
        StandIn.click(shop.findViewById(R.id.footer_ll_pay_method));
        // clickRow picks the popup row showing "现金". The header label then reads "现金" and the grid
        // drops to 1 + 3: the header and three cards.
        clickRow((RecyclerView) popup().findViewById(R.id.pop_recycler_view), "现金");
        assertEquals("现金", ((TextView) shop.findViewById(R.id.header_tv_pay_type)).getText().toString());
        assertEquals(1 + 3, grid.getAdapter().getItemCount());
        assertTrue(texts(shop).containsAll(Arrays.asList("内蒙古手撕风干牛肉干", "全棉磨毛四件套", "男士纯棉休闲衬衫")));

        // category filter: the shop's own categories
        StandIn.click(shop.findViewById(R.id.footer_ll_goods_classify));
        clickRow((RecyclerView) popup().findViewById(R.id.pop_recycler_view), "休闲零食");
        // After the category row is chosen, two cards remain under the header. "每日坚果混合果仁礼盒" is
        // among them and "全棉磨毛四件套" is not.
        assertEquals(1 + 2, grid.getAdapter().getItemCount());
        t = texts(shop);
        assertTrue(t.toString(), t.contains("每日坚果混合果仁礼盒") && !t.contains("全棉磨毛四件套"));

        // a goods card opens its page
        clickRow(grid, "内蒙古手撕风干牛肉干");
        // follow is given the shop screen as the launcher and the class expected next, and returns
        // that activity for the beef card.
        GoodsDetailsActivity beef = standIn.follow(shop, GoodsDetailsActivity.class);
        assertTrue(texts(beef).contains("内蒙古手撕风干牛肉干"));
    }
}
