/*
 * Drives a purchase request from the quoted-requests list through the form, confirmation, success
 * page and share dialog, then edits a request from its details screen. pickScreenshot feeds one
 * screenshot file into the form and waits for the tile list to grow, and apply chains navigation,
 * form, confirmation and success into one call. The test relies on the lists PurchaseListTest
 * reads: the new request must head one's own list, above the row that list had first. Each test
 * gets its own StandIn, started before and stopped after.
 */
package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A purchase request made from the quoted-requests list (screenshot, name, link, the
 * how-to and the steps), confirmed, submitted and shared; then a request the platform asked to change is
 * edited from its details.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRequestTest {
    /**
     * A base64-encoded PNG written to each screenshot file, so the form receives real image bytes.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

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
     * Every text shown in the activity's window, in the order StandIn.texts returns them; the
     * ordering asserts below compare indexes in this list.
     */
    static List<String> texts(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /** Picks one screenshot through the add tile: the gallery answers with a file in the cache. */
    static void pickScreenshot(IPurchaseActivity purchase) throws IOException {
        // The adapter's item count includes the add tile, which is the last child, so the click
        // below targets index before - 1.
        RecyclerView pics = purchase.findViewById(R.id.activity_i_purchase_rcv_pic);
        int before = pics.getAdapter().getItemCount();
        StandIn.click(pics.getChildAt(before - 1).findViewById(R.id.item_grida_image));
        // The name carries the current count, so each call writes a separate file instead of
        // overwriting the previous one.
        File file = new File(purchase.getCacheDir(), "shot_" + before + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ArrayList<String> picked = new ArrayList<>();
        // The result list has as many entries as the adapter had items, and only the last one
        // holds a path. With before = 1 it is just the path; with before = 2 it is an empty string
        // followed by the path.
        for (int i = 0; i < before - 1; i++) picked.add("");
        picked.add(file.getAbsolutePath());
        // The result is handed straight to the form's onActivityResult with request code 3 and
        // RESULT_OK, which skips the gallery screen.
        purchase.onActivityResult(3, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Waits until exactly one tile has been added, so a later call reads the new count and
        // picks the new last child.
        StandIn.await(() -> pics.getAdapter().getItemCount() == before + 1);
    }

    /** Home nav 私人订单, 我要代购, one screenshot, name and link, 下一步, 确认代购: the success page. */
    static ApplySuccessActivity apply(StandIn standIn, MainFragmentActivity main, String title, String link) throws IOException {
        PurchaseListTest.nav(main, "私人订单");
        OrienteeringActivity quoted = standIn.follow(main, OrienteeringActivity.class);
        StandIn.click(quoted.findViewById(R.id.activity_orienteering_tv_apply));
        IPurchaseActivity purchase = standIn.follow(quoted, IPurchaseActivity.class);
        pickScreenshot(purchase);
        ((EditText) purchase.findViewById(R.id.activity_i_purchase_et_title)).setText(title);
        ((EditText) purchase.findViewById(R.id.activity_i_purchase_et_link)).setText(link);
        StandIn.click(purchase.findViewById(R.id.activity_i_purchase_tv_next));
        ConfirmPurchaseActivity confirm = standIn.follow(purchase, ConfirmPurchaseActivity.class);
        StandIn.click(confirm.findViewById(R.id.activity_confirmpurchase_confirm));
        // Confirming closes both the form and the confirmation screen, so the success page is
        // followed from the confirmation screen.
        assertTrue(purchase.isFinishing() && confirm.isFinishing());
        return standIn.follow(confirm, ApplySuccessActivity.class);
    }

    @Test
    public void makesARequestAndEditsOne() throws IOException {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        PurchaseListTest.nav(main, "私人订单");
        OrienteeringActivity quoted = standIn.follow(main, OrienteeringActivity.class);
        StandIn.click(quoted.findViewById(R.id.activity_orienteering_tv_apply));
        IPurchaseActivity purchase = standIn.follow(quoted, IPurchaseActivity.class);

        // the three steps, the first with the names to capture in red
        RecyclerView steps = purchase.findViewById(R.id.activity_i_purchase_rcv_steps);
        // The form shows three steps; the assert below checks only the first step's text.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertTrue(((TextView) steps.getChildAt(0).findViewById(R.id.tv_step_content)).getText().toString()
                .startsWith("请在淘宝、京东等商城内截取有商品名称、店铺名称、品牌名称的图片"));
        // the screenshot how-to
        StandIn.click(purchase.findViewById(R.id.activity_i_purchase_tv_description));
        ScreenshotDescriptionActivity howTo = standIn.follow(purchase, ScreenshotDescriptionActivity.class);
        // Index 1 is the second text in the how-to window, which must be the instruction; the
        // image view must also hold a drawable.
        assertTrue(texts(howTo).get(1).startsWith("请在淘宝、京东等商城内截取有商品名称"));
        assertTrue(((android.widget.ImageView) howTo.findViewById(R.id.iv_simple_picture)).getDrawable() != null);
        howTo.finish();
        // The form must be the current screen again before the next clicks reach it.
        standIn.returnTo(purchase);

        // two screenshots; 下一步 without a name is refused
        pickScreenshot(purchase);
        // After two picks the form has three tiles. The link is still empty too, but the toast
        // asserted next names only the missing goods name.
        pickScreenshot(purchase);
        StandIn.click(purchase.findViewById(R.id.activity_i_purchase_tv_next));
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) purchase.findViewById(R.id.activity_i_purchase_et_title)).setText("静音加湿器");
        ((EditText) purchase.findViewById(R.id.activity_i_purchase_et_link)).setText("https://item.shop.example/h2o");
        StandIn.click(purchase.findViewById(R.id.activity_i_purchase_tv_next));
        ConfirmPurchaseActivity confirm = standIn.follow(purchase, ConfirmPurchaseActivity.class);
        // The confirmation screen repeats what the form held before anything is submitted.
        assertTrue(texts(confirm).containsAll(Arrays.asList("静音加湿器", "https://item.shop.example/h2o")));
        StandIn.click(confirm.findViewById(R.id.activity_confirmpurchase_confirm));
        ApplySuccessActivity done = standIn.follow(confirm, ApplySuccessActivity.class);
        // The form is already closing when the success page opens, so going back does not land on
        // a filled form.
        assertTrue(purchase.isFinishing());
        assertTrue(texts(done).containsAll(Arrays.asList("静音加湿器", "https://item.shop.example/h2o")));
        StandIn.click(done.findViewById(R.id.activity_apply_success_tv_share));
        // Picks the first entry of the share dialog; settle lets the share flow finish before the
        // latest toast is read.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StandIn.settle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        done.finish();
        quoted.finish();
        standIn.returnTo(main);

        // the new request heads one's own list; the one the platform asked to change is edited
        MyPurchaseActivity mine = PurchaseListTest.mine(standIn, main);
        RecyclerView rows = mine.findViewById(R.id.fragment_order_list_rcv);
        // Two requests from before plus the new one.
        assertEquals(3, PurchaseListTest.count(rows));
        // The new request sits above the row that headed this list before, so the list is newest
        // first.
        assertTrue(texts(mine).indexOf("静音加湿器") < texts(mine).indexOf("家用迷你投影仪"));
        StandIn.click(PurchaseListTest.row(rows, "儿童保温水杯"));
        PurchaseDetailsActivity details = standIn.follow(mine, PurchaseDetailsActivity.class);
        assertEquals("请补充水杯的容量和颜色", PurchaseDetailsTest.text(details, R.id.activity_purchase_details_tv_status));
        // For a request the platform asked to change, the details screen's share button reads 修改
        // and opens the form instead of sharing.
        assertEquals("修改", PurchaseDetailsTest.text(details, R.id.activity_purchase_details_share));
        StandIn.click(details.findViewById(R.id.activity_purchase_details_share));
        IPurchaseActivity edit = standIn.follow(details, IPurchaseActivity.class);
        EditText title = edit.findViewById(R.id.activity_i_purchase_et_title);
        assertEquals("儿童保温水杯", title.getText().toString());
        // The edit form opens with the request's earlier picture tiles already loaded, two items
        // in all.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.activity_i_purchase_rcv_pic)).getAdapter().getItemCount());
        title.setText("儿童保温水杯 500ml 蓝色");
        StandIn.click(edit.findViewById(R.id.activity_i_purchase_tv_next));
        ConfirmPurchaseActivity confirmEdit = standIn.follow(edit, ConfirmPurchaseActivity.class);
        StandIn.click(confirmEdit.findViewById(R.id.activity_confirmpurchase_confirm));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful edit closes both the confirmation and the form, leaving the details screen
        // on top.
        assertTrue(confirmEdit.isFinishing() && edit.isFinishing());
        details.finish();
        standIn.returnTo(mine);
        // The own-requests list shows the edited title once it is back on top.
        assertTrue(texts(mine).contains("儿童保温水杯 500ml 蓝色"));
    }
}
