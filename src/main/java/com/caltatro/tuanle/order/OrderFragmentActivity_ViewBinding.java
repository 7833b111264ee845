package com.caltatro.tuanle.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the tab strip and the pager of the order list screen. Both ids are required, so binding
 * throws if the layout lacks either one. unbind throws if it is called a second time.
 */
public class OrderFragmentActivity_ViewBinding<T extends OrderFragmentActivity> implements Unbinder {
  protected T target;

  public OrderFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_tab_layout, "field 'activityOrderTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityOrderTabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
