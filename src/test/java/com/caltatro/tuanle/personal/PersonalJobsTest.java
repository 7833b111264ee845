/*
 * Checks the Me tab, the profile editor and the settings screen against data from the server, with
 * a fresh StandIn started before each test and stopped after it. meTab signs in and shows page 3.
 * open clicks an entry, takes the started activity, finishes it and returns to the Me tab, so one
 * test can visit many entries in a row. The profile test carries results back by hand: deliver
 * feeds a finished sub-screen's result to the profile screen, and for the album pick the test
 * writes a real PNG and hands its Uri back as the pick result. The settings test ends by logging
 * out, after which a new main screen shows the signed-out state.
 */
package com.caltatro.tuanle.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.ipcshop.myvoucher.MyVoucherActivity;
import com.caltatro.tuanle.login.LoginActivity;
import com.caltatro.tuanle.order.OrderFragmentActivity;
import com.caltatro.tuanle.personal.collection.MyCollectionsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;

import cn.jpush.android.api.JPushInterface;
import q.rorbin.badgeview.QBadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The Me tab, the profile, the settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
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
     * Collects every text shown in the activity's window, for the containment checks.
     */
    private static List<String> screen(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    private MainFragmentActivity meTab() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(3);
        // Lets the Me page finish loading its data before callers read its texts.
        StandIn.settle();
        return main;
    }

    /**
     * Returns the activity already finished, so callers read only what was fixed when it started,
     * such as its Intent. returnTo brings main back to the front for the next click.
     */
    private <T extends Activity> T open(MainFragmentActivity main, int id, Class<T> cls) {
        StandIn.click(main.findViewById(id));
        T a = standIn.follow(main, cls);
        a.finish();
        standIn.returnTo(main);
        return a;
    }

    @Test
    public void meTabShowsCountsFromTheServerAndOpensEachEntry() {
        MainFragmentActivity main = meTab();
        List<String> texts = screen(main);
        // containsAll needs all four expected texts on screen: the account's name and phone and
        // two balances. The message lists everything shown if one is missing.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("团乐小明", "13800138000", "1000.00", "500.00")));
        String foot = ((android.widget.TextView) main.findViewById(R.id.fragment_personal_tv_foot_num)).getText().toString();
        String share = ((android.widget.TextView) main.findViewById(R.id.fragment_personal_tv_share_num)).getText().toString();
        // History must be above 1 and shares above 0. The message holds both texts, and parseInt
        // throws if either is not a plain number.
        assertTrue(foot + "/" + share, Integer.parseInt(foot) > 1 && Integer.parseInt(share) > 0);
        // order badges: at least one order row carries a number from the server
        boolean badge = false;
        for (int id : new int[]{R.id.fragment_personal_ll_pending_payment, R.id.fragment_personal_ll_pending_delivery,
                R.id.fragment_personal_ll_pending_received, R.id.fragment_personal_ll_pending_evaluated}) {
            android.view.ViewGroup parent = (android.view.ViewGroup) main.findViewById(id).getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                badge |= parent.getChildAt(i) instanceof QBadgeView && ((QBadgeView) parent.getChildAt(i)).getBadgeNumber() > 0;
            }
        }
        assertTrue(badge);
        // The delivery row opens the order list on page 1, and the unused-voucher row opens
        // vouchers on page 1. The default of -1 makes a missing extra fail.
        assertEquals(1, open(main, R.id.fragment_personal_ll_pending_delivery, OrderFragmentActivity.class)
                .getIntent().getIntExtra("page", -1));
        assertEquals(1, open(main, R.id.fragment_personal_ll_quan_pending_used, MyVoucherActivity.class)
                .getIntent().getIntExtra("page", -1));
        open(main, R.id.fragment_personal_rl_collect, MyCollectionsActivity.class);
        open(main, R.id.fragment_personal_ll_refund, com.caltatro.tuanle.order.OrderRefundActivity.class);
        open(main, R.id.fragment_personal_rl_dingxiang, com.caltatro.tuanle.orienteering.MyPurchaseActivity.class);
        // History and shares are told apart by the type extra, 1 and 2. The default of 0 makes a
        // missing extra fail.
        assertEquals(1, open(main, R.id.fragment_personal_rl_foot, MyFootprintActivity.class).getIntent().getIntExtra("type", 0));
        assertEquals(2, open(main, R.id.fragment_personal_rl_share, MyShareActivity.class).getIntent().getIntExtra("type", 0));
        open(main, R.id.fragment_personal_rl_user_info, PersonInfoActivity.class);
        open(main, R.id.person_tv_settings, SettingActivity.class);
    }

    @Test
    public void editTheProfileAndSeeItAgainAfterTheNextLogin() throws Exception {
        MainFragmentActivity main = meTab();
        StandIn.click(main.findViewById(R.id.fragment_personal_rl_user_info));
        PersonInfoActivity info = standIn.follow(main, PersonInfoActivity.class);
        StandIn.click(info.findViewById(R.id.base_tv_right));
        // Saving before any change shows this toast instead of saving.
        assertEquals("您未修改内容", ShadowToast.getTextOfLatestToast());

        // nickname
        StandIn.click(info.findViewById(R.id.activity_person_info_rl_user_nick));
        UpdateNickNameActivity nick = standIn.follow(info, UpdateNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("小明同学");
        StandIn.click(nick.findViewById(R.id.base_tv_right));
        // The nickname screen finishes itself on save, and deliver carries its result back to the
        // profile screen.
        deliver(info, nick);
        // gender
        StandIn.click(info.findViewById(R.id.activity_person_info_rl_user_gender));
        UpdateGenderActivity gender = standIn.follow(info, UpdateGenderActivity.class);
        StandIn.click(gender.findViewById(R.id.rl_woman_checked));
        StandIn.click(gender.findViewById(R.id.base_tv_right));
        deliver(info, gender);
        // birthday
        StandIn.click(info.findViewById(R.id.activity_person_info_rl_user_birthday));
        // The birthday row shows a DatePickerDialog. Its month is zero-based, so updateDate(1991,
        // 4, 20) is May 20, and the screen should then read 1991-05-20.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1991, 4, 20);
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // avatar: the album pick of a picture, uploaded to the server
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(info.findViewById(R.id.activity_person_info_rl_user_head));
        android.widget.PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.click(pop.getContentView().findViewById(R.id.pop_select_photo_tv_album));
        // The pick Intent is read from info's shadow. The same Intent is handed back with the
        // result, so the activity can match the result to its request.
        Intent pick = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×40 PNG in the cache directory gives the avatar upload a file it can read.
        File png = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        StandIn.settle();

        List<String> texts = screen(info);
        assertTrue(texts.toString(), texts.contains("小明同学") && texts.contains("女") && texts.contains("1991-05-20"));
        // This save sends all four changes. await waits for the screen to finish before the toast
        // is read.
        StandIn.click(info.findViewById(R.id.base_tv_right));
        StandIn.await(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        standIn.returnTo(main);
        assertTrue(screen(main).contains("小明同学"));

        // the next login reads the profile back from the server
        standIn.signIn(main);
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.fragment_personal_rl_user_info));
        PersonInfoActivity again = standIn.follow(main, PersonInfoActivity.class);
        texts = screen(again);
        assertTrue(texts.toString(), texts.contains("小明同学") && texts.contains("女") && texts.contains("1991-05-20"));
        assertTrue(com.caltatro.tuanle.util.Utils.getMember().getPic().contains("/upload-service/files/"));
    }

    /**
     * Waits for the sub-screen to finish itself, then passes its result code and Intent to the
     * target through the shadow, in place of the framework's result delivery. Without this step
     * the profile never sees the edit.
     */
    private void deliver(Activity to, Activity from) {
        StandIn.await(from::isFinishing);
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        standIn.returnTo(to);
    }

    @Test
    public void settingsOpenTheirScreensAndLogOutSignsTheAppOut() {
        MainFragmentActivity main = meTab();
        StandIn.click(main.findViewById(R.id.person_tv_settings));
        SettingActivity setting = standIn.follow(main, SettingActivity.class);
        StandIn.click(setting.findViewById(R.id.activity_setting_person_info));
        // Each entry only has to open its screen, which is finished at once so the settings screen
        // stays on top.
        standIn.follow(setting, PersonInfoActivity.class).finish();
        StandIn.click(setting.findViewById(R.id.activity_setting_address));
        standIn.follow(setting, AddressListActivity.class).finish();
        StandIn.click(setting.findViewById(R.id.activity_setting_account_security));
        standIn.follow(setting, AccountSecurityActivity.class).finish();
        StandIn.click(setting.findViewById(R.id.activity_setting_help));
        // Help opens the web view with a URL ending in common_trouble.html. That screen is not
        // finished, so returnTo is needed.
        assertTrue(standIn.follow(setting, ProgressWebViewActivity.class).getIntent().getStringExtra("detailUrl")
                .endsWith("common_trouble.html"));
        standIn.returnTo(setting);
        StandIn.click(setting.findViewById(R.id.activity_setting_hotline));
        // The dial Intent is read from the application's shadow.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        StandIn.click(setting.findViewById(R.id.activity_setting_person_exit));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        StandIn.click(dialog.getActionButton(DialogAction.POSITIVE));
        // Logging out clears the push alias, finishes both main and settings, and starts the login
        // screen followed by a new main screen.
        assertNull(JPushInterface.currentAlias());
        assertTrue(main.isFinishing() && setting.isFinishing());
        standIn.follow(setting, LoginActivity.class).finish();
        MainFragmentActivity again = standIn.follow(setting, MainFragmentActivity.class);
        standIn.returnTo(again);
        again.setCurrentPage(3);
        StandIn.settle();
        List<String> texts = screen(again);
        // The signed-out Me tab shows the login entry and none of the previous balance.
        assertTrue(texts.toString(), texts.contains("登录/注册") && !texts.contains("1000.00"));
    }
}
