/*
 * Butter Knife view binding for CashVoucherIndexActivity. The constructor finds each required view
 * in source by id and assigns it to the matching field of the activity, checking its type. unbind
 * sets those fields back to null and drops the target, so a second unbind throws. The rcv_fujing
 * id is bound to the activityCashVoucherIndexRcvMerchant field.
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

public class CashVoucherIndexActivity_ViewBinding<T extends CashVoucherIndexActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  protected T target;

  public CashVoucherIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // quoted field description is used in that error message.
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    target.activityCashVoucherIndexBanner = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_banner, "field 'activityCashVoucherIndexBanner'", Banner.class);
    target.activityCashVoucherIndexMyGv = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_myGv, "field 'activityCashVoucherIndexMyGv'", MyGridView.class);
    target.activityCashVoucherIndexRcvLouceng = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_louceng, "field 'activityCashVoucherIndexRcvLouceng'", RecyclerView.class);
    target.activityCashVoucherIndexRcvMerchant = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_fujing, "field 'activityCashVoucherIndexRcvMerchant'", RecyclerView.class);
    target.activityCashVoucherIndexRcvRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_rcv_recommend, "field 'activityCashVoucherIndexRcvRecommend'", RecyclerView.class);
    target.activityCashVoucherIndexLlRecommend = Utils.findRequiredViewAsType(source, R.id.activity_cash_voucher_index_ll_recommend, "field 'activityCashVoucherIndexLlRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddressLayout = null;
    target.activityCashVoucherIndexBanner = null;
    target.activityCashVoucherIndexMyGv = null;
    target.activityCashVoucherIndexRcvLouceng = null;
    target.activityCashVoucherIndexRcvMerchant = null;
    target.activityCashVoucherIndexRcvRecommend = null;
    target.activityCashVoucherIndexLlRecommend = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
