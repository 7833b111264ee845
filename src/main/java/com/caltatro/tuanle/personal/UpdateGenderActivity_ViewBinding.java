/*
 * Connects an UpdateGenderActivity to its three choice rows. The three check-mark icons are stored
 * in the activity's fields. The three rows are found only to send their clicks to the activity's
 * onViewClicked, and the binding holds the only references to them. unbind nulls the icons,
 * removes the row listeners and then drops the activity.
 */
package com.caltatro.tuanle.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

/**
 * Binds the three gender rows and their check marks to an UpdateGenderActivity.
 */
public class UpdateGenderActivity_ViewBinding<T extends UpdateGenderActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View rlManCheckedView;

  private View rlWomanCheckedView;

  private View rlSecretCheckedView;

  public UpdateGenderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The check marks are typed as IconFontTextView, so each lookup fails with
    // IllegalStateException if the layout uses another class at that id.
    target.iconManChecked = Utils.findRequiredViewAsType(source, R.id.icon_man_checked, "field 'iconManChecked'", IconFontTextView.class);
    target.iconWomanChecked = Utils.findRequiredViewAsType(source, R.id.icon_woman_checked, "field 'iconWomanChecked'", IconFontTextView.class);
    target.iconSecretChecked = Utils.findRequiredViewAsType(source, R.id.icon_secret_checked, "field 'iconSecretChecked'", IconFontTextView.class);
    // The row is found separately from its check mark. Clicks land on the row, and the icons are
    // only fields for the activity to update.
    view = Utils.findRequiredView(source, R.id.rl_man_checked, "method 'onViewClicked'");
    rlManCheckedView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman_checked, "method 'onViewClicked'");
    rlWomanCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret_checked, "method 'onViewClicked'");
    rlSecretCheckedView = view;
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
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the three icons live on the activity. The rows are reached below through this binding's
    // own copies.
    target.iconManChecked = null;
    target.iconWomanChecked = null;
    target.iconSecretChecked = null;

    rlManCheckedView.setOnClickListener(null);
    rlManCheckedView = null;
    rlWomanCheckedView.setOnClickListener(null);
    rlWomanCheckedView = null;
    rlSecretCheckedView.setOnClickListener(null);
    rlSecretCheckedView = null;

    this.target = null;
  }
}
