/*
 * Connects RegisterActivity's fields to its layout by id, casting each view to the field's type
 * and throwing when a required view is missing or mismatched. The code button, the register button
 * and the agreement row get debouncing click listeners that forward to onViewClicked. These three
 * views are also kept in private fields so unbind can detach their listeners. The agreement
 * checkbox is bound as a field only, and the activity attaches its change listener itself.
 */
package com.caltatro.tuanle.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as a sign of a repeated call.
   */
  protected T target;

  /**
   * This field and the next two hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296971;

  private View view2131297541;

  private View view2131297539;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.registerEtMobile = Utils.findRequiredViewAsType(source, R.id.register_et_mobile, "field 'registerEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'registerGetVerificationCode' and method 'onViewClicked'");
    target.registerGetVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'registerGetVerificationCode'", TextView.class);
    view2131296971 = view;
    // A tap arriving before the previous click has been dispatched is dropped, so a fast double
    // tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'registerEtCode'", EditText.class);
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    target.registerEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.register_et_pwd_again, "field 'registerEtPwdAgain'", EditText.class);
    target.registerTvProtocol = Utils.findRequiredViewAsType(source, R.id.register_tv_protocol, "field 'registerTvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tv_register, "field 'registerTvRegister' and method 'onViewClicked'");
    target.registerTvRegister = Utils.castView(view, R.id.register_tv_register, "field 'registerTvRegister'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll_protocol, "field 'registerProtocol' and method 'onViewClicked'");
    target.registerProtocol = Utils.castView(view, R.id.register_ll_protocol, "field 'registerProtocol'", LinearLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached here; RegisterActivity.setListener adds the change listener that
    // records the ticked state.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_register_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerEtMobile = null;
    target.registerGetVerificationCode = null;
    target.registerEtCode = null;
    target.registerEtPwd = null;
    target.registerEtPwdAgain = null;
    target.registerTvProtocol = null;
    target.registerTvRegister = null;
    target.registerProtocol = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding clicks
    // to the activity.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;

    this.target = null;
  }
}
