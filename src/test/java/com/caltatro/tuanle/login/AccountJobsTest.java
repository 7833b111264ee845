/*
 * Drives the account screens under Robolectric: logging in from the home tab's message button,
 * registering with an SMS code, resetting a forgotten password and changing it while signed in.
 * Each flow fills fields with type, taps through with StandIn.click and follows every screen it
 * opens, checking toasts and the JPush alias that a login sets and a password change clears. The
 * static helpers are package-visible so AccountRulesTest reuses them; fillSmsForm serves the
 * register screen and both password screens, which use the same field ids.
 */
package com.caltatro.tuanle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.personal.AccountSecurityActivity;
import com.caltatro.tuanle.personal.SettingActivity;
import com.caltatro.tuanle.personal.UpdatePwdActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Log in, register, reset a forgotten password, change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A fresh one per test from setUp, stopped in tearDown.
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

    /**
     * Sets an EditText's text directly; the id must name an EditText on the given screen or the
     * cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * All texts found under the screen's decor view, for contains checks.
     */
    static List<String> screen(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /** The home tab's message button sends a guest to the login screen. */
    static LoginActivity loginFromHome(StandIn standIn, MainFragmentActivity main) {
        // Page 0 is the home tab; with no one signed in, its message button leads to the login
        // screen.
        main.setCurrentPage(0);
        StandIn.click(main.findViewById(R.id.secondphase_fragment_index_iv_add));
        return standIn.follow(main, LoginActivity.class);
    }

    static void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_et_mobile, phone);
        type(login, R.id.login_et_pwd, pwd);
        // Clicks login without waiting; callers check the toast or await the screen finishing.
        StandIn.click(login.findViewById(R.id.login_tv_login));
    }

    /** Fills the SMS form shared by register and password screens, asking the server for a code. */
    static void fillSmsForm(StandIn standIn, Activity a, String phone, String pwd) {
        type(a, R.id.register_et_mobile, phone);
        StandIn.click(a.findViewById(R.id.get_verification_code));
        // The code request must have succeeded before the code is read.
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The code is read from standIn's server for this number after the request, then typed in
        // as a user would.
        type(a, R.id.register_et_code, standIn.server.smsCode(phone));
        type(a, R.id.register_et_pwd, pwd);
        // Both password boxes get the same value, so the form's repeat check passes.
        type(a, R.id.register_et_pwd_again, pwd);
    }

    @Test
    public void logInWithMobileAndPassword() {
        MainFragmentActivity main = standIn.startApp();
        LoginActivity login = loginFromHome(standIn, main);
        StandIn.click(login.findViewById(R.id.login_tv_login));
        // An empty form is refused with a prompt for the phone number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "123456");
        StandIn.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login sets the JPush alias to the phone number.
        assertEquals("13800138000", JPushInterface.currentAlias());
        standIn.returnTo(main);
        main.setCurrentPage(3);
        // settle lets the Me page fill in before its texts are read.
        StandIn.settle();
        List<String> texts = screen(main);
        assertTrue(texts.toString(), texts.contains("团乐小明") && texts.contains("1000.00") && texts.contains("500.00"));
    }

    @Test
    public void registerWithSmsCodeAndReadTheAgreement() {
        MainFragmentActivity main = standIn.startApp();
        LoginActivity login = loginFromHome(standIn, main);
        StandIn.click(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = standIn.follow(login, RegisterActivity.class);
        StandIn.click(register.findViewById(R.id.register_ll_protocol));
        ProgressWebViewActivity rule = standIn.follow(register, ProgressWebViewActivity.class);
        WebView web = rule.findViewById(R.id.web_view);
        // The agreement link loads user_register_rule.html in the web page screen.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("user_register_rule.html"));
        rule.finish();
        standIn.returnTo(register);

        fillSmsForm(standIn, register, "13700137000", "Abc123");
        StandIn.click(register.findViewById(R.id.register_tv_register));
        // The agreement box must be ticked; without it registering is refused.
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        StandIn.click(register.findViewById(R.id.cb_register_check_box));
        StandIn.click(register.findViewById(R.id.register_tv_register));
        StandIn.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        standIn.returnTo(login);
        // The new account can log in with the password it was registered with, which also sets the
        // alias.
        logIn(login, "13700137000", "Abc123");
        StandIn.await(login::isFinishing);
        assertEquals("13700137000", JPushInterface.currentAlias());
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() {
        MainFragmentActivity main = standIn.startApp();
        LoginActivity login = loginFromHome(standIn, main);
        StandIn.click(login.findViewById(R.id.login_tv_forget_pwd));
        UpdatePwdActivity reset = standIn.follow(login, UpdatePwdActivity.class);
        assertTrue(screen(reset).contains("忘记密码"));
        // The forgotten-password screen uses the same SMS form as registering.
        fillSmsForm(standIn, reset, "13900139000", "new12345");
        StandIn.click(reset.findViewById(R.id.base_tv_right));
        StandIn.await(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        standIn.returnTo(login);
        // After the reset the old password is refused and only the new one logs in.
        logIn(login, "13900139000", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, "13900139000", "new12345");
        StandIn.await(login::isFinishing);
    }

    @Test
    public void changeThePasswordWhileSignedIn() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.person_tv_settings));
        SettingActivity setting = standIn.follow(main, SettingActivity.class);
        StandIn.click(setting.findViewById(R.id.activity_setting_account_security));
        AccountSecurityActivity security = standIn.follow(setting, AccountSecurityActivity.class);
        StandIn.click(security.findViewById(R.id.rl_update_pwd));
        UpdatePwdActivity change = standIn.follow(security, UpdatePwdActivity.class);
        assertTrue(screen(change).contains("修改密码"));
        fillSmsForm(standIn, change, "13800138000", "abc789");
        StandIn.click(change.findViewById(R.id.base_tv_right));
        // The success toast is compared with the string resource rather than a literal.
        assertEquals(change.getString(R.string.update_pwd_success), ShadowToast.getTextOfLatestToast());
        // A changed password finishes every screen from the main screen up and clears the JPush
        // alias, signing the user out.
        assertTrue(change.isFinishing() && setting.isFinishing() && main.isFinishing());
        assertNull(JPushInterface.currentAlias());
        // the app starts again on the main screen with the login screen over it
        LoginActivity login = standIn.follow(change, LoginActivity.class);
        MainFragmentActivity again = standIn.follow(change, MainFragmentActivity.class);
        // The old password no longer works; the new one does and leaves the restarted main screen
        // open.
        logIn(login, "13800138000", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800138000", "abc789");
        StandIn.await(login::isFinishing);
        assertFalse(again.isFinishing());
    }
}
