/*
 * Covers two rule paths. In the first, the server refuses to delete an address that was already
 * removed by a separate request. In the second, an account with no entries gets empty history,
 * shares and address book pages. Both tests use helpers from AddressBookTest and
 * FootprintShareTest to open screens, read rows and confirm dialogs.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The rules the address book, history and shares rest on: a refusal from the server is shown,
 * and an account without entries gets the empty page without edit controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRulesTest {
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
    public void anAddressGoneMeanwhileIsRefused() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        AddressListActivity list = AddressBookTest.openAddressBook(standIn, main);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The id of the first listed address is taken from the adapter's data, so the separate
        // delete targets exactly that row.
        String id = String.valueOf(((AddressListAdapter) rv.getAdapter()).getData().get(0).getId());
        // deleted from another device while this list is open
        StandIn.Recorder other = new StandIn.Recorder();
        // A separate Recorder keeps this reply apart from the list screen. The list is not
        // reloaded afterward, so it still shows the deleted row.
        OrderBussniess.deleteAddress(main, other, id);
        assertEquals(40004, other.next().what);

        // Deleting the stale row from the list must show the server's refusal as a toast.
        StandIn.click(AddressBookTest.row(rv, 0).findViewById(R.id.ll_delete));
        FootprintShareTest.confirm();
        assertEquals("收货地址不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountWithoutEntriesGetsEmptyPagesWithoutEditing() {
        MainFragmentActivity main = standIn.startApp();
        // Signs in with a second account whose history, shares and addresses are empty.
        standIn.signIn(main, "13900139000", "654321");
        MyFootprintActivity foot = FootprintShareTest.openFromMe(standIn, main, R.id.fragment_personal_rl_foot, MyFootprintActivity.class);
        List<String> texts = StandIn.texts(foot.getWindow().getDecorView());
        // An empty page must also hide its edit and clear controls, not only show the empty text.
        assertTrue(texts.toString(), texts.contains("您还未看过任何商品") && !texts.contains("编辑") && !texts.contains("清空"));
        foot.finish();
        standIn.returnTo(main);
        MyShareActivity share = FootprintShareTest.openFromMe(standIn, main, R.id.fragment_personal_rl_share, MyShareActivity.class);
        texts = StandIn.texts(share.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("您还未分享任何商品") && !texts.contains("编辑"));
        share.finish();
        standIn.returnTo(main);
        AddressListActivity list = AddressBookTest.openAddressBook(standIn, main);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
