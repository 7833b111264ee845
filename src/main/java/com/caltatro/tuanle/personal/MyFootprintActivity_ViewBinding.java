/*
 * Fills MyFootprintActivity's view fields from a source view and routes clicks on the select-all
 * box and the delete button to its onViewClicked, then undoes all of it on unbind. Each required
 * lookup names the field in its error when the view is missing or of the wrong type.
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

public class MyFootprintActivity_ViewBinding<T extends MyFootprintActivity> implements Unbinder {
  /**
   * Set to null on unbind, which lets a second unbind be detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View allChekboxView;

  private View tvDeleteView;

  public MyFootprintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.footerSmartRefresh = Utils.findRequiredViewAsType(source, R.id.footer_smart_refresh, "field 'footerSmartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onViewClicked'");
    target.allChekbox = Utils.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    allChekboxView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.activity_my_footprint_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.footerExpendableList = Utils.findRequiredViewAsType(source, R.id.footer_expendable_list, "field 'footerExpendableList'", ExpandableListView.class);
    target.layoutEmptyTvTip = Utils.findRequiredViewAsType(source, R.id.layout_empty_tv_tip, "field 'layoutEmptyTvTip'", TextView.class);
    // Fetched as a plain View because the activity only changes its visibility.
    target.viewInclude = Utils.findRequiredView(source, R.id.footer_include_no_data, "field 'viewInclude'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.footerSmartRefresh = null;
    target.allChekbox = null;
    target.tvDelete = null;
    target.mLlBottom = null;
    target.footerExpendableList = null;
    target.layoutEmptyTvTip = null;
    target.viewInclude = null;

    // Clearing the listeners stops the views from holding this binding and, through it, the
    // activity.
    allChekboxView.setOnClickListener(null);
    allChekboxView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    this.target = null;
  }
}
