/*
 * Runs the sign-up screen in two user steps. The code button checks the mobile number, starts a
 * countdown of about 61 seconds that keeps the button unclickable, and asks SmsBussniess to send a
 * code. The register button validates the mobile, code, password rules, repeated password and
 * agreement checkbox, then shows loading and asks SmsBussniess to check the code. Replies arrive
 * on mHandler, which ends loading for every message. A reply with code 0 to the check calls
 * register(), which sends mobile and password through UserBussniess and finishes the activity when
 * message 10 carries code 0.
 */
package com.caltatro.tuanle.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.UserMemberVO;
import com.caltatro.tuanle.http.SmsBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.Locale;

public class RegisterActivity extends BaseActivity {

    EditText registerEtMobile;
    TextView registerGetVerificationCode;
    EditText registerEtCode;
    EditText registerEtPwd;
    EditText registerEtPwdAgain;
    TextView registerTvProtocol;
    TextView registerTvRegister;
    LinearLayout registerProtocol;
    CheckBox checkBox;
    private String mobile;
    private String pwdAgain;
    private Handler mHandler;
    /**
     * At most one countdown runs: getVerificationCode cancels any previous timer before starting a
     * new one, and onDestroy cancels the last.
     */
    private CountTimer countTimer;
    /**
     * Mirrors the agreement checkbox through the listener set in setListener; checkNum stops while
     * it is false.
     */
    private boolean mIsChecked;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.register));
        setContentView(R.layout.activity_register);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each reply ends the loading state first, including codes not handled below, so
                // the showLoading in checkNum is closed by whichever reply arrives.
                finishLoading();
                // 10 and 11 are registration results, 80000 and 80001 code-send results, 80010 and
                // 80011 code-check results, and 110 an existence check whose false answer goes
                // straight to register().
                switch (msg.what) {
                    case 10:
                        doSuccess((UserMemberVO) msg.obj);
                        break;

                    case 11:
                        Toast("注册失败");
                        break;

                    case 80000:
                        sendSuccess((BaseVO) msg.obj);
                        break;

                    case 80010:
                        checkSuccess((BaseVO) msg.obj);
                        break;

                    case 80001:
                        Toast("验证码发送失败");
                        break;

                    case 80011:
                        Toast("验证码错误");
                        break;

                    case 110:
                        CommonResultStateVO vo = (CommonResultStateVO) msg.obj;
                        if (!vo.isExits()) {
                            register();
                        } else {
                            Toast("该手机号已存在");
                        }
                        break;
                }
            }
        };
    }

    /**
     * 短信校验成功
     *
     * @param vo
     */
    private void checkSuccess(BaseVO vo) {
        // Only code 0 moves on to registration; otherwise the reply's message is shown and the
        // user can correct the code and tap register again.
        if (vo.getCode() == 0) {
            register();
        } else {
            Toast(vo.getMsg());
        }
    }

    private void sendSuccess(BaseVO vo) {
        // A non-zero code shows the same text as message 80001.
        if (vo.getCode() == 0) {
            Toast("验证码发送成功");
        } else {
            Toast("验证码发送失败");
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Relies on fields set by checkNum. pwdAgain is the password as typed and equals pwd at
        // this point.
        UserBussniess.register(this, mHandler, mobile, pwdAgain);
    }

    private void doSuccess(UserMemberVO vo) {
        // A non-zero code shows the reply's message and leaves the entered data in place for
        // another attempt.
        if (vo.getCode() == 0) {
            Toast("注册成功");
            finish();
        } else {
            Toast(vo.getMsg());
        }
    }

    @Override
    public void initMember() {
        registerTvProtocol.setText(new SpanUtils()
                .append(getString(R.string.user_registration_protocol))
                .setUnderline()
                .create());
    }

    public void initMobSMSSDK() {
        EventHandler eventHandler = new EventHandler() {
            // Each outcome is posted through runOnUiThread, so the toasts and register() run on
            // the main thread whatever thread delivers the event.
            public void afterEvent(int event, int result, Object data) {
                finishLoading();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码发送成功");
                            }
                        });
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                register();
                            }
                        });
                    }
                } else {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码发送失败");
                            }
                        });
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码错误");
                            }
                        });
                    }
                }
            }
        };
        // Stays registered until onDestroy calls SMSSDK.unregisterAllEventHandler.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void setListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code:
                // Stored in the field, but checkNum reads the field again, so a number edited
                // after requesting a code is the one checked and registered.
                mobile = registerEtMobile.getText().toString();
                if (StringUtils.isTrimEmpty(mobile)) {
                    Toast(R.string.plz_input_phone);
                    return;
                }

                if (!RegexUtils.isMobileSimple(mobile)) {
                    Toast(getString(R.string.plz_input_correct_phone));
                    return;
                }

                // The countdown starts before the request, and a failed send only shows a toast,
                // so the button stays locked for the full countdown either way.
                getVerificationCode();
                sendCode(mobile);
                break;

            case R.id.register_tv_register:
                checkNum();
                break;
            case R.id.register_ll_protocol:
                readProtocol();
                break;
        }
    }

    /**
     * 阅读注册协议
     */
    private void readProtocol() {
        // Opens the agreement page in the web-view activity, passed under the "detailUrl" extra.
        Utils.gotoActivity(this, ProgressWebViewActivity.class, false, "detailUrl", "http://m.shop.example/app-share/views/user_register_rule.html");
    }

    /**
     * 校验是否注册
     */
    private void checkNum() {
        mobile = registerEtMobile.getText().toString();
        if (StringUtils.isTrimEmpty(mobile)) {
            Toast(R.string.plz_input_phone);
            return;
        }

        if (!RegexUtils.isMobileSimple(mobile)) {
            Toast(getString(R.string.plz_input_correct_phone));
            return;
        }

        // Only blankness is checked here; whether the code is valid is decided by the check
        // started through submitCode.
        String code = registerEtCode.getText().toString();
        if (StringUtils.isTrimEmpty(code)) {
            Toast(R.string.plz_input_verify_code);
            return;
        }

        // The password is validated and sent as typed. For example, "Abc123" is validated and
        // sent as "Abc123".
        String pwd = registerEtPwd.getText().toString();
        if (StringUtils.isTrimEmpty(pwd)) {
            Toast(R.string.plz_input_pwd);
            return;
        }

        // The pattern must match the whole input: 6 to 15 ASCII letters or digits, not all digits
        // and not all letters. For example "123456" and "abcdef" fail, "abc12" is too short, and a
        // 16-character mix is too long.
        if (pwd.length() < 6 || !RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}", pwd)) {
            Toast(getString(R.string.warning_incorrect_pwd));
            return;
        }

        pwdAgain = registerEtPwdAgain.getText().toString();
        if (StringUtils.isTrimEmpty(pwdAgain)) {
            Toast(R.string.plz_input_pwd_again);
            return;
        }

        // Compared exactly and case-sensitively, so "Abc123" and "abc123" are rejected as
        // different.
        if (!StringUtils.equals(pwd, pwdAgain)) {
            Toast(R.string.pwd_is_not_equal);
            return;
        }

        if (!mIsChecked) {
            Toast("请同意用户注册协议");
            return;
        }

        // Cleared by the handler when the code-check reply, or any other message, arrives.
        showLoading();
        submitCode(mobile, code);
    }


    public void sendCode(String mobile) {
        SmsBussniess.sendSms(this, mHandler, mobile);
    }

    public void submitCode(String mobile, String code) {
        SmsBussniess.checkSms(this, mHandler, mobile, code);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Cancelling first stops the old timer's ticks from overwriting the new countdown text.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // 61050 ms in 1000 ms steps; with the formula in onTick, the first tick at about 61050 ms
        // shows "60s".
        countTimer = new CountTimer(61050, 1000);
        countTimer.start();
    }

    class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //display  time
            registerGetVerificationCode.setText(new SpanUtils()
                    .append(String.format(Locale.CHINA, "%ds", (int) millisUntilFinished / 1000 - 1))
                    .setForegroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_font_app))
                    .append("后重新发送")
                    .create());
            // The button stays unclickable on every tick until onFinish makes it clickable again.
            registerGetVerificationCode.setClickable(false);
            registerGetVerificationCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,
                    R.color.color_font_gray));
            registerGetVerificationCode.setTextSize(13);
        }

        @Override
        public void onFinish() {
            registerGetVerificationCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,
                    R.color.color_font_app));
            registerGetVerificationCode.setTextSize(13);
            registerGetVerificationCode.setText("重新发送");
            registerGetVerificationCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops later ticks from updating views of a destroyed activity.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }

        // Removes every SMSSDK event handler, including one registered by initMobSMSSDK.
        SMSSDK.unregisterAllEventHandler();
    }
}
