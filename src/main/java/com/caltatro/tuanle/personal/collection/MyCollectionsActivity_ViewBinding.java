/*
 * Stores six views of the collections screen on the activity: the tab strip, the pager, and the
 * bottom bar with its select-all box and delete text. Unbind sets each of them to null again. No
 * listeners are attached here, so any clicks are wired by the activity itself. Every lookup throws
 * IllegalStateException when its id is absent from source or the view is not of the requested
 * class.
 */
package com.caltatro.tuanle.personal.collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the tabs, pager and edit bar to a MyCollectionsActivity.
 */
public class MyCollectionsActivity_ViewBinding<T extends MyCollectionsActivity> implements Unbinder {
  protected T target;

  public MyCollectionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvIsAll = Utils.findRequiredViewAsType(source, R.id.tv_is_all, "field 'tvIsAll'", TextView.class);
    target.llCollectionsBottom = Utils.findRequiredViewAsType(source, R.id.ll_collections_bottom, "field 'llCollectionsBottom'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tvIsAll = null;
    target.llCollectionsBottom = null;
    target.cbAll = null;
    target.tvDelete = null;

    // This is cleared last, so the guard at the top rejects a repeated unbind.
    this.target = null;
  }
}
