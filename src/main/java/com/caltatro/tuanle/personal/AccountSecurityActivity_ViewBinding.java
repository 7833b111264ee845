/*
 * Routes clicks on the phone row and the password row to the activity's onViewClicked, and keeps
 * both views so unbind can take the listeners off again. The constructor finds each view, stores
 * it, then sets its listener; unbind reverses these steps for both rows before dropping the
 * target.
 */
package com.caltatro.tuanle.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the two account security rows' clicks to an AccountSecurityActivity.
 */
public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener without looking the view up again.
   */
  private View rlUpdatePhoneView;

  private View rlUpdatePwdView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "method 'onViewClicked'");
    rlUpdatePhoneView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'onViewClicked'");
    rlUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the rows from calling into the activity after it is unbound.
    rlUpdatePhoneView.setOnClickListener(null);
    rlUpdatePhoneView = null;
    rlUpdatePwdView.setOnClickListener(null);
    rlUpdatePwdView = null;

    this.target = null;
  }
}
