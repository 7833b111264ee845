/*
 * Looks up each view of the refund-details screen in the given root view by its resource id,
 * stores it in the matching field of the target activity, and wires two of those views to the
 * activity's onViewClicked handler. The constructor does all the binding at once, and unbind
 * undoes it. Unbind nulls every field the constructor set, detaches the two click listeners and
 * drops the target, so the views and the activity stop referencing each other. Construction comes
 * first, and unbind may run only once per instance; a second call throws.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.VerticalStepView;
import com.tuo.customview.VerificationCodeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets a subclass of the activity reuse this binder; every field written here
 * is assigned directly, so each must be visible from this package.
 */
public class IPCOrderRefundDetailsActivity_ViewBinding<T extends IPCOrderRefundDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared at the end of unbind, and its
   * null value is how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the call-phone view; the field on the
   * target is nulled first, so this is the one remaining handle to it.
   */
  private View boundCallPhoneView;

  /**
   * Same role as boundCallPhoneView, for the right-hand bottom button.
   */
  private View boundBtnRightView;

  /**
   * Every id below must exist in source with a compatible type; the library throws
   * IllegalStateException naming the quoted field if a view is missing or cannot be cast to the
   * field's type. A layout change that drops or retypes any of these views therefore breaks the
   * screen as soon as it binds. The target is final so the anonymous click listeners can call back
   * into it.
   */
  public IPCOrderRefundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a click listener, because
    // the raw View is needed to attach the listener and to remember it for unbind.
    View view;
    // The root layout is looked up by the id activity_ipc_order_details_ll_all_layout; field names
    // and ids don't always match in this binder, so search by id when editing the layout.
    target.llAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_ipc_order_details_ll_all_layout, "field 'llAllLayout'", LinearLayout.class);
    target.ivSetImage = Utils.findRequiredViewAsType(source, R.id.iv_set_image, "field 'ivSetImage'", ImageView.class);
    target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'tvSetName'", TextView.class);
    // The field is named for a number but is bound to tv_set_properties.
    target.tvSetNum = Utils.findRequiredViewAsType(source, R.id.tv_set_properties, "field 'tvSetNum'", TextView.class);
    target.iconRmb = Utils.findRequiredViewAsType(source, R.id.icon_rmb, "field 'iconRmb'", TextView.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
    target.priceVoucherIcon = Utils.findRequiredViewAsType(source, R.id.price_voucher_icon, "field 'priceVoucherIcon'", IconFontTextView.class);
    target.tvPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.tv_payment_voucher, "field 'tvPaymentVoucher'", TextView.class);
    target.llPayNumber = Utils.findRequiredViewAsType(source, R.id.ll_pay_number, "field 'llPayNumber'", LinearLayout.class);
    target.iconPaymentRmb = Utils.findRequiredViewAsType(source, R.id.icon_payment_rmb, "field 'iconPaymentRmb'", TextView.class);
    target.tvPaidPrice = Utils.findRequiredViewAsType(source, R.id.tv_paid_price, "field 'tvPaidPrice'", TextView.class);
    target.iconVoucher = Utils.findRequiredViewAsType(source, R.id.icon_voucher, "field 'iconVoucher'", IconFontTextView.class);
    target.tvPaidVoucher = Utils.findRequiredViewAsType(source, R.id.tv_paid_voucher, "field 'tvPaidVoucher'", TextView.class);
    target.llUnitPriceItem = Utils.findRequiredViewAsType(source, R.id.ll_unit_price_item, "field 'llUnitPriceItem'", LinearLayout.class);
    // Hour, minute and second are three separate TextViews, so any countdown display has to write
    // each part on its own.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountDownItem = Utils.findRequiredViewAsType(source, R.id.ll_count_down_item, "field 'llCountDownItem'", LinearLayout.class);
    target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_recycler_view, "field 'packageRecyclerView'", RecyclerView.class);
    target.tvUserRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_user_redeem_code, "field 'tvUserRedeemCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llUserRedeemCode = Utils.findRequiredViewAsType(source, R.id.ll_user_redeem_code, "field 'llUserRedeemCode'", LinearLayout.class);
    target.stvBusinessHours = Utils.findRequiredViewAsType(source, R.id.stv_business_hours, "field 'stvBusinessHours'", SuperTextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.iconTvAddress = Utils.findRequiredViewAsType(source, R.id.icon_tv_address, "field 'iconTvAddress'", IconFontTextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // Looked up untyped first, then cast, so the same View instance becomes both the field and the
    // click target; the quoted text names the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", IconFontTextView.class);
    boundCallPhoneView = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // finished being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both bound views call the same handler with themselves as v, so onViewClicked has to
        // branch on v's id; adding another clickable view means handling its id there too.
        target.onViewClicked(v);
      }
    });
    target.tvMerchantRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_redeem_code, "field 'tvMerchantRedeemCode'", TextView.class);
    // The shop-code entry widget is bound to vcv_shop_code under the field name shopCode.
    target.shopCode = Utils.findRequiredViewAsType(source, R.id.vcv_shop_code, "field 'shopCode'", VerificationCodeView.class);
    target.tvBtnReset = Utils.findRequiredViewAsType(source, R.id.tv_btn_reset, "field 'tvBtnReset'", TextView.class);
    target.tvBtnSure = Utils.findRequiredViewAsType(source, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
    target.llMerchantRedeemCode = Utils.findRequiredViewAsType(source, R.id.ll_merchant_redeem_code, "field 'llMerchantRedeemCode'", LinearLayout.class);
    target.ivReceiptCheck = Utils.findRequiredViewAsType(source, R.id.iv_receipt_check, "field 'ivReceiptCheck'", ImageView.class);
    target.llNeedReceiptItem = Utils.findRequiredViewAsType(source, R.id.ll_need_receipt_item, "field 'llNeedReceiptItem'", RelativeLayout.class);
    target.iconOrderAmountCash = Utils.findRequiredViewAsType(source, R.id.icon_order_amount_cash, "field 'iconOrderAmountCash'", TextView.class);
    target.tvOrderAmountCash = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_cash, "field 'tvOrderAmountCash'", TextView.class);
    target.iconOrderAmountVoucher = Utils.findRequiredViewAsType(source, R.id.icon_order_amount_voucher, "field 'iconOrderAmountVoucher'", IconFontTextView.class);
    target.tvOrderAmountVoucher = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_voucher, "field 'tvOrderAmountVoucher'", TextView.class);
    target.llOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'llOrderPrice'", LinearLayout.class);
    target.iconRefundAmountCash = Utils.findRequiredViewAsType(source, R.id.icon_refund_amount_cash, "field 'iconRefundAmountCash'", TextView.class);
    target.tvRefundAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_price, "field 'tvRefundAmountPrice'", TextView.class);
    target.iconRefundAmountVoucher = Utils.findRequiredViewAsType(source, R.id.icon_refund_amount_voucher, "field 'iconRefundAmountVoucher'", IconFontTextView.class);
    target.tvRefundAmountVoucher = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_voucher, "field 'tvRefundAmountVoucher'", TextView.class);
    target.tvIpcRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_ipc_refund_reason, "field 'tvIpcRefundReason'", TextView.class);
    target.dialogOrderApplyRefundEtReason = Utils.findRequiredViewAsType(source, R.id.dialog_order_apply_refund_et_reason, "field 'dialogOrderApplyRefundEtReason'", EditText.class);
    target.orderApplyRefundReason = Utils.findRequiredViewAsType(source, R.id.order_apply_refund_reason, "field 'orderApplyRefundReason'", TagFlowLayout.class);
    target.tvIpcRefundTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_ipc_refund_tv_cancel, "field 'tvIpcRefundTvCancel'", TextView.class);
    target.tvIpcRefundConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ipc_refund_confirm, "field 'tvIpcRefundConfirm'", TextView.class);
    target.llIpcRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_ipc_refund_reason, "field 'llIpcRefundReason'", LinearLayout.class);
    target.activityRefundDetailsTvRefunds = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_refunds, "field 'activityRefundDetailsTvRefunds'", TextView.class);
    target.activityRefundDetailsStepView = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_step_view, "field 'activityRefundDetailsStepView'", VerticalStepView.class);
    target.icpEvaRbScore = Utils.findRequiredViewAsType(source, R.id.icp_eva_rb_score, "field 'icpEvaRbScore'", RatingBar.class);
    target.ipcOrderEvaTvScore = Utils.findRequiredViewAsType(source, R.id.ipc_order_eva_tv_score, "field 'ipcOrderEvaTvScore'", TextView.class);
    target.evaTvContent = Utils.findRequiredViewAsType(source, R.id.eva_tv_content, "field 'evaTvContent'", TextView.class);
    target.ipcEvaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ipc_eva_recycler_view, "field 'ipcEvaRecyclerView'", RecyclerView.class);
    target.llIpcEvaRootView = Utils.findRequiredViewAsType(source, R.id.ll_ipc_eva_root_view, "field 'llIpcEvaRootView'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.iconOrderTotalCash = Utils.findRequiredViewAsType(source, R.id.icon_order_total_cash, "field 'iconOrderTotalCash'", TextView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.iconOrderTotalVoucher = Utils.findRequiredViewAsType(source, R.id.icon_order_total_voucher, "field 'iconOrderTotalVoucher'", IconFontTextView.class);
    target.tvTotalVoucher = Utils.findRequiredViewAsType(source, R.id.tv_total_voucher, "field 'tvTotalVoucher'", TextView.class);
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    // Same pattern as the call-phone view: the raw View is kept in boundBtnRightView so its
    // listener can be removed in unbind. The left button beside it is bound as a plain field with
    // no listener here.
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'onViewClicked'");
    target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
    boundBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityOrderDetailsRlBottom = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_bottom, "field 'activityOrderDetailsRlBottom'", RelativeLayout.class);
    target.tvPaidOrSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_paid_or_subtotal, "field 'tvPaidOrSubtotal'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.tvIpcRefundReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_ipc_refund_reason_hint, "field 'tvIpcRefundReasonHint'", TextView.class);
    target.rootRefundProgress = Utils.findRequiredViewAsType(source, R.id.root_refund_progress, "field 'rootRefundProgress'", LinearLayout.class);
    // The field named tvOrderDetails is bound to activity_ipc_order_details_tv.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.activity_ipc_order_details_tv, "field 'tvOrderDetails'", TextView.class);
    // Bound with the untyped lookup, so this field holds a plain View whatever the layout declares
    // at layout_ipc_order_info, and no cast can fail here.
    target.tvOrderDetailsInfo = Utils.findRequiredView(source, R.id.layout_ipc_order_info, "field 'tvOrderDetailsInfo'");
  }

  /**
   * Must be called at most once; fields are cleared before listeners, and target is nulled last so
   * the guard below catches any later call.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and every assignment below work on one reference.
    T target = this.target;
    // A second call finds target already null and fails here, before reaching boundCallPhoneView,
    // which would by then be null and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field lets the views be collected even if the activity outlives its layout; any
    // activity code that reads these fields after unbind sees null.
    target.llAllLayout = null;
    target.ivSetImage = null;
    target.tvSetName = null;
    target.tvSetNum = null;
    target.iconRmb = null;
    target.tvCashPrice = null;
    target.priceVoucherIcon = null;
    target.tvPaymentVoucher = null;
    target.llPayNumber = null;
    target.iconPaymentRmb = null;
    target.tvPaidPrice = null;
    target.iconVoucher = null;
    target.tvPaidVoucher = null;
    target.llUnitPriceItem = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llCountDownItem = null;
    target.packageRecyclerView = null;
    target.tvUserRedeemCode = null;
    target.ivQrCode = null;
    target.llUserRedeemCode = null;
    target.stvBusinessHours = null;
    target.tvShopName = null;
    target.iconTvAddress = null;
    target.tvShopAddress = null;
    target.tvCallPhone = null;
    target.tvMerchantRedeemCode = null;
    target.shopCode = null;
    target.tvBtnReset = null;
    target.tvBtnSure = null;
    target.llMerchantRedeemCode = null;
    target.ivReceiptCheck = null;
    target.llNeedReceiptItem = null;
    target.iconOrderAmountCash = null;
    target.tvOrderAmountCash = null;
    target.iconOrderAmountVoucher = null;
    target.tvOrderAmountVoucher = null;
    target.llOrderPrice = null;
    target.iconRefundAmountCash = null;
    target.tvRefundAmountPrice = null;
    target.iconRefundAmountVoucher = null;
    target.tvRefundAmountVoucher = null;
    target.tvIpcRefundReason = null;
    target.dialogOrderApplyRefundEtReason = null;
    target.orderApplyRefundReason = null;
    target.tvIpcRefundTvCancel = null;
    target.tvIpcRefundConfirm = null;
    target.llIpcRefundReason = null;
    target.activityRefundDetailsTvRefunds = null;
    target.activityRefundDetailsStepView = null;
    target.icpEvaRbScore = null;
    target.ipcOrderEvaTvScore = null;
    target.evaTvContent = null;
    target.ipcEvaRecyclerView = null;
    target.llIpcEvaRootView = null;
    target.tvOrderNo = null;
    target.tvUserName = null;
    target.tvOrderCreateTime = null;
    target.iconOrderTotalCash = null;
    target.tvTotalCash = null;
    target.iconOrderTotalVoucher = null;
    target.tvTotalVoucher = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.activityOrderDetailsRlBottom = null;
    target.tvPaidOrSubtotal = null;
    target.llRefundMoney = null;
    target.tvIpcRefundReasonHint = null;
    target.rootRefundProgress = null;
    target.tvOrderDetails = null;
    target.tvOrderDetailsInfo = null;

    // The listeners capture the target, so removing them breaks the reference from the views back
    // to the activity; each holder is then nulled as well.
    boundCallPhoneView.setOnClickListener(null);
    boundCallPhoneView = null;
    boundBtnRightView.setOnClickListener(null);
    boundBtnRightView = null;

    // Cleared last, which both marks the binding as finished for the guard and releases the
    // activity.
    this.target = null;
  }
}
