/*
 * Settings screen whose entries open the profile, address, security and web content pages, dial
 * the hotline, or log out. Web pages are opened in ProgressWebViewActivity with their address in
 * the "detailUrl" extra. Logging out first asks for confirmation in a dialog. Once confirmed, it
 * wipes local member data, cache and preferences, closes every activity, and opens the main and
 * login screens.
 */
package com.caltatro.tuanle.personal;

import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.MemberVO;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.raizlabs.android.dbflow.sql.language.Delete;

public class SettingActivity extends BaseActivity {
    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_setting);
        mTvTitle.setText(R.string.person_setting);
    }


    @OnClick({
            R.id.activity_setting_person_info,
            R.id.activity_setting_about_us,
            R.id.activity_setting_address,
            R.id.activity_setting_account_security,
            R.id.activity_setting_privacy_policy,
            R.id.activity_setting_hotline,
            R.id.activity_setting_help,
            R.id.activity_setting_person_exit}
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_person_info:
                // Only the profile entry needs a logged-in user; when logged out it goes to login
                // instead.
                if (!Utils.isLogin(this)) {
                    Utils.goLogin(this);
                    break;
                }
                Utils.gotoActivity(SettingActivity.this, PersonInfoActivity.class, false, null, null);
                break;
            case R.id.activity_setting_about_us:
                Utils.gotoActivity(SettingActivity.this, ProgressWebViewActivity.class, false, "detailUrl", "http://m.shop.example/app-share/views/about_we.html");
                break;
            case R.id.activity_setting_address:
                Utils.gotoActivity(SettingActivity.this, AddressListActivity.class,false,null,null);
                break;
            case R.id.activity_setting_account_security:
                Utils.gotoActivity(this,AccountSecurityActivity.class,false,null,null);
                break;
            case R.id.activity_setting_privacy_policy:
                readProtocol();
                break;
            case R.id.activity_setting_hotline:
                // Dials the fixed support number through the shared helper.
                TuanleUtils.phoneCall("10000000000");
                break;
            case R.id.activity_setting_help:
                Utils.gotoActivity(SettingActivity.this,ProgressWebViewActivity.class,false,"detailUrl","http://m.shop.example/app-share/views/common_trouble.html");
                break;
            case R.id.activity_setting_person_exit:
               exit();
                break;
            default:
                break;
        }
    }

    private void readProtocol(){
        // The privacy policy entry opens the registration rules page in the same web view screen.
        Utils.gotoActivity(SettingActivity.this,ProgressWebViewActivity.class,false,"detailUrl","http://m.shop.example/app-share/views/user_register_rule.html");
    }

    public void exit(){
        // Nothing is cleared unless the user confirms in the dialog.
        MaterialDialogUtils.showNCommonDialog(SettingActivity.this, R.string.setting_is_exit, new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                // Deletes the stored MemberVO rows, then clears CacheUtils and SPUtils, so no
                // saved login state survives to the next screen.
                Delete.tables(MemberVO.class);
                CacheUtils.getInstance().clear();
                SPUtils.getInstance().clear();
                // All open activities are finished first, then the main and login screens are
                // started.
                ActivityUtils.finishAllActivities();

                Utils.gotoActivity(SettingActivity.this, MainFragmentActivity.class,false,null,null);
                Utils.goLogin(SettingActivity.this);
                // Last, the push alias for this device is removed through the shared helper.
                TuanleUtils.jPushDeleteAlias(SettingActivity.this);
            }
        });
    }
}
