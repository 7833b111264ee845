/*
 * Connects the @BindView fields of IPCOrderEvaActivity to the views under a given root, and later
 * clears them. The constructor looks up each id under source and casts the result to the field's
 * type. unbind sets each of those fields to null and then drops the target, so it works only once
 * per binding object.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class IPCOrderEvaActivity_ViewBinding<T extends IPCOrderEvaActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing or has the wrong view type, and its error
   * names the quoted field; so every bound id must exist in the layout passed as source.
   */
  public IPCOrderEvaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.iconTvAddress = Utils.findRequiredViewAsType(source, R.id.icon_tv_address, "field 'iconTvAddress'", IconFontTextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", IconFontTextView.class);
    target.activityOrderEvaluateEtContent = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_et_content, "field 'activityOrderEvaluateEtContent'", EditText.class);
    target.activityOrderEvaluateTvContentNum = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_tv_content_num, "field 'activityOrderEvaluateTvContentNum'", TextView.class);
    target.ipcOrderEvaluateMrbShop = Utils.findRequiredViewAsType(source, R.id.ipc_order_evaluate_mrb_shop, "field 'ipcOrderEvaluateMrbShop'", MaterialRatingBar.class);
    target.ivSetImage = Utils.findRequiredViewAsType(source, R.id.iv_set_image, "field 'ivSetImage'", ImageView.class);
    target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'tvSetName'", TextView.class);
    // tvBuyNum is found through the tv_set_properties id, so the layout id and the field name
    // differ.
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_set_properties, "field 'tvBuyNum'", TextView.class);
    target.iconRmb = Utils.findRequiredViewAsType(source, R.id.icon_rmb, "field 'iconRmb'", TextView.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
    target.priceVoucherIcon = Utils.findRequiredViewAsType(source, R.id.price_voucher_icon, "field 'priceVoucherIcon'", IconFontTextView.class);
    target.tvPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.tv_payment_voucher, "field 'tvPaymentVoucher'", TextView.class);
    target.llPayNumber = Utils.findRequiredViewAsType(source, R.id.ll_pay_number, "field 'llPayNumber'", LinearLayout.class);
    target.tvPaidOrSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_paid_or_subtotal, "field 'tvPaidOrSubtotal'", TextView.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paid_price, "field 'tvPaidPrice'", TextView.class);
    target.iconVoucher = Utils.findRequiredViewAsType(source, R.id.icon_voucher, "field 'iconVoucher'", IconFontTextView.class);
    target.tvPaidVoucher = Utils.findRequiredViewAsType(source, R.id.tv_paid_voucher, "field 'tvPaidVoucher'", TextView.class);
    target.llUnitPriceItem = Utils.findRequiredViewAsType(source, R.id.ll_unit_price_item, "field 'llUnitPriceItem'", LinearLayout.class);
    target.stvBusinessHours = Utils.findRequiredViewAsType(source, R.id.stv_business_hours, "field 'stvBusinessHours'", SuperTextView.class);
    target.iconPaidRmb = Utils.findRequiredViewAsType(source, R.id.icon_paid_rmb, "field 'iconPaidRmb'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding; any code that
    // reads these fields afterwards sees null.
    target.tvShopName = null;
    target.iconTvAddress = null;
    target.tvShopAddress = null;
    target.tvCallPhone = null;
    target.activityOrderEvaluateEtContent = null;
    target.activityOrderEvaluateTvContentNum = null;
    target.ipcOrderEvaluateMrbShop = null;
    target.ivSetImage = null;
    target.tvSetName = null;
    target.tvBuyNum = null;
    target.iconRmb = null;
    target.tvCashPrice = null;
    target.priceVoucherIcon = null;
    target.tvPaymentVoucher = null;
    target.llPayNumber = null;
    target.tvPaidOrSubtotal = null;
    target.tvPaidPrice = null;
    target.iconVoucher = null;
    target.tvPaidVoucher = null;
    target.llUnitPriceItem = null;
    target.stvBusinessHours = null;
    target.iconPaidRmb = null;
    target.mRcvPhoto = null;

    this.target = null;
  }
}
