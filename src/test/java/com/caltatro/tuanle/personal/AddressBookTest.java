/*
 * Works through the address book reached from Me > Settings with StandIn: adding, setting a
 * default, deleting, opening to edit, and the region picker. row forces a layout so view holders
 * exist for positions not yet drawn, and pick chooses a region by name from whichever picker level
 * is visible. fill chains the form fields, three picks and the hand-back of the picker's result,
 * and CollectionsTest reuses row. The first test starts from the single address the list holds on
 * opening; the second edits that same address.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.personal.address.SelectRegionActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The address book opened from Me > Settings, and the add/edit form with its
 * three-level region picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Every text in the activity's window, in display order; the asserts print this list when they
     * fail.
     */
    static List<String> screen(android.app.Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /** The row view of the given list position (laid out first). */
    static View row(RecyclerView rv, int position) {
        // The exact 480 by 2000 measure and layout make the RecyclerView bind its rows. Without
        // them findViewHolderForAdapterPosition returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the named entry of the picker's visible list. */
    static void pick(SelectRegionActivity picker, int listId, String name) {
        ListView lv = picker.findViewById(listId);
        // The picker shows one level at a time, so this fails early if the expected list is not
        // the visible one.
        assertEquals(View.VISIBLE, lv.getVisibility());
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each entry's view is built from the adapter instead of taken from the list's
            // children, so entries that were never laid out can still be found.
            View v = lv.getAdapter().getView(i, null, lv);
            if (name.equals(((android.widget.TextView) v.findViewById(R.id.item_select_region_tv_name)).getText().toString())) {
                // The position doubles as the item id; settle lets the picker switch to the next
                // level before the next pick.
                lv.performItemClick(v, i, i);
                StandIn.settle();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    public static AddressListActivity openAddressBook(StandIn standIn, MainFragmentActivity main) {
        // Page 3 holds the settings entry clicked next.
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.person_tv_settings));
        SettingActivity settings = standIn.follow(main, SettingActivity.class);
        StandIn.click(settings.findViewById(R.id.activity_setting_address));
        return standIn.follow(settings, AddressListActivity.class);
    }

    /** Fills the form and picks the region through the picker (province, city, county). */
    public static void fill(StandIn standIn, AddressNewActivity form, String name, String phone, String[] region, String street) {
        ((EditText) form.findViewById(R.id.et_person_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile_number)).setText(phone);
        StandIn.click(form.findViewById(R.id.ll_area_layout));
        SelectRegionActivity picker = standIn.follow(form, SelectRegionActivity.class);
        pick(picker, R.id.activity_select_region_lv_province, region[0]);
        pick(picker, R.id.activity_select_region_lv_city, region[1]);
        pick(picker, R.id.activity_select_region_lv_preserve, region[2]);
        // The picker closes after the third level is chosen.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result on its own, so the result intent is
        // passed back to the form here.
        Shadows.shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        ((EditText) form.findViewById(R.id.et_address_details)).setText(street);
    }

    @Test
    public void listAddSetDefaultDeleteAndOpenToEdit() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        AddressListActivity list = openAddressBook(standIn, main);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // One address exists before anything is added.
        assertEquals(1, rv.getAdapter().getItemCount());

        StandIn.click(list.findViewById(R.id.tv_add_address));
        AddressNewActivity form = standIn.follow(list, AddressNewActivity.class);
        fill(standIn, form, "李雷", "13700137000", new String[]{"浙江省", "杭州市", "西湖区"}, "文三路90号");
        StandIn.click(form.findViewById(R.id.tv_save_address));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        standIn.returnTo(list);
        List<String> texts = screen(list);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The list joins province, city, county and street with no separator, and the new address
        // offers 设为默认 because it is not the default.
        assertTrue(texts.toString(), texts.contains("浙江省杭州市西湖区文三路90号") && texts.contains("设为默认"));

        // make the new one the default: it moves to the top
        StandIn.click(row(rv, 1).findViewById(R.id.tv_default));
        texts = screen(list);
        // Once made the default, the new address moves above the old one and the 默认地址 label comes
        // before the old name.
        assertTrue(texts.toString(), texts.indexOf("李雷") < texts.indexOf("王小明")
                && texts.indexOf("默认地址") < texts.indexOf("王小明"));

        // delete the old one after confirming
        StandIn.click(row(rv, 1).findViewById(R.id.ll_delete));
        FootprintShareTest.confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(!screen(list).contains("王小明"));

        // open the remaining one to edit: the form shows it
        StandIn.click(row(rv, 0).findViewById(R.id.ll_edit));
        AddressNewActivity edit = standIn.follow(list, AddressNewActivity.class);
        texts = screen(edit);
        // Opening a row to edit brings up the same form titled 编辑地址 and filled with that address.
        assertTrue(texts.toString(), texts.contains("编辑地址") && texts.contains("李雷") && texts.contains("文三路90号"));
    }

    @Test
    public void editWithTheRegionPickerStepsBackAndChecksFields() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        AddressListActivity list = openAddressBook(standIn, main);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        StandIn.click(row(rv, 0).findViewById(R.id.ll_edit));
        AddressNewActivity form = standIn.follow(list, AddressNewActivity.class);
        ((EditText) form.findViewById(R.id.et_address_details)).setText("");
        StandIn.click(form.findViewById(R.id.tv_save_address));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        // the picker: provinces, then the cities of one; back steps up a level
        StandIn.click(form.findViewById(R.id.ll_area_layout));
        SelectRegionActivity picker = standIn.follow(form, SelectRegionActivity.class);
        // Three provinces, and the chosen one has two cities.
        assertEquals(3, ((ListView) picker.findViewById(R.id.activity_select_region_lv_province)).getAdapter().getCount());
        pick(picker, R.id.activity_select_region_lv_province, "广东省");
        assertEquals(2, ((ListView) picker.findViewById(R.id.activity_select_region_lv_city)).getAdapter().getCount());
        StandIn.click(picker.findViewById(R.id.base_ib_left));
        // Back on the city level steps up to the provinces instead of closing the picker, and pick
        // then finds the province list visible again.
        assertTrue(!picker.isFinishing());
        pick(picker, R.id.activity_select_region_lv_province, "北京市");
        pick(picker, R.id.activity_select_region_lv_city, "北京市");
        pick(picker, R.id.activity_select_region_lv_preserve, "海淀区");
        Shadows.shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        // The form shows the region as three names separated by two spaces, unlike the list, which
        // joins them with no separator.
        assertTrue(screen(form).contains("北京市  北京市  海淀区"));
        ((EditText) form.findViewById(R.id.et_address_details)).setText("中关村大街1号");
        StandIn.click(form.findViewById(R.id.tv_save_address));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        standIn.returnTo(list);
        List<String> texts = screen(list);
        // Editing keeps a single address and it stays the default.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("北京市北京市海淀区中关村大街1号") && texts.contains("默认地址"));
    }
}
