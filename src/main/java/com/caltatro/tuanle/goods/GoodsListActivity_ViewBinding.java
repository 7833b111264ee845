/*
 * Looks up the filter bar, the list and the refresh layout of a GoodsListActivity and stores them
 * in its fields. It attaches a debouncing click listener to each of the four filter containers,
 * and each one calls onViewClicked. The constructor must run before those fields are used. unbind
 * nulls the fields and detaches the listeners, and it throws if it is called a second time.
 */
package com.caltatro.tuanle.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to reject a second call.
   */
  protected T target;

  /**
   * Together with the next three fields, keeps the four clickable filter containers so that unbind
   * can remove their listeners after the target's fields are nulled.
   */
  private View view2131297371;

  private View view2131297369;

  private View view2131297370;

  private View view2131297368;

  public GoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llSearchByRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_by_root_view, "field 'llSearchByRootView'", LinearLayout.class);
    target.tvSearchServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_search_service_score, "field 'tvSearchServiceScore'", TextView.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_search_service_score, "field 'llSearchServiceScore' and method 'onViewClicked'");
    target.llSearchServiceScore = Utils.castView(view, R.id.ll_search_service_score, "field 'llSearchServiceScore'", LinearLayout.class);
    view2131297371 = view;
    // The debouncing listener drops rapid repeat taps, so one burst does not set the sort and
    // start a search several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearchServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_search_service_evaluation, "field 'tvSearchServiceEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation' and method 'onViewClicked'");
    target.llSearchServiceEvaluation = Utils.castView(view, R.id.ll_search_service_evaluation, "field 'llSearchServiceEvaluation'", LinearLayout.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearchServiceSales = Utils.findRequiredViewAsType(source, R.id.tv_search_service_sales, "field 'tvSearchServiceSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_service_sales, "field 'llSearchServiceSales' and method 'onViewClicked'");
    target.llSearchServiceSales = Utils.castView(view, R.id.ll_search_service_sales, "field 'llSearchServiceSales'", LinearLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearchServiceEva = Utils.findRequiredViewAsType(source, R.id.tv_search_service_eva, "field 'tvSearchServiceEva'", TextView.class);
    // The field name and the id differ here; onViewClicked matches on the id
    // ll_search_service_eva, not on the field.
    view = Utils.findRequiredView(source, R.id.ll_search_service_eva, "field 'llServiceEva' and method 'onViewClicked'");
    target.llServiceEva = Utils.castView(view, R.id.ll_search_service_eva, "field 'llServiceEva'", LinearLayout.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and the refresh layout are bound without listeners; the activity registers its own
    // refresh and load-more listeners.
    target.activityGoodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_recycler_view, "field 'activityGoodsListRecyclerView'", RecyclerView.class);
    target.activityGoodsListSmartRefresh = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_smart_refresh, "field 'activityGoodsListSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clears this.target before the cleanup, so a repeated call finds null and throws instead of
    // running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchByRootView = null;
    target.tvSearchServiceScore = null;
    target.llSearchServiceScore = null;
    target.tvSearchServiceEvaluation = null;
    target.llSearchServiceEvaluation = null;
    target.tvSearchServiceSales = null;
    target.llSearchServiceSales = null;
    target.tvSearchServiceEva = null;
    target.llServiceEva = null;
    target.activityGoodsListRecyclerView = null;
    target.activityGoodsListSmartRefresh = null;

    // Listeners are detached through the stored view references, which stay valid even though the
    // target's fields are already null.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
  }
}
