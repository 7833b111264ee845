/*
 * Finds the message screen's tab layout and view pager by id in the given root and stores them in
 * the activity. unbind nulls both fields and the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.caltatro.tuanle.orienteering.message;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OrienteeringMsgActivity_ViewBinding<T extends OrienteeringMsgActivity> implements Unbinder {
  protected T target;

  public OrienteeringMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the type differs. Linking the tabs to the pager
    // is left to the activity.
    target.orientMsgTabLayout = Utils.findRequiredViewAsType(source, R.id.orient_msg_tab_layout, "field 'orientMsgTabLayout'", SmartTabLayout.class);
    target.orientMsgViewPager = Utils.findRequiredViewAsType(source, R.id.orient_msg_view_pager, "field 'orientMsgViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.orientMsgTabLayout = null;
    target.orientMsgViewPager = null;

    this.target = null;
  }
}
