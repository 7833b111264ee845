/*
 * Runs the login screen. It checks that the mobile and password fields are non-empty after
 * trimming, then passes them to UserBussniess.login along with mHandler, and replies come back
 * through that handler. On a reply with code 0 it saves the member, logs the login with the cached
 * IP, stores the token, sets the push alias, asks for the unread-message count and closes.
 * getNetIP and doLoginSuccess share state only through the "ip" key of the "netIp" preferences
 * file. The login log therefore carries the looked-up address only if getNetIP has stored one by
 * then.
 */
package com.caltatro.tuanle.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.IPVO;
import com.caltatro.tuanle.entity.UnReadMsgCountVO;
import com.caltatro.tuanle.entity.UserMemberVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.personal.UpdatePwdActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.xml.TokenXML;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LoginActivity extends BaseActivity {

    ImageView loginIvLogo;
    EditText loginEtMobile;
    EditText loginEtPwd;
    TextView loginTvForgetPwd;
    TextView loginBtnRegister;
    TextView loginBtnLogin;
    LinearLayout loginLlInputArea;
    private String ip;
    private boolean isShowPwd = false;
    /**
     * Created in setHandler and passed to each UserBussniess request made from this screen.
     */
    private Handler mHandler;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.login));
        hideTitleBar();
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.what 0 carries a UserMemberVO login reply, 1 an error object to display, and
                // 60006 an UnReadMsgCountVO; any other code is ignored.
                switch (msg.what) {
                    case 0:
                        doLoginSuccess((UserMemberVO) msg.obj);
                        break;

                    case 1:
                        // Concatenating with an empty literal turns any object into toast text, so
                        // a null obj shows as "null" rather than throwing.
                        Toast(msg.obj + "");
                        break;

                    case 60006:
                        callbackOfGetUnReadMsg((UnReadMsgCountVO) msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * 获取未读消息数量的响应
     *
     * @param vo
     */
    private void callbackOfGetUnReadMsg(UnReadMsgCountVO vo) {
        // Only a reply with code 0 updates the stored count; any other reply leaves the previous
        // value in place.
        if (vo.getCode() == 0) {
            int unReadCount = vo.getMessageCount();
            // Written to the default preferences file under "unReadMsgCount", separate from the
            // "netIp" file used for the address.
            SPUtils.getInstance().put("unReadMsgCount", unReadCount);
            LogUtils.e(unReadCount);
        }
    }

    private void doLoginSuccess(UserMemberVO vo) {
        // A non-zero code means the login was refused: its message is shown and the screen stays
        // open.
        if (vo.getCode() == 0) {
            Toast("登录成功");
            // The login log is sent only when saving the member returns true; saving the token,
            // setting the alias and requesting the unread count run either way.
            if (vo.getMember().save()) {
                UserBussniess.addLoginLog(this, mHandler, SPUtils.getInstance("netIp").getString("ip"));
            }
            String token = vo.getToken();
            TokenXML.saveToken(token);
            TuanleUtils.jPushSetAlias(this);
            UserBussniess.getUnReadMsgCount(this, mHandler);
            finish();
        } else {
            Toast(vo.getMsg());
        }
    }

    @Override
    public void initMember() {
        // Starts the IP lookup when the screen is set up, so the address has time to be cached
        // before a login reply reads it.
        getNetIP();
        loginBtnRegister.setText(new SpanUtils()
                .append(getResources().getText(R.string.register))
                .setUnderline()
                .create());
    }

    /**
     * 获取ip地址
     */
    private void getNetIP() {
        // Tagging the request with this activity lets OkGo find it by tag; only the success
        // callback is overridden, so failed requests store nothing.
        OkGo.<String>get("http://pv.sohu.com/cityjson?ie=utf-8")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(response.body());
                        // The JSON is taken from after the first equals sign. For a body x =
                        // {"cip":"c"}; the split gives two parts, parts[1] is {"cip":"c"}; and
                        // removing every semicolon leaves parseable JSON. A null body or one
                        // without an equals sign returns early, and any later equals sign cuts the
                        // JSON short.
                        String[] parts = response.body() == null ? null : response.body().split("=");
                        if (parts == null || parts.length < 2) {
                            return;
                        }
                        String body = parts[1];
                        String json = body.replaceAll(";", "");
                        IPVO ipvo;
                        // fastjson throws a runtime exception on malformed text; catching it makes
                        // a bad reply leave the cached address unchanged.
                        try {
                            ipvo = JSONObject.parseObject(json, IPVO.class);
                        } catch (RuntimeException e) {
                            return;
                        }
                        if (ipvo == null) {
                            return;
                        }
                        LogUtils.e(ipvo.getCip());
                        // An empty or missing cip keeps whatever address was cached before.
                        if (!TextUtils.isEmpty(ipvo.getCip())) {
                            SPUtils.getInstance("netIp").put("ip", ipvo.getCip());
                        }

                    }
                });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are cleared each time the screen returns to the foreground, for example
        // after coming back from the register or password screens.
        loginEtMobile.setText("");
        loginEtPwd.setText("");
    }

    /**
     * LoginActivity_ViewBinding wires the forgot-password, register and login views to this
     * method, and each id maps to one action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_forget_pwd:
                forgetPwd();
                break;

            case R.id.login_tv_register:
                register();
                break;

            case R.id.login_tv_login:
                login();
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        Utils.gotoActivity(this, UpdatePwdActivity.class, false, "login", "login");
    }

    /**
     * 显示密码，隐藏密码
     */
    private void showPwd() {
        Toast("显示隐藏密码");
        if (isShowPwd) {
            isShowPwd = false;
            loginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isShowPwd = true;
            loginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 注册
     */
    private void register() {
        Utils.gotoActivity(this, RegisterActivity.class, false, null, null);
    }

    /**
     * 登录
     */
    private void login() {
        // The same trimmed values that are checked here are the ones sent below, so surrounding
        // spaces never reach the request; for example " ab1 " is sent as "ab1".
        if (StringUtils.isEmpty(loginEtMobile.getText().toString().trim())) {
            Toast("请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(loginEtPwd.getText().toString().trim())) {
            Toast("请输入密码");
            return;
        }

        // mHandler is passed so the reply can be posted back to this activity's handler.
        UserBussniess.login(this, mHandler, loginEtMobile.getText().toString().trim(), loginEtPwd.getText().toString().trim());
    }
}
