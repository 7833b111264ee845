/*
 * Wires the activity's pager and tab layout from the given source view into its fields, and clears
 * them again on unbind; the constructor runs once the layout exists, and unbind runs once when the
 * activity is done with its views.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the tab layout and the pager onto the activity. A missing id or wrong type fails at bind
 * time.
 */
public class MyVoucherActivity_ViewBinding<T extends MyVoucherActivity> implements Unbinder {
  protected T target;

  public MyVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.activityOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_tab_layout, "field 'activityOrderTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.activityOrderTabLayout = null;

    this.target = null;
  }
}
