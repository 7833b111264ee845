/*
 * Connects an inflated layout to an IPCShopListActivity. The constructor finds each view by id
 * under source, casts it to its declared type and stores it in a field of target. Nine of those
 * views also get a debounced click listener that forwards to target.onViewClicked, and each of
 * them is kept in a private field so unbind can later detach its listener. unbind reverses the
 * constructor by clearing the target fields, removing the listeners and dropping target; it is
 * meant to run once, after construction, and a second call throws.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IPCShopListActivity_ViewBinding<T extends IPCShopListActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null at the end of unbind, and that null is what marks
   * the binding as already released.
   */
  protected T target;

  /**
   * This and the following view fields hold only the views that got a click listener, so that
   * unbind can remove those listeners; nothing else reads them.
   */
  private View view2131297262;

  private View view2131297271;

  private View view2131297939;

  private View view2131297799;

  private View view2131297800;

  private View view2131297337;

  private View view2131297818;

  private View view2131297347;

  private View view2131297274;

  /**
   * Every lookup is required: if an id is missing under source or the view is not of the requested
   * type, ButterKnife's Utils throws an IllegalStateException naming the quoted field description.
   * Fields assigned before that point stay assigned. source must therefore be a root that contains
   * the whole shop-list layout.
   */
  public IPCShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_list_ll_all_layout, "field 'llAllLayout'", LinearLayout.class);
    // Clickable views are fetched as a plain View first and cast afterwards, because the uncast
    // reference is what gets stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131297262 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a post to the view's queue. A rapid second tap on this or any other debounced view
    // is dropped until that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to tell the sources apart from v.
        target.onViewClicked(v);
      }
    });
    // The view under R.id.iv_right is stored in tvRight and must be a TextView, otherwise castView
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.iv_right, "field 'tvRight'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and cast in one call and are not tracked separately,
    // since unbind only has to null their target fields.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", IconFontTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_et_search, "field 'etSearch'", EditText.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.commonTitleRootView = Utils.findRequiredViewAsType(source, R.id.common_title_root_view, "field 'commonTitleRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_synthetically_sorting, "field 'tvSyntheticallySorting' and method 'onViewClicked'");
    target.tvSyntheticallySorting = Utils.castView(view, R.id.tv_synthetically_sorting, "field 'tvSyntheticallySorting'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_by_distance, "field 'tvFilterByDistance' and method 'onViewClicked'");
    target.tvFilterByDistance = Utils.castView(view, R.id.tv_filter_by_distance, "field 'tvFilterByDistance'", TextView.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_by_service, "field 'tvFilterByService' and method 'onViewClicked'");
    target.tvFilterByService = Utils.castView(view, R.id.tv_filter_by_service, "field 'tvFilterByService'", TextView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_refresh, "field 'tvIconRefresh' and method 'onViewClicked'");
    target.tvIconRefresh = Utils.castView(view, R.id.tv_icon_refresh, "field 'tvIconRefresh'", IconFontTextView.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_address, "field 'llLocationAddress' and method 'onViewClicked'");
    target.llLocationAddress = Utils.castView(view, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopListRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_list_recycler_view, "field 'shopListRecyclerView'", RecyclerView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", LinearLayout.class);
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", IconFontTextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
    target.tvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'tvSearchHot'", TextView.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
    target.tvSearchCommon = Utils.findRequiredViewAsType(source, R.id.tv_search_common, "field 'tvSearchCommon'", TextView.class);
    target.flowLayoutCommon = Utils.findRequiredViewAsType(source, R.id.flow_layout_common, "field 'flowLayoutCommon'", TagFlowLayout.class);
    target.llSearchTagRootView = Utils.findRequiredViewAsType(source, R.id.ll_search_tag_root_view, "field 'llSearchTagRootView'", NestedScrollView.class);
    target.shopListSmartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_list_smart_refresh, "field 'shopListSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here with a clear message rather than dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields leaves the activity holding no views after unbind; any code
    // that reads them afterwards gets null.
    target.llAllLayout = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlMiddle = null;
    target.commonTitleRootView = null;
    target.tvSyntheticallySorting = null;
    target.tvFilterByDistance = null;
    target.tvFilterByService = null;
    target.llFilter = null;
    target.tvLocationAddress = null;
    target.tvIconRefresh = null;
    target.llLocationAddress = null;
    target.shopListRecyclerView = null;
    target.llMainView = null;
    target.tvSearchHistory = null;
    target.ivSearchDelete = null;
    target.flowLayoutHistory = null;
    target.tvSearchHot = null;
    target.flowLayoutHot = null;
    target.tvSearchCommon = null;
    target.flowLayoutCommon = null;
    target.llSearchTagRootView = null;
    target.shopListSmartRefresh = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable; the tracked view references are dropped as well.
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;

    // Clearing target arms the check at the top of unbind, so any further call throws
    // IllegalStateException.
    this.target = null;
  }
}
