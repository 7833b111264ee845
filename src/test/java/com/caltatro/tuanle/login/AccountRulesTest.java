/*
 * Checks the refusals the account screens show under Robolectric: wrong or unregistered logins,
 * the register form's checks on phone, password, code and existing numbers, a password change with
 * another account's number, and guests sent to log in. It reuses AccountJobsTest's helpers and
 * asserts the refusal toast and, where it matters, that the screen stays open.
 */
package com.caltatro.tuanle.login;

import static com.caltatro.tuanle.login.AccountJobsTest.fillSmsForm;
import static com.caltatro.tuanle.login.AccountJobsTest.logIn;
import static com.caltatro.tuanle.login.AccountJobsTest.loginFromHome;
import static com.caltatro.tuanle.login.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.personal.AccountSecurityActivity;
import com.caltatro.tuanle.personal.SettingActivity;
import com.caltatro.tuanle.personal.UpdatePwdActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the account screens check, and the server's refusals shown to the user. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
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
    public void loginShowsTheServersRefusal() {
        LoginActivity login = loginFromHome(standIn, standIn.startApp());
        // The seeded account's number with a wrong password, then an unregistered number; the
        // login screen stays open after both.
        logIn(login, "13800138000", "wrong1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, "13600136000", "123456");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerChecksTheFormTheCodeAndTheNumber() {
        LoginActivity login = loginFromHome(standIn, standIn.startApp());
        StandIn.click(login.findViewById(R.id.login_tv_register));
        RegisterActivity register = standIn.follow(login, RegisterActivity.class);
        // A five-digit number is refused with the plz_input_correct_phone prompt when a code is
        // asked for.
        type(register, R.id.register_et_mobile, "12345");
        StandIn.click(register.findViewById(R.id.get_verification_code));
        assertEquals(register.getString(R.string.plz_input_correct_phone), ShadowToast.getTextOfLatestToast());

        // 123456 gets through the code request but is refused by the password rule on submit,
        // while abc123 below gets past it.
        fillSmsForm(standIn, register, "13700137000", "123456");
        StandIn.click(register.findViewById(R.id.cb_register_check_box));
        StandIn.click(register.findViewById(R.id.register_tv_register));
        assertEquals(register.getString(R.string.warning_incorrect_pwd), ShadowToast.getTextOfLatestToast());
        // A repeat that differs from the password gives pwd_is_not_equal.
        type(register, R.id.register_et_pwd, "abc123");
        type(register, R.id.register_et_pwd_again, "abc124");
        StandIn.click(register.findViewById(R.id.register_tv_register));
        assertEquals(register.getString(R.string.pwd_is_not_equal), ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_pwd_again, "abc123");
        String code = standIn.server.smsCode("13700137000");
        // Picks a code sure to differ from the real one: 111111 if the server's code is 000000,
        // else 000000.
        type(register, R.id.register_et_code, code.equals("000000") ? "111111" : "000000");
        StandIn.click(register.findViewById(R.id.register_tv_register));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // a number that has an account already
        fillSmsForm(standIn, register, "13900139000", "abc123");
        // The server refuses the number as already registered and the screen stays open.
        StandIn.click(register.findViewById(R.id.register_tv_register));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void changingThePasswordNeedsTheAccountsOwnNumber() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.person_tv_settings));
        SettingActivity setting = standIn.follow(main, SettingActivity.class);
        StandIn.click(setting.findViewById(R.id.activity_setting_account_security));
        AccountSecurityActivity security = standIn.follow(setting, AccountSecurityActivity.class);
        StandIn.click(security.findViewById(R.id.rl_update_phone));
        // Changing the phone number only shows the developing notice.
        assertEquals(security.getString(R.string.developing), ShadowToast.getTextOfLatestToast());
        StandIn.click(security.findViewById(R.id.rl_update_pwd));
        UpdatePwdActivity change = standIn.follow(security, UpdatePwdActivity.class);
        // The form's number differs from the signed-in account's, so the change is refused and the
        // screen stays open.
        fillSmsForm(standIn, change, "13900139000", "abc789");
        StandIn.click(change.findViewById(R.id.base_tv_right));
        assertEquals("手机号与当前账号不符", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aGuestOpeningTheProfileIsSentToLogIn() {
        MainFragmentActivity main = standIn.startApp();
        main.setCurrentPage(3);
        // settle lets the Me page show before its user area is clicked.
        StandIn.settle();
        StandIn.click(main.findViewById(R.id.fragment_personal_rl_user_info));
        // The login screen is closed at once to get back to the main screen for the second route.
        standIn.follow(main, LoginActivity.class).finish();
        standIn.returnTo(main);
        // and from 设置 → 个人信息
        StandIn.click(main.findViewById(R.id.person_tv_settings));
        SettingActivity setting = standIn.follow(main, SettingActivity.class);
        StandIn.click(setting.findViewById(R.id.activity_setting_person_info));
        // The person-info entry in settings also leads a guest to the login screen.
        standIn.follow(setting, LoginActivity.class);
    }
}
