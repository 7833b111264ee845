/*
 * Connects CashIndexActivity's view fields to views in its layout and later clears them. The
 * constructor looks up each view by id in source and assigns it to the matching field. unbind
 * nulls the same seven fields and then drops the target, so unbind may run only once.
 */
package com.caltatro.tuanle.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.MyGridView;
import com.youth.banner.Banner;

public class CashIndexActivity_ViewBinding<T extends CashIndexActivity> implements Unbinder {
  protected T target;

  public CashIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain all seven views.
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    target.activityCashVoucherIndexBanner = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_banner, "field 'activityCashVoucherIndexBanner'", Banner.class);
    target.activityCashVoucherIndexMyGv = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_myGv, "field 'activityCashVoucherIndexMyGv'", MyGridView.class);
    target.activityCashVoucherIndexRcvLouceng = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_louceng, "field 'activityCashVoucherIndexRcvLouceng'", RecyclerView.class);
    // The merchant list field is bound to the view whose id ends in rcv_fujing.
    target.activityCashVoucherIndexRcvMerchant = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_fujing, "field 'activityCashVoucherIndexRcvMerchant'", RecyclerView.class);
    target.activityCashVoucherIndexRcvRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_recommend, "field 'activityCashVoucherIndexRcvRecommend'", RecyclerView.class);
    target.activityCashVoucherIndexLlRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_ll_recommend, "field 'activityCashVoucherIndexLlRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddressLayout = null;
    target.activityCashVoucherIndexBanner = null;
    target.activityCashVoucherIndexMyGv = null;
    target.activityCashVoucherIndexRcvLouceng = null;
    target.activityCashVoucherIndexRcvMerchant = null;
    target.activityCashVoucherIndexRcvRecommend = null;
    target.activityCashVoucherIndexLlRecommend = null;

    this.target = null;
  }
}
