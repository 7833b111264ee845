/*
 * Binds the views of one inflated layout to the fields of an IPCConfirmOrderActivity and sends
 * four of those views' clicks to its onViewClicked handler. The constructor looks up each view by
 * resource id under the given root, casts it to the field's declared type, stores it on the target
 * and attaches a debouncing click listener to the reduce, add, receipt-check and submit-order
 * views. unbind reverses this: it nulls every bound field, detaches the four listeners and drops
 * the target, so a second call fails. The two calls share only the target and four retained views.
 */
package com.caltatro.tuanle.order;

import android.view.View;
import android.widget.Button;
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T so the same binding also serves subclasses of the activity; every field it
 * assigns is written directly, so each must be visible from this class, which sits in the same
 * package.
 */
public class IPCConfirmOrderActivity_ViewBinding<T extends IPCConfirmOrderActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what unbind checks to reject a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the listener captures the
   * target, so leaving it attached would keep the activity reachable through the view.
   */
  private View viewBtReduce;

  private View viewBtAdd;

  private View viewConfirmpayTvReceiptCheck;

  /**
   * Plays the same role as the other retained views: set once in the constructor, then detached
   * and nulled in unbind.
   */
  private View viewActivityConfirmorderTvSubmitOrder;

  /**
   * Must run after the layout holding all these ids exists under source. Each required lookup
   * throws an exception naming the field when its id is missing, so a layout that drops any of
   * these views fails here rather than leaving a null field.
   */
  public IPCConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the error message when the lookup or cast fails, naming the
    // field that could not be bound.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.ivSetImage = Utils.findRequiredViewAsType(source, R.id.iv_set_image, "field 'ivSetImage'", ImageView.class);
    target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'tvSetName'", TextView.class);
    target.tvSetProperties = Utils.findRequiredViewAsType(source, R.id.tv_set_properties, "field 'tvSetProperties'", TextView.class);
    target.tvConsumptionPatterns = Utils.findRequiredViewAsType(source, R.id.tv_consumption_patterns, "field 'tvConsumptionPatterns'", TextView.class);
    target.llLabelsItem = Utils.findRequiredViewAsType(source, R.id.ll_labels_item, "field 'llLabelsItem'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvUnitVoucher = Utils.findRequiredViewAsType(source, R.id.tv_unit_voucher, "field 'tvUnitVoucher'", TextView.class);
    target.tvUnitVouchericon = Utils.findRequiredViewAsType(source, R.id.ictv_unit_voucher_icon, "field 'tvUnitVouchericon'", IconFontTextView.class);
    target.llUnitPriceItem = Utils.findRequiredViewAsType(source, R.id.ll_unit_price_item, "field 'llUnitPriceItem'", LinearLayout.class);
    // Views that also carry a click handler are looked up untyped first, so one View reference can
    // be cast into the field and kept for listener removal; the description names both the field
    // and the method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, using the same field description in the
    // message.
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", Button.class);
    viewBtReduce = view;
    // The debouncing listener ignores a click that arrives in quick succession after one from any
    // such listener, so a fast double tap on reduce or add reaches onViewClicked once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler; it receives the clicked view, so the
        // handler has to tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the number field here, so typed edits to it are not routed
    // through this class.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_change_num, "field 'llChangeNum'", RelativeLayout.class);
    target.llNumberItem = Utils.findRequiredViewAsType(source, R.id.ll_number_item, "field 'llNumberItem'", RelativeLayout.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.tvTotalVoucher = Utils.findRequiredViewAsType(source, R.id.tv_total_voucher, "field 'tvTotalVoucher'", TextView.class);
    target.tvTotalVoucherIcon = Utils.findRequiredViewAsType(source, R.id.ictv_total_voucher_icon, "field 'tvTotalVoucherIcon'", IconFontTextView.class);
    target.llSmallScaleItem = Utils.findRequiredViewAsType(source, R.id.ll_small_scale_item, "field 'llSmallScaleItem'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountDownItem = Utils.findRequiredViewAsType(source, R.id.ll_count_down_item, "field 'llCountDownItem'", LinearLayout.class);
    target.confirmPayAccountOfPaymentCash = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_cash, "field 'confirmPayAccountOfPaymentCash'", TextView.class);
    target.confirmPayAccountOfPaymentVoucherIcon = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher_icon, "field 'confirmPayAccountOfPaymentVoucherIcon'", IconFontTextView.class);
    target.confirmPayAccountOfPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher, "field 'confirmPayAccountOfPaymentVoucher'", TextView.class);
    target.llRealPayItem = Utils.findRequiredViewAsType(source, R.id.ll_real_pay_item, "field 'llRealPayItem'", LinearLayout.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvVoucherBalance = Utils.findRequiredViewAsType(source, R.id.tv_voucher_balance, "field 'tvVoucherBalance'", TextView.class);
    target.llAccountBalanceItem = Utils.findRequiredViewAsType(source, R.id.ll_account_balance_item, "field 'llAccountBalanceItem'", LinearLayout.class);
    target.tvVoucherTips = Utils.findRequiredViewAsType(source, R.id.tv_voucher_tips, "field 'tvVoucherTips'", TextView.class);
    target.tvSymbolRmb = Utils.findRequiredViewAsType(source, R.id.tv_symbol_rmb, "field 'tvSymbolRmb'", TextView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    target.confirmpayTvVoucherCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_cash_check, "field 'confirmpayTvVoucherCheck'", ImageView.class);
    target.rlCashPayItem = Utils.findRequiredViewAsType(source, R.id.rl_cash_pay_item, "field 'rlCashPayItem'", RelativeLayout.class);
    // The receipt-check image is the only ImageView given a click handler; the check images for
    // the payment methods below are bound without listeners, so taps on them never reach
    // onViewClicked through this binding.
    view = Utils.findRequiredView(source, R.id.confirmpay_tv_receipt_check, "field 'confirmpayTvReceiptCheck' and method 'onViewClicked'");
    target.confirmpayTvReceiptCheck = Utils.castView(view, R.id.confirmpay_tv_receipt_check, "field 'confirmpayTvReceiptCheck'", ImageView.class);
    viewConfirmpayTvReceiptCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNeedReceiptItem = Utils.findRequiredViewAsType(source, R.id.ll_need_receipt_item, "field 'llNeedReceiptItem'", RelativeLayout.class);
    target.confirmpayTvAlipayIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_icon, "field 'confirmpayTvAlipayIcon'", TextView.class);
    target.confirmpayTvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_check, "field 'confirmpayTvAlipayCheck'", ImageView.class);
    target.confirmpayRlAlipay = Utils.findRequiredViewAsType(source, R.id.confirmpay_rl_alipay, "field 'confirmpayRlAlipay'", RelativeLayout.class);
    target.confirmpayTvWeixinIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_icon, "field 'confirmpayTvWeixinIcon'", TextView.class);
    target.confirmpayTvWeixinCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_check, "field 'confirmpayTvWeixinCheck'", ImageView.class);
    target.confirmpayRvWeixin = Utils.findRequiredViewAsType(source, R.id.confirmpay_rv_weixin, "field 'confirmpayRvWeixin'", RelativeLayout.class);
    target.confirmpayTvCardIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_icon, "field 'confirmpayTvCardIcon'", TextView.class);
    target.confirmpayTvCardCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_check, "field 'confirmpayTvCardCheck'", ImageView.class);
    target.confirmpayRvCardPayment = Utils.findRequiredViewAsType(source, R.id.confirmpay_rv_card_payment, "field 'confirmpayRvCardPayment'", RelativeLayout.class);
    target.llPayMethodItem = Utils.findRequiredViewAsType(source, R.id.ll_pay_method_item, "field 'llPayMethodItem'", LinearLayout.class);
    target.activityConfirmorderTvActualPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_actual_pay, "field 'activityConfirmorderTvActualPay'", TextView.class);
    target.activityConfirmorderTvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_voucher_icon, "field 'activityConfirmorderTvVoucherIcon'", TextView.class);
    target.activityConfirmorderTvTotalNeedVoucherPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_total_need_voucher_pay, "field 'activityConfirmorderTvTotalNeedVoucherPay'", TextView.class);
    // Submit-order is a TextView, not a Button, yet it is wired the same way and its clicks also
    // go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_confirmorder_tv_submit_order, "field 'activityConfirmorderTvSubmitOrder' and method 'onViewClicked'");
    target.activityConfirmorderTvSubmitOrder = Utils.castView(view, R.id.activity_confirmorder_tv_submit_order, "field 'activityConfirmorderTvSubmitOrder'", TextView.class);
    viewActivityConfirmorderTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityConfirmorderLlBottom = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_ll_bottom, "field 'activityConfirmorderLlBottom'", LinearLayout.class);
    target.llPayNumber = Utils.findRequiredViewAsType(source, R.id.ll_pay_number, "field 'llPayNumber'", LinearLayout.class);
    // The tag flow layout is a library view type; binding works as for platform views because the
    // type check uses only the class passed in.
    target.tagFlowIpcOrder = Utils.findRequiredViewAsType(source, R.id.flow_layout_ipc_order_label, "field 'tagFlowIpcOrder'", TagFlowLayout.class);
  }

  /**
   * Must be called at most once, and only after the constructor completed, since the four retained
   * view fields are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds views from its layout; any activity
    // code that reads these fields after unbind will see null.
    target.layoutContent = null;
    target.ivSetImage = null;
    target.tvSetName = null;
    target.tvSetProperties = null;
    target.tvConsumptionPatterns = null;
    target.llLabelsItem = null;
    target.tvUnitPrice = null;
    target.tvUnitVoucher = null;
    target.tvUnitVouchericon = null;
    target.llUnitPriceItem = null;
    target.btReduce = null;
    target.etNum = null;
    target.btAdd = null;
    target.llChangeNum = null;
    target.llNumberItem = null;
    target.tvTotalCash = null;
    target.tvTotalVoucher = null;
    target.tvTotalVoucherIcon = null;
    target.llSmallScaleItem = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llCountDownItem = null;
    target.confirmPayAccountOfPaymentCash = null;
    target.confirmPayAccountOfPaymentVoucherIcon = null;
    target.confirmPayAccountOfPaymentVoucher = null;
    target.llRealPayItem = null;
    target.tvCashBalance = null;
    target.tvVoucherBalance = null;
    target.llAccountBalanceItem = null;
    target.tvVoucherTips = null;
    target.tvSymbolRmb = null;
    target.tvCashPay = null;
    target.confirmpayTvVoucherCheck = null;
    target.rlCashPayItem = null;
    target.confirmpayTvReceiptCheck = null;
    target.llNeedReceiptItem = null;
    target.confirmpayTvAlipayIcon = null;
    target.confirmpayTvAlipayCheck = null;
    target.confirmpayRlAlipay = null;
    target.confirmpayTvWeixinIcon = null;
    target.confirmpayTvWeixinCheck = null;
    target.confirmpayRvWeixin = null;
    target.confirmpayTvCardIcon = null;
    target.confirmpayTvCardCheck = null;
    target.confirmpayRvCardPayment = null;
    target.llPayMethodItem = null;
    target.activityConfirmorderTvActualPay = null;
    target.activityConfirmorderTvVoucherIcon = null;
    target.activityConfirmorderTvTotalNeedVoucherPay = null;
    target.activityConfirmorderTvSubmitOrder = null;
    target.activityConfirmorderLlBottom = null;
    target.llPayNumber = null;
    target.tagFlowIpcOrder = null;

    // Clearing each listener breaks the view-to-activity reference that the anonymous listener
    // holds through target; the retained view field is then dropped as well.
    viewBtReduce.setOnClickListener(null);
    viewBtReduce = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
    viewConfirmpayTvReceiptCheck.setOnClickListener(null);
    viewConfirmpayTvReceiptCheck = null;
    viewActivityConfirmorderTvSubmitOrder.setOnClickListener(null);
    viewActivityConfirmorderTvSubmitOrder = null;

    // Cleared last, so every step above still has the target, and any later unbind call hits the
    // IllegalStateException above.
    this.target = null;
  }
}
