/*
 * Exercises the signed-in cart tab on one pass through the same list. The steps are grouping by
 * merchant, a refused pay with nothing ticked, running totals as lines and shops are ticked, a
 * quantity change, deleting one line and then all lines, and the empty-cart link home. Each later
 * assertion rests on the state left by the earlier steps, so the steps must run in this order. row
 * and text are shared helpers: row is also used by CheckoutPayTest and CheckoutRulesTest.
 */
package com.caltatro.tuanle.shopping;

import static com.caltatro.tuanle.goods.GoodsDetailsTest.texts;
import static com.caltatro.tuanle.goods.GoodsDetailsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The cart tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShopCartTest {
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

    /** The cart list's row (merchant or line) showing the text. */
    public static View row(ViewGroup list, String text) {
        // Searches only the list's current child views, so the row must already be laid out. The
        // tall screen set by @Config leaves room for every row. Returns the first match, whether a
        // merchant header or a line. If nothing matches, it fails the test and lists the visible
        // texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + StandIn.texts(list));
    }

    static String text(View root, int id) {
        // Reads the text of the TextView with this id under root. A missing id, or a view of
        // another type, ends in an exception.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cartGroupsLinesTotalsChangesQuantityAndDeletes() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(2);
        StandIn.settle();
        ViewGroup list = main.findViewById(R.id.expandableListView);
        List<String> t = StandIn.texts(list);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("数码小站", "编织快充数据线1.5米", "X 1", "团乐优选旗舰店",
                "内蒙古手撕风干牛肉干", "原味,100g", "X 2")));
        StandIn.click(main.findViewById(R.id.tv_go_to_pay));
        // Nothing is ticked yet, so the pay button only shows "请选择要支付的商品".
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());

        // one line, then a whole shop
        StandIn.click(row(list, "内蒙古手撕风干牛肉干").findViewById(R.id.item_shopcart_product_cb_check));
        // Beef X 2 at 29.9 each gives ¥59.8.
        assertEquals("¥59.8", text(main.getWindow().getDecorView(), R.id.tv_total_price));
        StandIn.click(row(list, "数码小站").findViewById(R.id.item_shopcart_group_cb_check));
        // Ticking the 数码小站 group adds its single cable line: 79.7 - 59.8 = 19.9.
        assertEquals("¥79.7", text(main.getWindow().getDecorView(), R.id.tv_total_price));

        // quantity through the shop's edit button
        StandIn.click(row(list, "团乐优选旗舰店").findViewById(R.id.item_shopcart_group_tv_edit));
        StandIn.click(row(list, "内蒙古手撕风干牛肉干").findViewById(R.id.item_shopcart_product_tv_add));
        // The shop's edit button shows the plus control, and one tap raises the beef from 2 to 3.
        // The total becomes 3 x 29.9 + 19.9 = 109.6.
        assertEquals("3", text(row(list, "内蒙古手撕风干牛肉干"), R.id.item_shopcart_product_tv_count));
        assertEquals("¥109.6", text(main.getWindow().getDecorView(), R.id.tv_total_price));

        // edit mode: delete one line; the cart reloaded from the server keeps the new quantity
        StandIn.click(main.findViewById(R.id.subtitle));
        // The subtitle switches the whole cart into edit mode, and its own text changes to "完成".
        assertEquals("完成", text(main.getWindow().getDecorView(), R.id.subtitle));
        StandIn.click(row(list, "编织快充数据线1.5米").findViewById(R.id.item_shopcart_product_cb_check));
        StandIn.click(main.findViewById(R.id.tv_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the confirm dialog's positive button, settle lets the delete and the list reload
        // finish before the toast and texts are read.
        StandIn.settle();
        assertEquals("删除成功", toast());
        t = StandIn.texts(list);
        // The reloaded list keeps the beef at 3, so the quantity change had reached the server
        // before the delete.
        assertTrue(t.toString(), t.contains("X 3") || t.contains("3"));
        assertFalse(t.toString(), t.contains("编织快充数据线1.5米"));

        // select all and delete: the empty cart sends the user shopping
        StandIn.click(main.findViewById(R.id.all_chekbox));
        StandIn.click(main.findViewById(R.id.tv_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.settle();
        // With every line deleted, the tab shows the "购物车还是空的" empty state.
        assertTrue(texts(main).contains("购物车还是空的"));
        StandIn.click(main.findViewById(R.id.cart_empty_tv_guangguang));
        // The link on the empty state moves the main pager back to page 0, the home tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
    }
}
