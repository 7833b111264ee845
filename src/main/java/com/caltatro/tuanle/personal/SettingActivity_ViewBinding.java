/*
 * Routes clicks on eight settings rows to the SettingActivity's onViewClicked. None of the rows is
 * stored in an activity field, so this binding holds the only references to them. unbind removes
 * each listener through those references and then drops the activity.
 */
package com.caltatro.tuanle.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the settings rows' clicks to a SettingActivity.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and read by unbind only for its null check. This binding never writes
   * any field of the activity.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View activitySettingPersonInfoView;

  private View activitySettingAboutUsView;

  private View activitySettingAddressView;

  private View activitySettingAccountSecurityView;

  private View activitySettingPrivacyPolicyView;

  private View activitySettingHotlineView;

  private View activitySettingHelpView;

  private View activitySettingPersonExitView;

  /**
   * target is final because the eight listeners capture it and call it directly. Each lookup
   * throws IllegalStateException naming onViewClicked when its id is absent under source. Rows
   * bound before such a failure keep their listeners.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the method is named in the description, because the row is never stored on the
    // activity. The local view goes straight into the private copy and gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_setting_person_info, "method 'onViewClicked'");
    activitySettingPersonInfoView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_us, "method 'onViewClicked'");
    activitySettingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_address, "method 'onViewClicked'");
    activitySettingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_account_security, "method 'onViewClicked'");
    activitySettingAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_privacy_policy, "method 'onViewClicked'");
    activitySettingPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_hotline, "method 'onViewClicked'");
    activitySettingHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_help, "method 'onViewClicked'");
    activitySettingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the eight rows. Once it is bound, every settings row sends its clicks to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.activity_setting_person_exit, "method 'onViewClicked'");
    activitySettingPersonExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no activity fields to clear, the local target serves only the null check that follows.
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped. That releases the activity
    // reference the listener captured, so a row that outlives the activity no longer calls into
    // it.
    activitySettingPersonInfoView.setOnClickListener(null);
    activitySettingPersonInfoView = null;
    activitySettingAboutUsView.setOnClickListener(null);
    activitySettingAboutUsView = null;
    activitySettingAddressView.setOnClickListener(null);
    activitySettingAddressView = null;
    activitySettingAccountSecurityView.setOnClickListener(null);
    activitySettingAccountSecurityView = null;
    activitySettingPrivacyPolicyView.setOnClickListener(null);
    activitySettingPrivacyPolicyView = null;
    activitySettingHotlineView.setOnClickListener(null);
    activitySettingHotlineView = null;
    activitySettingHelpView.setOnClickListener(null);
    activitySettingHelpView = null;
    activitySettingPersonExitView.setOnClickListener(null);
    activitySettingPersonExitView = null;

    // Cleared only after all eight listeners are gone.
    this.target = null;
  }
}
