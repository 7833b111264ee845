/*
 * Handles both changing a password and resetting a forgotten one, chosen by whether the "login"
 * extra is present. Tapping the get-code text checks the phone, starts a countdown and asks the
 * server to send a code. Confirm validates every field, shows loading and first checks the code.
 * Replies arrive on mHandler as numbered messages. A successful code check calls confirm(), which
 * sends either the reset or the change request, and its reply is handled the same way.
 */
package com.caltatro.tuanle.personal;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.MemberVO;
import com.caltatro.tuanle.http.SmsBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.Locale;

/**
 * 描述：修改密码  忘记密码
 */
public class UpdatePwdActivity extends BaseActivity {
    /**
     * Snapshots of the inputs taken in updatePwd. confirm() runs only after the asynchronous code
     * check, so it sends the values as they were when confirm was tapped.
     */
    private String code,pwd,pwdAgain,mobile;
    private Handler mHandler;
    /**
     * These views are not annotated; UpdatePwdActivity_ViewBinding assigns them, which is why they
     * are package-visible.
     */
    EditText etMobile;
    TextView getCode;
    EditText etCode;
    EditText etPwd;
    EditText etPwdAgain;
    /**
     * At most one countdown runs. A new request replaces it, and onDestroy cancels it.
     */
    private CountTimer countTimer;

    @Override
    public void setLayout() {
        mTvRight.setText(R.string.common_complete);
        mTvRight.setTextColor(getResources().getColor(R.color.color_font_black));
        mTvRight.setVisibility(View.VISIBLE);
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    public void setHandler() {
        // Every reply first dismisses the loading indicator, then is routed by msg.what. The
        // success cases assume msg.obj has the matching result type.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                finishLoading();
                super.handleMessage(msg);
                switch (msg.what) {
                    //修改密码
                    case 124:
                        updatePwdSuccess((CommonResultStateVO) msg.obj);
                        break;
                    case 125:
                        Toast(String.valueOf(msg.obj));
                        break;
                    //忘记密码
                    case 130:
                        forgetPwdSuccess((CommonResultStateVO) msg.obj);
                        break;
                    case 131:
                        Toast(String.valueOf(msg.obj));
                        break;
                    //发送验证码
                    case 80000:
                        sendSuccess((BaseVO) msg.obj);
                        break;
                    case 80001:
                        Toast("验证码发送失败");
                        break;
                    //验证验证码
                    case 80010:
                        checkSuccess((BaseVO) msg.obj);
                        break;
                    case 80011:
                        Toast("验证码错误");
                        break;
                }
            }
        };
    }
    /**
     * Only code 0 moves on to the password request. Any other code shows the server message.
     */
    private void checkSuccess(BaseVO vo) {
        if(vo.getCode()==0){
            confirm();
        }else{
            Toast(vo.getMsg());
        }
    }
    private void sendSuccess(BaseVO vo) {
        if(vo.getCode()==0){
            Toast("验证码发送成功");
        }else{
            Toast("验证码发送失败");
        }
    }
    /**
     * A reset counts as done only when code is 0 and isSuccess() is true. It then closes just this
     * screen.
     */
    private void forgetPwdSuccess(CommonResultStateVO vo) {
        if(vo.getCode()==0){
            if(vo.isSuccess()){
                Toast("密码设置成功");
                finish();
            }else{
                Toast(vo.getMsg());
            }
        }else{
            Toast(vo.getMsg());
        }
    }
    /**
     * After a successful change, the stored member rows, cache and shared preferences are wiped
     * and all activities are finished. The main screen and then the login screen are launched, and
     * the push alias is removed.
     */
    private void updatePwdSuccess(CommonResultStateVO vo) {
        if(vo.getCode()==0){
            if(vo.isSuccess()){
                Toast(getString(R.string.update_pwd_success));
                Delete.tables(MemberVO.class);
                CacheUtils.getInstance().clear();
                SPUtils.getInstance().clear();
                ActivityUtils.finishAllActivities();
                Utils.gotoActivity(UpdatePwdActivity.this,MainFragmentActivity.class, false, null, null);
                Utils.goLogin(UpdatePwdActivity.this);
                TuanleUtils.jPushDeleteAlias(this);
            }else{
                Toast(vo.getMsg());
            }
        }else{
            Toast(vo.getMsg());
        }
    }

    @Override
    public void initMember() {
        // The mere presence of "login", whatever its value, selects reset mode; confirm() tests
        // the same extra.
        if (getIntent().hasExtra("login")) {
            setTitle("忘记密码");
        }else{
            setTitle(R.string.update_pwd);
        }
    }

    /**
     * Each outcome is posted through runOnUiThread, so the toast and confirm() run on the main
     * thread whatever thread afterEvent is called on.
     */
    public void initMobSMSSDK(){
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                finishLoading();
                if (result == -1) {
                    //回调完成
                    if (event == 2) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码发送成功");
                            }
                        });
                    } else if (event == 3) {
                        //提交验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                confirm();
                            }
                        });
                    }
                } else {
                    if (event == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码发送失败");
                            }
                        });
                    } else if(event == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast("验证码错误");
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {
        //确定
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePwd();
            }
        });
        //获取验证码
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etMobile.getText().toString();
                if(StringUtils.isTrimEmpty(phone)){
                    Toast(R.string.plz_input_phone);
                    return;
                }else if (!RegexUtils.isMobileSimple(phone)) {
                    Toast(getString(R.string.plz_input_correct_phone));
                    return;
                }
                // The countdown starts before the request is sent, so it runs even if sending
                // later fails with 80001.
                getVerificationCode();
                sendCode(phone);
            }
        });
    }

    public void sendCode(String phone){
        SmsBussniess.sendSms(UpdatePwdActivity.this,mHandler,phone);
    }

    public void submitCode(String phone,String code){
        SmsBussniess.checkSms(UpdatePwdActivity.this,mHandler,phone,code);
    }

    private void updatePwd() {
        mobile= etMobile.getText().toString();
        code = etCode.getText().toString();
        pwd= etPwd.getText().toString();
        pwdAgain = etPwdAgain.getText().toString();
        if(StringUtils.isTrimEmpty(mobile)){
            Toast(R.string.plz_input_phone);
            return;
        }else if (!RegexUtils.isMobileSimple(mobile)) {
            Toast(getString(R.string.plz_input_correct_phone));
            return;
        }else if(StringUtils.isTrimEmpty(code)){
            Toast(R.string.plz_input_verify_code);
            return;
        }else if(StringUtils.isTrimEmpty(pwd)){
            Toast(R.string.plz_input_pwd);
            return;
        }else if (pwd.length() < 6 || !RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}", pwd)) {
            Toast(getString(R.string.warning_incorrect_pwd));
            return;
        }else if(StringUtils.isTrimEmpty(pwdAgain)){
            Toast(R.string.plz_input_pwd_again);
            return;
        }else if(!StringUtils.equals(pwd,pwdAgain)){
            Toast(R.string.pwd_is_not_equal);
            return;
        }else{
            showLoading();
            // The code is verified first. The password request is sent only when message 80010
            // arrives with code 0.
            submitCode(mobile,code);
        }
    }

    private void confirm() {
        if (getIntent().hasExtra("login")) {
            // Reset sends pwd and change sends pwdAgain. updatePwd has already required them to be
            // equal.
            UserBussniess.forgetPassword(UpdatePwdActivity.this, mHandler, mobile, code, pwd);
        }else{
            UserBussniess.updatePassword(UpdatePwdActivity.this, mHandler, mobile, code, pwdAgain);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // 61050 ms with one tick per second. The first onTick sees 61050, and (int)61050/1000 - 1
        // gives "60s". The last ticks approach "0s".
        countTimer = new CountTimer(61050, 1000);
        countTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to getCode after the screen is gone.
        if(countTimer!=null) {
            countTimer.cancel();
            countTimer = null;
        }
        // This removes every SMSSDK event handler, not only one registered here.
        SMSSDK.unregisterAllEventHandler();
    }

    class CountTimer extends CountDownTimer {
        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(new SpanUtils()
                    .append(String.format(Locale.CHINA,"%ds",(int)millisUntilFinished/1000-1))
                    .setForegroundColor(ContextCompat.getColor(UpdatePwdActivity.this,R.color.color_font_app))
                    .append("后重新发送").create());
            // Kept unclickable for the whole countdown so repeated taps cannot resend. onFinish
            // restores clickability.
            getCode.setClickable(false);
            getCode.setTextColor(ContextCompat.getColor(UpdatePwdActivity.this,R.color.color_font_gray));
            getCode.setTextSize(13);
        }
        @Override
        public void onFinish() {
            getCode.setTextColor(ContextCompat.getColor(UpdatePwdActivity.this,R.color.color_font_app));
            getCode.setTextSize(13);
            getCode.setText("重新发送");
            getCode.setClickable(true);
        }
    }

}
