/*
 * Connects SearchGoodsFragment's view fields to views found by id in the given root view, and
 * routes clicks from five of those views to onViewClicked. The constructor looks up each required
 * view and casts it to its field's type. For each clickable view it also keeps the view in a
 * private field and installs a DebouncingOnClickListener. unbind may run only once: it nulls every
 * bound field on the target and then removes the five click listeners, so the fragment holds no
 * view references afterwards.
 */
package com.caltatro.tuanle.search;

import android.support.annotation.UiThread;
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

public class SearchGoodsFragment_ViewBinding<T extends SearchGoodsFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the next four fields do the same
   * for the sort options.
   */
  private View viewSearchDelete;

  private View viewServiceScore;

  private View viewServiceEvaluation;

  private View viewServiceSales;

  private View viewServiceEva;

  @UiThread
  public SearchGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, since those views are
    // looked up before being cast.
    View view;
    // Throws an exception naming the field when the id is missing or the view has another type, so
    // a layout mismatch surfaces at bind time.
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    // Looked up as a plain View first, because the same view both fills ivSearchDelete and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", IconFontTextView.class);
    viewSearchDelete = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    // The sort option containers here and below follow the same find, cast, remember and listen
    // pattern as the delete icon.
    view = Utils.findRequiredView(source, R.id.ll_search_service_score, "field 'llSearchServiceScore' and method 'onViewClicked'");
    target.llSearchServiceScore = Utils.castView(view, R.id.ll_search_service_score, "field 'llSearchServiceScore'", LinearLayout.class);
    viewServiceScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSearchServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_search_service_evaluation, "field 'ivSearchServiceEvaluation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation' and method 'onViewClicked'");
    target.llSearchServiceEvaluation = Utils.castView(view, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation'", LinearLayout.class);
    viewServiceEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSearchServiceSales = Utils.findRequiredViewAsType(source, R.id.iv_search_service_sales, "field 'ivSearchServiceSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_sales, "field 'llSearchServiceSales' and method 'onViewClicked'");
    target.llSearchServiceSales = Utils.castView(view, R.id.ll_search_service_sales, "field 'llSearchServiceSales'", LinearLayout.class);
    viewServiceSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchByRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_by_root_view, "field 'llSearchByRootView'", LinearLayout.class);
    target.tvSearchServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_search_service_score, "field 'tvSearchServiceScore'", TextView.class);
    target.tvSearchServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_search_service_evaluation, "field 'tvSearchServiceEvaluation'", TextView.class);
    target.tvSearchServiceSales = Utils.findRequiredViewAsType(source, R.id.tv_search_service_sales, "field 'tvSearchServiceSales'", TextView.class);
    target.tvSearchServiceEva = Utils.findRequiredViewAsType(source, R.id.tv_search_service_eva, "field 'tvSearchServiceEva'", TextView.class);
    // The fourth sort container is bound last, and its listener also lands in onViewClicked, which
    // maps it to filter type 3.
    view = Utils.findRequiredView(source, R.id.ll_search_service_eva, "field 'llServiceEva' and method 'onViewClicked'");
    target.llServiceEva = Utils.castView(view, R.id.ll_search_service_eva, "field 'llServiceEva'", LinearLayout.class);
    viewServiceEva = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally before clearing the field, so the bound views can still be nulled
    // after this.target is reset.
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including those whose views carry listeners.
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
    target.tvSearchServiceEva = null;
    target.llServiceEva = null;

    // Listeners are removed through the remembered views, since the target's own fields were just
    // cleared.
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewServiceScore.setOnClickListener(null);
    viewServiceScore = null;
    viewServiceEvaluation.setOnClickListener(null);
    viewServiceEvaluation = null;
    viewServiceSales.setOnClickListener(null);
    viewServiceSales = null;
    viewServiceEva.setOnClickListener(null);
    viewServiceEva = null;
  }
}
