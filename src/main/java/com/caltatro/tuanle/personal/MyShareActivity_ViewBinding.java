/*
 * Binds MyShareActivity's view fields to the layout by id and routes clicks on the select-all box
 * and the delete button to onViewClicked; unbind reverses both.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareActivity_ViewBinding<T extends MyShareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View allChekboxClickView;

  private View tvDeleteClickView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and its
   * message names the field. The debouncing listeners drop a repeat click that arrives before the
   * first one has been handled.
   */
  public MyShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.footerSmartRefresh = Utils.findRequiredViewAsType(source, R.id.footer_smart_refresh, "field 'footerSmartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onViewClicked'");
    target.allChekbox = Utils.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    allChekboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.activity_my_footprint_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.footerExpendableList = Utils.findRequiredViewAsType(source, R.id.footer_expendable_list, "field 'footerExpendableList'", ExpandableListView.class);
    target.layoutEmptyTvTip = Utils.findRequiredViewAsType(source, R.id.layout_empty_tv_tip, "field 'layoutEmptyTvTip'", TextView.class);
    target.viewInclude = Utils.findRequiredView(source, R.id.footer_include_no_data, "field 'viewInclude'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footerSmartRefresh = null;
    target.allChekbox = null;
    target.tvDelete = null;
    target.mLlBottom = null;
    target.footerExpendableList = null;
    target.layoutEmptyTvTip = null;
    target.viewInclude = null;

    // Listeners are removed before the references are cleared, so the views no longer hold the
    // activity through these anonymous listeners.
    allChekboxClickView.setOnClickListener(null);
    allChekboxClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;

    this.target = null;
  }
}
