/*
 * Account-security screen that only sets its title and layout and reacts to clicks in
 * onViewClicked. The phone row shows a "developing" toast and the password row opens
 * UpdatePwdActivity; setHandler, initMember and setListener do nothing.
 */
package com.caltatro.tuanle.personal;

import android.view.View;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.util.Utils;

public class AccountSecurityActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setTitle(getString(R.string.account_security));
        setContentView(R.layout.activity_account_security);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Chooses the action by the clicked view's id. Any id other than the two rows does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_phone:
                Toast(R.string.developing);
                break;
            case R.id.rl_update_pwd:
                Utils.gotoActivity(this, UpdatePwdActivity.class, false, null, null);
                break;
        }
    }
}
