/*
 * Binds the search fragment's views: the constructor looks up each id in the inflated layout,
 * casts it and stores it in the matching fragment field. Four of the views (the delete icon and
 * the three sort bars) also get a click listener that forwards to onViewClicked. unbind reverses
 * this: it nulls every field, removes those four listeners and drops the target, so a second
 * unbind throws.
 */
package com.caltatro.tuanle.search;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic in T so a subclass of SearchShopFragment can reuse this binding.
 */
public class SearchShopFragment_ViewBinding<T extends SearchShopFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * nulled.
   */
  private View ivSearchDeleteClickView;

  private View llSearchServiceScoreClickView;

  private View llSearchServiceEvaluationClickView;

  private View llSearchServiceSalesClickView;

  /**
   * findRequiredViewAsType fails when the id is missing or has the wrong type; the description
   * string names the field in that error.
   */
  public SearchShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    // Looked up as a plain View first, because the same view is both cast into the field and used
    // as the click source.
    View view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", IconFontTextView.class);
    ivSearchDeleteClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on delete does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
    target.tvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'tvSearchHot'", TextView.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
    target.tvSearchCommon = Utils.findRequiredViewAsType(source, R.id.tv_search_common, "field 'tvSearchCommon'", TextView.class);
    target.flowLayoutCommon = Utils.findRequiredViewAsType(source, R.id.flow_layout_common, "field 'flowLayoutCommon'", TagFlowLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classify_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llSearchTagRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_tag_root_view, "field 'llSearchTagRootView'", NestedScrollView.class);
    target.ivSearchServiceScore = Utils.findRequiredViewAsType(source, R.id.iv_search_service_score, "field 'ivSearchServiceScore'", ImageView.class);
    // The view variable is reused for each clickable view; its value is saved in a field right
    // after the lookup.
    view = Utils.findRequiredView(source, R.id.ll_search_service_score, "field 'llSearchServiceScore' and method 'onViewClicked'");
    target.llSearchServiceScore = Utils.castView(view, R.id.ll_search_service_score, "field 'llSearchServiceScore'", LinearLayout.class);
    llSearchServiceScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_search_service_evaluation, "field 'ivSearchServiceEvaluation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation' and method 'onViewClicked'");
    target.llSearchServiceEvaluation = Utils.castView(view, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation'", LinearLayout.class);
    llSearchServiceEvaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchServiceSales = Utils.findRequiredViewAsType(source, R.id.iv_search_service_sales, "field 'ivSearchServiceSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_sales, "field 'llSearchServiceSales' and method 'onViewClicked'");
    target.llSearchServiceSales = Utils.castView(view, R.id.ll_search_service_sales, "field 'llSearchServiceSales'", LinearLayout.class);
    llSearchServiceSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchByRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_by_root_view, "field 'llSearchByRootView'", LinearLayout.class);
    target.tvSearchServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_search_service_score, "field 'tvSearchServiceScore'", TextView.class);
    target.tvSearchServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_search_service_evaluation, "field 'tvSearchServiceEvaluation'", TextView.class);
    target.tvSearchServiceSales = Utils.findRequiredViewAsType(source, R.id.tv_search_service_sales, "field 'tvSearchServiceSales'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the null check and the field clearing use the same reference.
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchHistory = null;
    target.ivSearchDelete = null;
    target.flowLayoutHistory = null;
    target.tvSearchHot = null;
    target.flowLayoutHot = null;
    target.tvSearchCommon = null;
    target.flowLayoutCommon = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llSearchTagRootView = null;
    target.ivSearchServiceScore = null;
    target.llSearchServiceScore = null;
    target.ivSearchServiceEvaluation = null;
    target.llSearchServiceEvaluation = null;
    target.ivSearchServiceSales = null;
    target.llSearchServiceSales = null;
    target.llSearchByRootView = null;
    target.tvSearchServiceScore = null;
    target.tvSearchServiceEvaluation = null;
    target.tvSearchServiceSales = null;

    // Removing the listeners stops these views from reaching the fragment through the click
    // callbacks.
    ivSearchDeleteClickView.setOnClickListener(null);
    ivSearchDeleteClickView = null;
    llSearchServiceScoreClickView.setOnClickListener(null);
    llSearchServiceScoreClickView = null;
    llSearchServiceEvaluationClickView.setOnClickListener(null);
    llSearchServiceEvaluationClickView = null;
    llSearchServiceSalesClickView.setOnClickListener(null);
    llSearchServiceSalesClickView = null;

    // Clearing target releases the fragment and arms the double-unbind check above.
    this.target = null;
  }
}
