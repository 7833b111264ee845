/*
 * Connects an order details activity to its layout. The constructor looks up every view field's
 * view in source by resource id and stores it on target. It also attaches a debouncing click
 * listener to nine of these views, each forwarding to target.onViewClicked. The nine clickable
 * views are also kept in this object's own fields, because unbind first nulls every target field
 * and still needs those views afterwards to detach their listeners. Construction needs the layout
 * to already exist under source, and unbind may run only once; a second call throws.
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
 * Because of the bound on T, the same binding writes the fields of an IPCOrderDetailsActivity or
 * of any subclass instance passed in.
 */
public class IPCOrderDetailsActivity_ViewBinding<T extends IPCOrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * These nine fields each keep a clickable view so that unbind can remove its listener after the
   * matching target field has already been nulled.
   */
  private View view2131297768;

  private View view2131297764;

  private View view2131297766;

  private View view2131297268;

  private View view2131297825;

  private View view2131297822;

  private View view2131296488;

  private View view2131297763;

  private View view2131297765;

  /**
   * source must contain every listed id with the expected class. A layout change that drops or
   * retypes one of these views makes a lookup throw IllegalStateException here, at bind time, and
   * not later on first use.
   */
  public IPCOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and checks the class in one step.
    // The quoted string only appears in the failure message.
    target.llAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_ipc_order_details_ll_all_layout, "field 'llAllLayout'", LinearLayout.class);
    target.ivSetImage = Utils.findRequiredViewAsType(source, R.id.iv_set_image, "field 'ivSetImage'", ImageView.class);
    target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'tvSetName'", TextView.class);
    // The field named tvSetNum is bound to the tv_set_properties id, so a rename on either side
    // needs the other checked.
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
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountDownItem = Utils.findRequiredViewAsType(source, R.id.ll_count_down_item, "field 'llCountDownItem'", LinearLayout.class);
    // packageRecyclerView only receives its reference here; this binding sets no adapter or layout
    // manager on it.
    target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_recycler_view, "field 'packageRecyclerView'", RecyclerView.class);
    target.tvUserRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_user_redeem_code, "field 'tvUserRedeemCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llUserRedeemCode = Utils.findRequiredViewAsType(source, R.id.ll_user_redeem_code, "field 'llUserRedeemCode'", LinearLayout.class);
    target.stvBusinessHours = Utils.findRequiredViewAsType(source, R.id.stv_business_hours, "field 'stvBusinessHours'", SuperTextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.iconTvAddress = Utils.findRequiredViewAsType(source, R.id.icon_tv_address, "field 'iconTvAddress'", IconFontTextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // Clickable views take two steps. findRequiredView returns the plain View, then castView
    // checks its class, so the same object both receives the listener and fills the typed field.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", IconFontTextView.class);
    // Stored before the listener is set, so the view stays reachable for unbind even after
    // target.tvCallPhone has been nulled.
    view2131297768 = view;
    // All nine listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by that view's id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter. The listener therefore keeps the activity
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.tvMerchantRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_redeem_code, "field 'tvMerchantRedeemCode'", TextView.class);
    target.shopCode = Utils.findRequiredViewAsType(source, R.id.vcv_shop_code, "field 'shopCode'", VerificationCodeView.class);
    // tv_btn_reset and tv_btn_sure, bound next, both route to onViewClicked like every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_btn_reset, "field 'tvBtnReset' and method 'onViewClicked'");
    target.tvBtnReset = Utils.castView(view, R.id.tv_btn_reset, "field 'tvBtnReset'", TextView.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onViewClicked'");
    target.tvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchantRedeemCode = Utils.findRequiredViewAsType(source, R.id.ll_merchant_redeem_code, "field 'llMerchantRedeemCode'", LinearLayout.class);
    // Only the image half of the receipt pair is clickable; tvReceiptCheck below is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_receipt_check, "field 'ivReceiptCheck' and method 'onViewClicked'");
    target.ivReceiptCheck = Utils.castView(view, R.id.iv_receipt_check, "field 'ivReceiptCheck'", ImageView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceiptCheck = Utils.findRequiredViewAsType(source, R.id.tv_receipt_check, "field 'tvReceiptCheck'", IconFontTextView.class);
    // llNeedReceiptItem is a RelativeLayout, while most container fields here are LinearLayout.
    // The class declared in the layout must match.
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
    // etReason and tagFlowLayout are bound without listeners, so any input handling for them has
    // to be set up by the activity itself.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.dialog_order_apply_refund_et_reason, "field 'etReason'", EditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.order_apply_refund_reason, "field 'tagFlowLayout'", TagFlowLayout.class);
    // view2131297825 and view2131297822 hold these two buttons. The pairing between these fields
    // and their ids exists only in these assignments, so keep them together when editing.
    view = Utils.findRequiredView(source, R.id.tv_ipc_refund_tv_cancel, "field 'tvIpcRefundTvCancel' and method 'onViewClicked'");
    target.tvIpcRefundTvCancel = Utils.castView(view, R.id.tv_ipc_refund_tv_cancel, "field 'tvIpcRefundTvCancel'", TextView.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ipc_refund_confirm, "field 'tvIpcRefundConfirm' and method 'onViewClicked'");
    target.tvIpcRefundConfirm = Utils.castView(view, R.id.tv_ipc_refund_confirm, "field 'tvIpcRefundConfirm'", TextView.class);
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIpcRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_ipc_refund_reason, "field 'llIpcRefundReason'", LinearLayout.class);
    // This id carries a refund-details prefix rather than this activity's, yet it is still looked
    // up under source like every other view.
    view = Utils.findRequiredView(source, R.id.activity_refund_details_tv_refunds, "field 'activityRefundDetailsTvRefunds' and method 'onViewClicked'");
    target.activityRefundDetailsTvRefunds = Utils.castView(view, R.id.activity_refund_details_tv_refunds, "field 'activityRefundDetailsTvRefunds'", TextView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // VerticalStepView and IconFontTextView come from the app's widget package. A class change for
    // them in the layout must be matched here, or the type check throws.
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
    // tvBtnLeft and tvBtnRight are the last two clickable views; with them all nine listener
    // fields are filled.
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft' and method 'onViewClicked'");
    target.tvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'onViewClicked'");
    target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.activityOrderDetailsRlBottom = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_bottom, "field 'activityOrderDetailsRlBottom'", RelativeLayout.class);
    target.tvPaidOrSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_paid_or_subtotal, "field 'tvPaidOrSubtotal'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.tvIpcRefundReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_ipc_refund_reason_hint, "field 'tvIpcRefundReasonHint'", TextView.class);
    // If any lookup above threw, the constructor fails and no Unbinder is returned, so unbind
    // never runs on a half-bound object.
    target.rootRefundProgress = Utils.findRequiredViewAsType(source, R.id.root_refund_progress, "field 'rootRefundProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the writes below use one reference, even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields first drops the activity's hold on the view tree. The listeners
    // are handled afterwards through this object's own view fields, which is why those fields
    // exist.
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
    target.tvReceiptCheck = null;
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
    target.etReason = null;
    target.tagFlowLayout = null;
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

    // Removing each listener breaks the link from the view back to target through the captured
    // parameter; the field itself is released next.
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;

    // Done last, and it is the marker the null check above relies on.
    this.target = null;
  }
}
