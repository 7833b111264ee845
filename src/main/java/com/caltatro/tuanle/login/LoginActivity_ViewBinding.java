/*
 * Connects LoginActivity's view fields to its layout. Each field is looked up by id in source and
 * cast to its declared type, and the lookup throws if a required view is missing or of the wrong
 * type. The forgot-password, register and login views get debouncing listeners that all forward to
 * target.onViewClicked. They are also kept in private fields so unbind can detach those listeners.
 * unbind may run only once; it clears every bound field and listener.
 */
package com.caltatro.tuanle.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * This field and the next two hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297396;

  private View view2131297398;

  private View view2131297397;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginIvLogo = Utils.findRequiredViewAsType(source, R.id.login_iv_logo, "field 'loginIvLogo'", ImageView.class);
    target.loginEtMobile = Utils.findRequiredViewAsType(source, R.id.login_et_mobile, "field 'loginEtMobile'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd' and method 'onViewClicked'");
    target.loginTvForgetPwd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'", TextView.class);
    view2131297396 = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched, so a fast double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginBtnRegister' and method 'onViewClicked'");
    target.loginBtnRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginBtnRegister'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginBtnLogin' and method 'onViewClicked'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginBtnLogin'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginLlInputArea = Utils.findRequiredViewAsType(source, R.id.login_ll_input_area, "field 'loginLlInputArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently succeeding, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginIvLogo = null;
    target.loginEtMobile = null;
    target.loginEtPwd = null;
    target.loginTvForgetPwd = null;
    target.loginBtnRegister = null;
    target.loginBtnLogin = null;
    target.loginLlInputArea = null;

    // Removing the listeners stops the views from forwarding clicks to the activity through the
    // anonymous listener objects.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;

    this.target = null;
  }
}
