/*
 * Connects the activity's view fields to its layout: the constructor looks up each view by id in
 * source, checks its type and stores it in the matching field of target, and unbind later sets
 * those same fields back to null. A missing view or a wrong type makes findRequiredViewAsType fail
 * with a message naming the field from the given description string. After unbind the instance
 * holds no target.
 */
package com.caltatro.tuanle.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.MyGridView;
import com.youth.banner.Banner;

public class IPCShoppingActivity_ViewBinding<T extends IPCShoppingActivity> implements Unbinder {
  protected T target;

  public IPCShoppingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityCashVoucherIndexBanner = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_banner, "field 'activityCashVoucherIndexBanner'", Banner.class);
    target.activityCashVoucherIndexMyGv = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_myGv, "field 'activityCashVoucherIndexMyGv'", MyGridView.class);
    target.activityCashVoucherIndexRcvLouceng = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_louceng, "field 'activityCashVoucherIndexRcvLouceng'", RecyclerView.class);
    // Field names and ids differ here (llMerhcant from the merchant id, the merchant list from the
    // _rcv_fujing id), so a layout change has to keep these ids.
    target.llMerhcant = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_ll_merchant, "field 'llMerhcant'", LinearLayout.class);
    target.activityCashVoucherIndexRcvMerchant = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_fujing, "field 'activityCashVoucherIndexRcvMerchant'", RecyclerView.class);
    target.activityCashVoucherIndexRcvRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_recommend, "field 'activityCashVoucherIndexRcvRecommend'", RecyclerView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCashVoucherIndexBanner = null;
    target.activityCashVoucherIndexMyGv = null;
    target.activityCashVoucherIndexRcvLouceng = null;
    target.llMerhcant = null;
    target.activityCashVoucherIndexRcvMerchant = null;
    target.activityCashVoucherIndexRcvRecommend = null;
    target.tvLocationAddress = null;
    target.llAddressLayout = null;
    target.llRecommend = null;

    // Clearing target drops this object's reference to the activity.
    this.target = null;
  }
}
