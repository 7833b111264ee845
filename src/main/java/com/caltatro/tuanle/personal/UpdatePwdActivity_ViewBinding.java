/*
 * Connects the five input views of the password screen to the activity's fields. The constructor
 * finds each view by id in source. unbind nulls the fields and drops target, and a second unbind
 * throws.
 */
package com.caltatro.tuanle.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * 描述：修改密码  忘记密码
 */
public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.register_et_mobile, "field 'etMobile'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_verification_code, "field 'getCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.register_et_pwd_again, "field 'etPwdAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.getCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;

    // Clearing target is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
