/*
 * Fills the shop detail activity's view fields (texts, icon texts, tab layout, pager, recyclers,
 * flow layouts, scroll view) from the given source view, one required lookup per field, and unbind
 * sets every one of them and its own target to null. Each lookup names its field in the error
 * text, so a missing id or a wrong view type fails with that field named.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.CustomViewPager;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.StickyScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IPCShopDetailsActivity_ViewBinding<T extends IPCShopDetailsActivity> implements Unbinder {
  protected T target;

  public IPCShopDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before the lookups; if any lookup throws, construction fails and the
    // fields after it stay unassigned.
    this.target = target;

    target.tvShopGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The icon field reads ipc_goods_tv_voucher_icon, an id named differently from the field, and
    // must be an IconFontTextView.
    target.tvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.ipc_goods_tv_voucher_icon, "field 'tvVoucherIcon'", IconFontTextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'tvOutOfDate'", TextView.class);
    target.tvPurchaseImmediately = Utils.findRequiredViewAsType(source, R.id.tv_purchase_immediately, "field 'tvPurchaseImmediately'", TextView.class);
    target.viewLlLabels = Utils.findRequiredViewAsType(source, R.id.view_ll_labels, "field 'viewLlLabels'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // iconTvAddress and tvCallPhone are IconFontTextView rather than plain TextView, so the layout
    // must use that widget at these ids or the type check fails.
    target.iconTvAddress = Utils.findRequiredViewAsType(source, R.id.icon_tv_address, "field 'iconTvAddress'", IconFontTextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tvShopDistance'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", IconFontTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvTheSetMeal = Utils.findRequiredViewAsType(source, R.id.tv_the_set_meal, "field 'tvTheSetMeal'", TextView.class);
    target.tvEva = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'tvEva'", TextView.class);
    // tabLayout, viewPager and the two recycler fields after them map to ids named unlike the
    // fields (title_tab_layout, nvp_details_web, set_meal_recycler_view, near_recycler_view), so
    // renaming either side means checking the other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.nvp_details_web, "field 'viewPager'", CustomViewPager.class);
    target.icpServicePackageRecycler = Utils.findRequiredViewAsType(source, R.id.set_meal_recycler_view, "field 'icpServicePackageRecycler'", RecyclerView.class);
    target.icpShopRecommendRecycler = Utils.findRequiredViewAsType(source, R.id.near_recycler_view, "field 'icpShopRecommendRecycler'", RecyclerView.class);
    // The scroll view is the project's StickyScrollView, and both flow layout fields are
    // TagFlowLayout instances.
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.flowLayoutProperty = Utils.findRequiredViewAsType(source, R.id.flow_layout_property, "field 'flowLayoutProperty'", TagFlowLayout.class);
    target.stvBusinessHours = Utils.findRequiredViewAsType(source, R.id.stv_business_hours, "field 'stvBusinessHours'", SuperTextView.class);
    target.viewSetMealDetails = Utils.findRequiredViewAsType(source, R.id.rl_view_set_meal_details, "field 'viewSetMealDetails'", RelativeLayout.class);
    // setMaleTabLabel reads flow_layout_setmale_label, and packageRecyclerView takes the plain
    // recycler_view id, so that id should appear once in the source view, since the lookup binds
    // whichever view findViewById finds.
    target.setMaleTabLabel = Utils.findRequiredViewAsType(source, R.id.flow_layout_setmale_label, "field 'setMaleTabLabel'", TagFlowLayout.class);
    target.llSetLayout = Utils.findRequiredViewAsType(source, R.id.ll_set_layout, "field 'llSetLayout'", LinearLayout.class);
    target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'packageRecyclerView'", RecyclerView.class);
    // From here to the end the ids belong to the set meal block: application number, set price,
    // discount price and discount voucher.
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvSetPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_price, "field 'tvSetPrice'", TextView.class);
    target.tvSetDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_discount_price, "field 'tvSetDiscountPrice'", TextView.class);
    // Like tvVoucherIcon, this discount icon must be an IconFontTextView.
    target.tvDiscountVoucherIcon = Utils.findRequiredViewAsType(source, R.id.tv_set_discount_voucher_icon, "field 'tvDiscountVoucherIcon'", IconFontTextView.class);
    target.tvSetDiscountVoucher = Utils.findRequiredViewAsType(source, R.id.tv_set_discount_voucher, "field 'tvSetDiscountVoucher'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied into a local and checked, so a second unbind throws IllegalStateException
    // instead of clearing fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no references to these views, and any later use of them throws
    // NullPointerException.
    target.tvShopGoodsName = null;
    target.tvPrice = null;
    target.tvVoucherIcon = null;
    target.tvVoucher = null;
    target.tvRetailPrice = null;
    target.tvSales = null;
    target.tvOutOfDate = null;
    target.tvPurchaseImmediately = null;
    target.viewLlLabels = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.iconTvAddress = null;
    target.tvShopDistance = null;
    target.tvCallPhone = null;
    target.tvNotice = null;
    target.tvTheSetMeal = null;
    target.tvEva = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.icpServicePackageRecycler = null;
    target.icpShopRecommendRecycler = null;
    target.stickyScroll = null;
    target.ivImage = null;
    target.flowLayoutProperty = null;
    target.stvBusinessHours = null;
    target.viewSetMealDetails = null;
    target.setMaleTabLabel = null;
    target.llSetLayout = null;
    target.packageRecyclerView = null;
    target.tvApplicationNumber = null;
    target.tvSetPrice = null;
    target.tvSetDiscountPrice = null;
    target.tvDiscountVoucherIcon = null;
    target.tvSetDiscountVoucher = null;

    // Clearing target is what makes the check at the top fail on a repeated call.
    this.target = null;
  }
}
