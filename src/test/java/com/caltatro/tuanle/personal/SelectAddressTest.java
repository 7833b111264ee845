/*
 * Walks from the cart to order confirmation, into address selection, through the address book to
 * add a second address, and back. It checks that the selection list grows and that the picked
 * address reaches the order. Results go back by hand: the test finishes the address book itself,
 * and after the pick it hands the selection screen's result Intent to the confirmation screen
 * through its shadow.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.shopping.ConfirmOrderActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Choosing the shipping address of an order, from the order confirmation opened from the
 * cart; its "管理" button leads to the address book, whose new address is then offered.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest {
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
    public void choosesAnotherAddressForTheOrder() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        // Page 2 is the cart; settle lets its contents load first.
        main.setCurrentPage(2);
        StandIn.settle();
        ExpandableListView cart = main.findViewById(R.id.expandableListView);
        // Ticking the first group's check box selects its goods, so the pay button has something
        // to order. getChildAt(0) is null unless the list has laid out a row.
        StandIn.click(cart.getChildAt(0).findViewById(R.id.item_shopcart_group_cb_check));
        StandIn.click(main.findViewById(R.id.tv_go_to_pay));
        ConfirmOrderActivity confirm = standIn.follow(main, ConfirmOrderActivity.class);
        StandIn.click(confirm.findViewById(R.id.activity_confirmorder_rl_receivingInfo));
        SelectAddressActivity select = standIn.follow(confirm, SelectAddressActivity.class);
        RecyclerView rv = select.findViewById(R.id.select_address_recyclerView);
        // The account starts with one address, shown with its default marker.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(AddressBookTest.screen(select).contains("[默认地址]广东省广州市天河区体育西路191号中石化大厦18楼"));

        // manage: add a second address in the address book
        StandIn.click(select.findViewById(R.id.base_tv_right));
        AddressListActivity list = standIn.follow(select, AddressListActivity.class);
        StandIn.click(list.findViewById(R.id.tv_add_address));
        AddressNewActivity form = standIn.follow(list, AddressNewActivity.class);
        // Fills in the name, phone, region and street, which are all needed for the save to go
        // through.
        AddressBookTest.fill(standIn, form, "韩梅梅", "13600136000", new String[]{"广东省", "深圳市", "南山区"}, "科技园南路8号");
        StandIn.click(form.findViewById(R.id.tv_save_address));
        standIn.returnTo(list);
        list.finish();
        standIn.returnTo(select);
        // The same RecyclerView now has 2 items, so the selection screen reloads its list when it
        // comes back to the front.
        assertEquals(2, rv.getAdapter().getItemCount());

        // pick it: the order shows it
        StandIn.click(AddressBookTest.row(rv, 1));
        assertTrue(select.isFinishing());
        // Hands the selection back the same way the framework would, with RESULT_OK and the
        // selection's result Intent.
        Shadows.shadowOf(confirm).receiveResult(select.getIntent(), android.app.Activity.RESULT_OK,
                Shadows.shadowOf(select).getResultIntent());
        List<String> texts = AddressBookTest.screen(confirm);
        assertTrue(texts.toString(), texts.contains("韩梅梅") && texts.contains("13600136000"));
    }
}
