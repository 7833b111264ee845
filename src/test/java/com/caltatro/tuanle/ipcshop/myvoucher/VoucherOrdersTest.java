/*
 * Drives the group-buy voucher orders end to end under Robolectric: each test signs in, opens the
 * voucher list from one of the Me tab's entries, then taps rows, status tabs, confirmation dialogs
 * and the screens they open, checking toasts and the texts the rows show. The static helpers at
 * the bottom are the shared steps. rows and list reach a tab's RecyclerView through the view
 * pager's fragment for that page. The helpers that leave the list, pay and refund, end with
 * standIn.returnTo on it, so the next read works on the list screen again. Changes made by paying,
 * refunding, redeeming or evaluating carry through the rest of the same test.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.order.IPCConfirmPayActivity;
import com.caltatro.tuanle.order.IPCPaySuccessActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The voucher orders of group-buy shops, reached from the Me tab's 我的券 entries. The
 * demo account's seed holds a paid 100元代金券 of 蜀香火锅 and two unpaid orders (蜀香火锅 双人餐,
 * 星光KTV 中包 x 2). Tabs: 0 待付款, 1 待使用, 2 待评价, 3 已评价, 4 退款/售后.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherOrdersTest {
    /**
     * Built anew in setUp for each test and stopped in tearDown; it supplies the app start,
     * sign-in, clicks and the screens that clicks open, which the tests reach with follow.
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
    public void listsVoucherOrdersByStatusTab() {
        // The 我的券 entry opens the list; rows(v, 0) then reads the 待付款 page.
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_rl_quan);
        List<List<String>> unpaid = rows(v, 0);
        assertEquals(2, unpaid.size());
        // Of the two unpaid orders, the KTV order is in row 0 and the hot-pot set meal in row 1;
        // row 0 shows its quantity x 2 and both buttons, 取消 and 付款.
        assertTrue(unpaid.toString(), unpaid.get(0).containsAll(Arrays.asList("星光KTV(体育西店)", "待付款", "欢唱3小时+果盘", "x 2", "取消", "付款")));
        assertTrue(unpaid.toString(), unpaid.get(1).containsAll(Arrays.asList("蜀香火锅(天河店)", "双人麻辣火锅套餐", "x 1", "¥ 158", "20")));
        tab(v, 1);
        List<List<String>> paid = rows(v, 1);
        assertEquals(1, paid.size());
        // The seeded paid voucher shows 退款 as its action, and unlike the unpaid rows it has no 取消
        // button.
        assertTrue(paid.toString(), paid.get(0).containsAll(Arrays.asList("蜀香火锅(天河店)", "待使用", "100元代金券", "¥ 88", "退款")));
        assertFalse(paid.get(0).contains("取消"));
        tab(v, 4);
        // 退款/售后 stays empty until a refund is applied for, as the later tests do.
        assertEquals(0, rows(v, 4).size());
    }

    @Test
    public void cancelsOneUnpaidOrderAndPaysTheOther() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_payment);
        // Row 0 of 待付款 is the KTV order, as the first test shows; operation_one is its 取消 button,
        // which asks for confirmation in a dialog that ok accepts.
        StandIn.click(list(v, 0).getChildAt(0).findViewById(R.id.item_order_tv_operation_one));
        ok();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Only the hot-pot set meal is left, so pay(standIn, v, 0) below pays that order.
        List<List<String>> unpaid = rows(v, 0);
        assertEquals(1, unpaid.size());
        assertTrue(unpaid.get(0).contains("蜀香火锅(天河店)"));
        pay(standIn, v, 0);
        assertEquals(0, rows(v, 0).size());
        tab(v, 1);
        List<List<String>> paid = rows(v, 1);
        // The paid set meal joins the seeded voucher in 待使用 and is listed above it, in row 0.
        assertEquals(2, paid.size());
        assertTrue(paid.toString(), paid.get(0).containsAll(Arrays.asList("双人麻辣火锅套餐", "待使用", "退款")));
    }

    @Test
    public void showsAPaidVoucherWithItsRedeemQrCode() throws Exception {
        // Row 0 of 待使用 is the seeded 100元代金券 voucher.
        IPCOrderDetailsActivity d = details(standIn, openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used), 1);
        List<String> texts = StandIn.texts(d.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("团购券详情", "100元代金券", "¥88", "x 1", "退款")));
        assertEquals("蜀香火锅(天河店)", ((TextView) d.findViewById(R.id.tv_shop_name)).getText().toString());
        // A paid voucher shows the section for the merchant's redeem code.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_merchant_redeem_code).getVisibility());
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // getPixels fills px row by row, with the image width as stride, which is the layout
        // RGBLuminanceSource reads.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the picture is the bare code with a one-module margin, which the finder-pattern search misses at times
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        String orderNo = ((TextView) d.findViewById(R.id.tv_order_no)).getText().toString();
        // The decoded text must be twelve digits, then &orderid= and the order number shown on the
        // same screen; for an order number 123 it would look like 000000000000&orderid=123.
        assertTrue(code, code.matches("\\d{12}&orderid=" + orderNo));
    }

    @Test
    public void appliesForARefundOfAPaidVoucher() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        // operation_two on a 待使用 row is 退款; it opens the order details screen holding the refund
        // form.
        StandIn.click(list(v, 1).getChildAt(0).findViewById(R.id.item_order_tv_operation_two));
        IPCOrderDetailsActivity d = standIn.follow(v, IPCOrderDetailsActivity.class);
        List<String> texts = StandIn.texts(d.getWindow().getDecorView());
        // The form offers the paid amount 88 and the reasons as tags.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("退款金额", "¥", "88", "计划有变，没时间消费", "其他原因")));
        StandIn.click(d.findViewById(R.id.tv_ipc_refund_confirm));
        // Confirming with no reason given is refused with a toast.
        assertEquals("请输入退款理由", ShadowToast.getTextOfLatestToast());
        // Tapping the tag at index 1 copies its text into the reason box.
        StandIn.click(((TagFlowLayout) d.findViewById(R.id.order_apply_refund_reason)).getChildAt(1));
        assertEquals("买多了/买错了", ((EditText) d.findViewById(R.id.dialog_order_apply_refund_et_reason)).getText().toString());
        StandIn.click(d.findViewById(R.id.tv_ipc_refund_confirm));
        ok();
        assertEquals("已申请退款", ShadowToast.getTextOfLatestToast());
        // A successful application closes the details screen; returnTo brings the voucher list
        // back in front.
        assertTrue(d.isFinishing());
        standIn.returnTo(v);
        // The voucher leaves 待使用 and shows in 退款/售后 with the status 已提交 and a 取消申请 button.
        assertEquals(0, rows(v, 1).size());
        tab(v, 4);
        List<List<String>> refunds = rows(v, 4);
        assertEquals(1, refunds.size());
        assertTrue(refunds.toString(), refunds.get(0).containsAll(Arrays.asList("蜀香火锅(天河店)", "已提交", "100元代金券", "¥ 88", "取消申请")));
    }

    @Test
    public void redeemsAVoucherWithTheMerchantsCode() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        IPCOrderDetailsActivity d = details(standIn, v, 1);
        // redeem types 135790 as the merchant's code and confirms it in the dialog.
        redeem(d, "135790");
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
        standIn.returnTo(v);
        // Once used, the voucher leaves 待使用 and waits in 待评价 with an 评价 action.
        assertEquals(0, rows(v, 1).size());
        tab(v, 2);
        List<List<String>> used = rows(v, 2);
        assertEquals(1, used.size());
        assertTrue(used.toString(), used.get(0).containsAll(Arrays.asList("100元代金券", "待评价", "评价")));
    }

    @Test
    public void evaluatesAUsedVoucherWithPhotos() throws Exception {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_used);
        // The voucher is redeemed first so that it appears in 待评价 with its 评价 button.
        redeem(details(standIn, v, 1), "135790");
        standIn.returnTo(v);
        tab(v, 2);
        // operation_two on a 待评价 row is 评价 and opens the evaluation screen.
        StandIn.click(list(v, 2).getChildAt(0).findViewById(R.id.item_order_tv_operation_two));
        IPCOrderEvaActivity e = standIn.follow(v, IPCOrderEvaActivity.class);
        assertTrue(StandIn.texts(e.getWindow().getDecorView()).containsAll(Arrays.asList("发布", "蜀香火锅(天河店)", "100元代金券")));
        RecyclerView grid = e.findViewById(R.id.recycler_view);
        // Child 0 of the photo grid is the add cell that pickPhotos taps.
        pickPhotos(e, grid.getChildAt(0), "a.png", "b.png");
        // Waits until the grid's adapter counts three items, the two picked pictures having been
        // taken in, before anything is submitted.
        StandIn.await(() -> grid.getAdapter().getItemCount() == 3);
        StandIn.click(e.findViewById(R.id.base_tv_right));
        // 发布 with no text is refused; the text and a four-star shop rating are filled in before
        // the second try.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.activity_order_evaluate_et_content)).setText("锅底很香，服务周到");
        ((RatingBar) e.findViewById(R.id.ipc_order_evaluate_mrb_shop)).setRating(4);
        StandIn.click(e.findViewById(R.id.base_tv_right));
        // After a successful 发布 the screen finishes; await waits for that before the list is read
        // again.
        StandIn.await(e::isFinishing);
        standIn.returnTo(v);
        // The evaluated order moves from 待评价 to 已评价.
        assertEquals(0, rows(v, 2).size());
        tab(v, 3);
        assertEquals(1, rows(v, 3).size());
        IPCOrderDetailsActivity d = details(standIn, v, 3);
        List<String> texts = StandIn.texts(d.getWindow().getDecorView());
        // The 已评价 details show the rating as 4分 and the written text, and the two picked pictures
        // are the two items of the evaluation grid.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的评价", "4分", "锅底很香，服务周到")));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.ipc_eva_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void listsCancelsAndShowsRefundApplications() {
        MyVoucherActivity v = openVouchers(standIn, R.id.fragment_personal_ll_quan_pending_payment);
        // Row 1 of 待付款 is the hot-pot set meal; once paid it is row 0 of 待使用, above the seeded
        // voucher.
        pay(standIn, v, 1);
        tab(v, 1);
        // Each refund takes row 0 of 待使用: first the set meal with the reason at index 0, then the
        // voucher, which has become row 0, with the reason at index 2.
        refund(standIn, v, 0);
        refund(standIn, v, 2);
        tab(v, 4);
        List<List<String>> refunds = rows(v, 4);
        assertEquals(2, refunds.size());
        // The voucher's application, made second, is listed first, and the set meal's second.
        assertTrue(refunds.toString(), refunds.get(0).containsAll(Arrays.asList("100元代金券", "已提交", "¥ 88", "取消申请")));
        assertTrue(refunds.toString(), refunds.get(1).containsAll(Arrays.asList("双人麻辣火锅套餐", "已提交", "¥ 158", "取消申请")));
        // operation_one on a refund row is 取消申请; after the dialog it withdraws the voucher's
        // application.
        StandIn.click(list(v, 4).getChildAt(0).findViewById(R.id.item_order_tv_operation_one));
        ok();
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(v, 4).size());
        // the 待使用 tab has the voucher back without a pull
        tab(v, 1);
        assertEquals(1, rows(v, 1).size());
        tab(v, 4);
        // Tapping the remaining row opens the set meal's refund details, which keep the reason
        // chosen at index 0.
        StandIn.click(list(v, 4).getChildAt(0));
        IPCOrderRefundDetailsActivity rd = standIn.follow(v, IPCOrderRefundDetailsActivity.class);
        List<String> texts = StandIn.texts(rd.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("双人麻辣火锅套餐", "订单金额", "158", "取消申请")));
        assertEquals("计划有变，没时间消费", ((TextView) rd.findViewById(R.id.tv_ipc_refund_reason)).getText().toString());
        // tv_btn_right is this screen's 取消申请; confirming it withdraws the second application and
        // closes the screen.
        StandIn.click(rd.findViewById(R.id.tv_btn_right));
        ok();
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        assertTrue(rd.isFinishing());
        standIn.returnTo(v);
        // With both applications withdrawn, 退款/售后 is empty and both orders are back in 待使用.
        assertEquals(0, rows(v, 4).size());
        tab(v, 1);
        assertEquals(2, rows(v, 1).size());
    }

    // ------------------------------------------------------------------ steps through the screens

    /** Signs in and opens 我的团购券 from one of the Me tab's 我的券 entries. */
    static MyVoucherActivity openVouchers(StandIn standIn, int entry) {
        // Starts the app and signs in before switching pages; the entries sit on page 3 of the
        // main screen, the Me tab.
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(entry));
        // follow gives the screen the entry's click started, here the voucher list.
        return standIn.follow(main, MyVoucherActivity.class);
    }

    /** Taps a status tab. */
    static void tab(MyVoucherActivity v, int i) {
        // The tab layout's first child holds the tab views in order 0 to 4, so index i taps the
        // i-th status tab of the class comment.
        CommonTabLayout tabs = v.findViewById(R.id.activity_order_tab_layout);
        StandIn.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    /**
     * Returns the order list of one pager page by asking the FragmentPagerAdapter for that page's
     * fragment and searching its view, so the fragment must already have a view.
     */
    static RecyclerView list(MyVoucherActivity v, int page) {
        ViewPager pager = v.findViewById(R.id.view_pager);
        View root = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return root.findViewById(R.id.fragment_order_list_rcv);
    }

    /** The texts each row of a tab shows. */
    static List<List<String>> rows(MyVoucherActivity v, int page) {
        RecyclerView rv = list(v, page);
        List<List<String>> rows = new ArrayList<>();
        // The count comes from the adapter's data and each index is paired with the list's child
        // view at the same index, so the rows must all be laid out and in data order.
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size(); i++) {
            List<String> texts = new ArrayList<>();
            shown(rv.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /**
     * Collects the trimmed texts of a view tree depth first, in child order, leaving out blank
     * ones.
     */
    private static void shown(View view, List<String> out) {
        // A hidden view is dropped with its whole subtree, so buttons a row hides never reach its
        // texts; the first test's check that 取消 is absent relies on this.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens the first row of a tab. */
    static IPCOrderDetailsActivity details(StandIn standIn, MyVoucherActivity v, int page) {
        // Clicks the first child view of the page's list, which opens the order details screen.
        StandIn.click(list(v, page).getChildAt(0));
        return standIn.follow(v, IPCOrderDetailsActivity.class);
    }

    /** Confirms the dialog shown last. */
    static void ok() {
        // Works only when the latest dialog is a MaterialDialog; for any other dialog the cast
        // throws.
        StandIn.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Types the merchant's code into the six boxes and confirms it. */
    static void redeem(IPCOrderDetailsActivity d, String code) {
        ((EditText) ((ViewGroup) d.findViewById(R.id.vcv_shop_code)).getChildAt(1)).setText(code);
        // The code is set on the child at index 1 of the code view before 确定 is tapped; a
        // confirmation dialog follows, which ok accepts.
        StandIn.click(d.findViewById(R.id.tv_btn_sure));
        ok();
    }

    /** Pays an unpaid row of the 待付款 tab from the wallet and backs out of the success page. */
    static void pay(StandIn standIn, MyVoucherActivity v, int row) {
        // operation_two on an unpaid row is 付款 and opens the confirm page.
        StandIn.click(list(v, 0).getChildAt(row).findViewById(R.id.item_order_tv_operation_two));
        IPCConfirmPayActivity pay = standIn.follow(v, IPCConfirmPayActivity.class);
        // Submitting on the confirm page leads to the success page.
        StandIn.click(pay.findViewById(R.id.activity_confirmorder_tv_submit_order));
        IPCPaySuccessActivity done = standIn.follow(pay, IPCPaySuccessActivity.class);
        // Backing out of the success page and then returnTo put the voucher list back in front for
        // the next step.
        done.onBackPressed();
        standIn.returnTo(v);
    }

    /** Applies for a refund of the first row of the 待使用 tab with one of the offered reasons. */
    static void refund(StandIn standIn, MyVoucherActivity v, int reason) {
        // Always takes row 0 of 待使用, so repeated calls work down the list as each refunded order
        // leaves it.
        StandIn.click(list(v, 1).getChildAt(0).findViewById(R.id.item_order_tv_operation_two));
        IPCOrderDetailsActivity d = standIn.follow(v, IPCOrderDetailsActivity.class);
        // reason indexes the tags of the reason layout; the tests show index 0 is 计划有变，没时间消费 and
        // index 1 is 买多了/买错了.
        StandIn.click(((TagFlowLayout) d.findViewById(R.id.order_apply_refund_reason)).getChildAt(reason));
        StandIn.click(d.findViewById(R.id.tv_ipc_refund_confirm));
        ok();
        standIn.returnTo(v);
    }

    /**
     * Taps the add cell, picks 相册 in the popup (the storage permission granted), and answers the
     * picker the app starts with pictures written to the cache dir.
     */
    static void pickPhotos(IPCOrderEvaActivity e, View addCell, String... names) throws Exception {
        // The add cell's image opens the popup that holds 相册.
        StandIn.click(addCell.findViewById(R.id.item_grida_image));
        Shadows.shadowOf(e.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(Shadows.shadowOf(e.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_select_photo_tv_album));
        // The picker the app started is taken from the activity's shadow so that its result can be
        // answered directly.
        Intent picker = Shadows.shadowOf(e).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a 40 by 30 ARGB PNG in the cache dir, and only its absolute path
            // is handed back.
            File f = new File(e.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
        }
        // The paths go back under select_result with RESULT_OK, as if chosen in the picker.
        Shadows.shadowOf(e).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
