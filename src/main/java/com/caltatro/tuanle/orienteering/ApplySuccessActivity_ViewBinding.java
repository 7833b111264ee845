/*
 * Connects ApplySuccessActivity's annotated fields and click handler to views under a given root
 * view, and undoes that on unbind. The constructor looks up the photo, title and link views by id,
 * then the share view, whose debounced click listener calls onViewClicked. unbind clears those
 * fields and the listener, then drops the target, so a second unbind throws IllegalStateException.
 */
package com.caltatro.tuanle.orienteering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class ApplySuccessActivity_ViewBinding<T extends ApplySuccessActivity> implements Unbinder {
  protected T target;

  private View view2131296325;

  public ApplySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.activity_apply_success_iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvGoodTitle = Utils.findRequiredViewAsType(source, R.id.activity_apply_success_tv_good_title, "field 'mTvGoodTitle'", TextView.class);
    target.mTvGoodLink = Utils.findRequiredViewAsType(source, R.id.activity_apply_success_tv_good_link, "field 'mTvGoodLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_apply_success_tv_share, "method 'onViewClicked'");
    // Kept so unbind can detach this listener later.
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mTvGoodTitle = null;
    target.mTvGoodLink = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;

    this.target = null;
  }
}
