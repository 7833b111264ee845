/*
 * Finds the nickname EditText in the source view, stores it on the activity, and clears that field
 * and the target on unbind.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the nickname input to an UpdateNickNameActivity.
 */
public class UpdateNickNameActivity_ViewBinding<T extends UpdateNickNameActivity> implements Unbinder {
  protected T target;

  public UpdateNickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no et_nick_name view or it is not an EditText.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickName = null;

    this.target = null;
  }
}
