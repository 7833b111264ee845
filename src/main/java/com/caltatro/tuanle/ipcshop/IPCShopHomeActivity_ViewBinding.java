/*
 * Binds views from a layout into the fields of an IPCShopHomeActivity and sends clicks on five of
 * those views to the activity's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under source and casts it to the field's type. For each
 * clickable view it also keeps a private reference, so unbind can detach the listener later.
 * unbind works once per instance; a second call throws because target has already been cleared.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

/**
 * The type parameter lets the same binding fill the fields of any subclass of the activity.
 */
public class IPCShopHomeActivity_ViewBinding<T extends IPCShopHomeActivity> implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null here as its "already cleared" marker.
   */
  protected T target;

  /**
   * This field and the four below exist only so unbind can remove the click listener of each
   * clickable view.
   */
  private View view2131297049;

  private View view2131297094;

  private View view2131297050;

  private View view2131297057;

  private View view2131297051;

  /**
   * Each lookup is required, so a layout without one of these ids makes construction fail, with
   * the quoted field description in the error.
   */
  public IPCShopHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icpRlShopImages = Utils.findRequiredViewAsType(source, R.id.icp_rl_shop_images, "field 'icpRlShopImages'", RelativeLayout.class);
    // The lookup and the cast are split because this view serves both a field and a listener; the
    // description names both so an error points at either use.
    view = Utils.findRequiredView(source, R.id.icp_iv_shop_image, "field 'icpIvShopImage' and method 'onViewClicked'");
    target.icpIvShopImage = Utils.castView(view, R.id.icp_iv_shop_image, "field 'icpIvShopImage'", ImageView.class);
    view2131297049 = view;
    // The anonymous listener captures the constructor parameter rather than this.target, which is
    // why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so the activity has to tell them apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.ipcTvShopName = Utils.findRequiredViewAsType(source, R.id.ipc_tv_shop_name, "field 'ipcTvShopName'", TextView.class);
    target.icpRbShopStar = Utils.findRequiredViewAsType(source, R.id.icp_rb_shop_star, "field 'icpRbShopStar'", RatingBar.class);
    target.ipcTvShopGrade = Utils.findRequiredViewAsType(source, R.id.ipc_tv_shop_grade, "field 'ipcTvShopGrade'", TextView.class);
    target.ipcTvShopAverageConsume = Utils.findRequiredViewAsType(source, R.id.ipc_tv_shop_average_consume, "field 'ipcTvShopAverageConsume'", TextView.class);
    target.icpShopBusinessHours = Utils.findRequiredViewAsType(source, R.id.icp_shop_business_hours, "field 'icpShopBusinessHours'", TextView.class);
    target.ipcTvShopDistance = Utils.findRequiredViewAsType(source, R.id.ipc_tv_shop_distance, "field 'ipcTvShopDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ipc_shop_rl_collect, "field 'icpShopRlCollect' and method 'onViewClicked'");
    target.icpShopRlCollect = Utils.castView(view, R.id.ipc_shop_rl_collect, "field 'icpShopRlCollect'", RelativeLayout.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icpTvShopCollectIcon = Utils.findRequiredViewAsType(source, R.id.ipc_shop_icon_collect, "field 'icpTvShopCollectIcon'", IconFontTextView.class);
    target.icpTvShopCollect = Utils.findRequiredViewAsType(source, R.id.icp_tv_shop_collect, "field 'icpTvShopCollect'", TextView.class);
    target.ipcTvLocateAddress = Utils.findRequiredViewAsType(source, R.id.ipc_tv_locate_address, "field 'ipcTvLocateAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icp_ll_select_address, "field 'icpLlSelectAddress' and method 'onViewClicked'");
    target.icpLlSelectAddress = Utils.castView(view, R.id.icp_ll_select_address, "field 'icpLlSelectAddress'", LinearLayout.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icp_tv_call_phone, "field 'icpTvCallPhone' and method 'onViewClicked'");
    target.icpTvCallPhone = Utils.castView(view, R.id.icp_tv_call_phone, "field 'icpTvCallPhone'", IconFontTextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icpServicePackageRecycler = Utils.findRequiredViewAsType(source, R.id.icp_service_package_recycler, "field 'icpServicePackageRecycler'", RecyclerView.class);
    target.icpEvaRecycler = Utils.findRequiredViewAsType(source, R.id.icp_eva_recycler, "field 'icpEvaRecycler'", RecyclerView.class);
    target.icpShopRecommendRecycler = Utils.findRequiredViewAsType(source, R.id.icp_shop_recommend_recycler, "field 'icpShopRecommendRecycler'", RecyclerView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.icp_tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    // This view gets a listener but no field in the activity, so the reference kept below is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.icp_ll_view_images, "method 'onViewClicked'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through it while this.target is reset only at the
    // end.
    T target = this.target;
    // Guards against a second unbind, whose nulled references would otherwise fail when clearing
    // the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views from the layout being released.
    target.icpRlShopImages = null;
    target.icpIvShopImage = null;
    target.ipcTvShopName = null;
    target.icpRbShopStar = null;
    target.ipcTvShopGrade = null;
    target.ipcTvShopAverageConsume = null;
    target.icpShopBusinessHours = null;
    target.ipcTvShopDistance = null;
    target.icpShopRlCollect = null;
    target.icpTvShopCollectIcon = null;
    target.icpTvShopCollect = null;
    target.ipcTvLocateAddress = null;
    target.icpLlSelectAddress = null;
    target.icpTvCallPhone = null;
    target.icpServicePackageRecycler = null;
    target.icpEvaRecycler = null;
    target.icpShopRecommendRecycler = null;
    target.tvPhotoNum = null;

    // Listeners are removed before each reference is dropped, so these views no longer call into
    // the activity.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;

    // Cleared last, so that the guard above rejects any later call.
    this.target = null;
  }
}
