/*
 * Binds the views of a RefundDetailsActivity layout into the activity's fields and routes clicks
 * on five of them to the activity's single onViewClicked handler. The constructor does all of the
 * lookups at once, and unbind later undoes them. Utils.findRequiredViewAsType and
 * Utils.findRequiredView throw if an id is missing or a view has an unexpected type, so the layout
 * must contain every id used here. The five clickable views are also kept in this object's own
 * fields, because unbind nulls the activity's fields before it detaches the listeners.
 */
package com.caltatro.tuanle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.VerticalStepView;

/**
 * The bound type is any RefundDetailsActivity or subclass, so the same binding serves both.
 */
public class RefundDetailsActivity_ViewBinding<T extends RefundDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this to tell whether the bindings are
   * still live.
   */
  protected T target;

  /**
   * view2131296471 holds the merchant-info row, and the four fields below hold the refunds text,
   * contact-seller row, customer row and operation text. Each lets unbind remove that view's click
   * listener.
   */
  private View view2131296471;

  private View view2131296488;

  private View view2131296465;

  private View view2131296468;

  private View view2131296400;

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public RefundDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view between its lookup, cast and listener
    // setup.
    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view is not a TextView.
    target.activityRefundDetailsTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_status, "field 'activityRefundDetailsTvOrderStatus'", TextView.class);
    target.activityRefundDetailsTvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_status_tip, "field 'activityRefundDetailsTvOrderStatusTip'", TextView.class);
    target.activityRefundDetailsTvReceivingName = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_receivingName, "field 'activityRefundDetailsTvReceivingName'", TextView.class);
    target.activityRefundDetailsTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_receivingPhone, "field 'activityRefundDetailsTvReceivingPhone'", TextView.class);
    target.activityRefundTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.activity_refund_tv_receivingAddress, "field 'activityRefundTvReceivingAddress'", TextView.class);
    // Finding and casting in two steps keeps the plain View reference for storing and for
    // attaching the listener. The description names both the field and the method so that a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.activity_refund_details_rl_merchant_info, "field 'activityRefundDetailsRlMerchantInfo' and method 'onViewClicked'");
    target.activityRefundDetailsRlMerchantInfo = Utils.castView(view, R.id.activity_refund_details_rl_merchant_info, "field 'activityRefundDetailsRlMerchantInfo'", RelativeLayout.class);
    view2131296471 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity must tell the sources apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    target.activityRefundDetailsIvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_iv_merchant_logo, "field 'activityRefundDetailsIvMerchantLogo'", ImageView.class);
    target.activityRefundDetailsTvMerchantName = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_merchant_name, "field 'activityRefundDetailsTvMerchantName'", TextView.class);
    target.activityRefundDetailsRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_rcv_goods, "field 'activityRefundDetailsRcvGoods'", RecyclerView.class);
    target.activityRefundDetailsTvPriceCash = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_price_cash, "field 'activityRefundDetailsTvPriceCash'", TextView.class);
    target.activityRefundDetailsTvPriceVoucher = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_price_voucher, "field 'activityRefundDetailsTvPriceVoucher'", TextView.class);
    target.activityRefundDetailsTvRetreatingAmountCash = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_retreating_amount_cash, "field 'activityRefundDetailsTvRetreatingAmountCash'", TextView.class);
    target.activityRefundDetailsTvRetreatingAmountVoucher = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_retreating_amount_voucher, "field 'activityRefundDetailsTvRetreatingAmountVoucher'", TextView.class);
    target.activityRefundDetailsTvRefundReason = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_refund_reason, "field 'activityRefundDetailsTvRefundReason'", TextView.class);
    // The view is bound as a LinearLayout, so the layout must declare this id with that type or
    // the cast fails.
    target.rlExpressInfo = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_ll_express_info, "field 'rlExpressInfo'", LinearLayout.class);
    target.activityRefundDetailsTvExpressName = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_express_name, "field 'activityRefundDetailsTvExpressName'", TextView.class);
    target.activityRefundDetailsTvExpressNum = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_express_num, "field 'activityRefundDetailsTvExpressNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_refund_details_tv_refunds, "field 'activityRefundDetailsTvRefunds' and method 'onViewClicked'");
    target.activityRefundDetailsTvRefunds = Utils.castView(view, R.id.activity_refund_details_tv_refunds, "field 'activityRefundDetailsTvRefunds'", TextView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // VerticalStepView is a project widget, and the view found must be that type or a subclass.
    target.activityRefundDetailsStepView = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_step_view, "field 'activityRefundDetailsStepView'", VerticalStepView.class);
    view = Utils.findRequiredView(source, R.id.activity_refund_details_ll_contact_seller, "field 'activityRefundDetailsLlContactSeller' and method 'onViewClicked'");
    target.activityRefundDetailsLlContactSeller = Utils.castView(view, R.id.activity_refund_details_ll_contact_seller, "field 'activityRefundDetailsLlContactSeller'", LinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_refund_details_ll_tuanle_customer, "field 'activityRefundDetailsLlTuanleCustomer' and method 'onViewClicked'");
    target.activityRefundDetailsLlTuanleCustomer = Utils.castView(view, R.id.activity_refund_details_ll_tuanle_customer, "field 'activityRefundDetailsLlTuanleCustomer'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityRefundDetailsTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_num, "field 'activityRefundDetailsTvOrderNum'", TextView.class);
    target.activityRefundDetailsTvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_creat_time, "field 'activityRefundDetailsTvOrderCreatTime'", TextView.class);
    target.activityRefundDetailsTvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_payment_time, "field 'activityRefundDetailsTvOrderPaymentTime'", TextView.class);
    target.activityRefundDetailsTvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_delivery_time, "field 'activityRefundDetailsTvOrderDeliveryTime'", TextView.class);
    target.activityRefundDetailsTvOrderReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_order_received_time, "field 'activityRefundDetailsTvOrderReceivedTime'", TextView.class);
    // This id uses the activity_order_details prefix, and the refund-details layout must still
    // contain it.
    view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation, "field 'activityOrderDetailsTvOperation' and method 'onViewClicked'");
    target.activityOrderDetailsTvOperation = Utils.castView(view, R.id.activity_order_details_tv_operation, "field 'activityOrderDetailsTvOperation'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views have no listeners, so they are only assigned here and nulled in unbind.
    target.refundProgress = Utils.findRequiredViewAsType(source, R.id.root_refund_progress, "field 'refundProgress'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_rl_bottom, "field 'bottomLayout'", RelativeLayout.class);
    target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_ll_reject_reason, "field 'llRejectReason'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.activity_refund_details_tv_reject_reason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and all the clears act on one reference.
    T target = this.target;
    // A second unbind call, or a call after a failed constructor, lands here because target is
    // cleared at the end of a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityRefundDetailsTvOrderStatus = null;
    target.activityRefundDetailsTvOrderStatusTip = null;
    target.activityRefundDetailsTvReceivingName = null;
    target.activityRefundDetailsTvReceivingPhone = null;
    target.activityRefundTvReceivingAddress = null;
    target.activityRefundDetailsRlMerchantInfo = null;
    target.activityRefundDetailsIvMerchantLogo = null;
    target.activityRefundDetailsTvMerchantName = null;
    target.activityRefundDetailsRcvGoods = null;
    target.activityRefundDetailsTvPriceCash = null;
    target.activityRefundDetailsTvPriceVoucher = null;
    target.activityRefundDetailsTvRetreatingAmountCash = null;
    target.activityRefundDetailsTvRetreatingAmountVoucher = null;
    target.activityRefundDetailsTvRefundReason = null;
    target.rlExpressInfo = null;
    target.activityRefundDetailsTvExpressName = null;
    target.activityRefundDetailsTvExpressNum = null;
    target.activityRefundDetailsTvRefunds = null;
    target.activityRefundDetailsStepView = null;
    target.activityRefundDetailsLlContactSeller = null;
    target.activityRefundDetailsLlTuanleCustomer = null;
    target.activityRefundDetailsTvOrderNum = null;
    target.activityRefundDetailsTvOrderCreatTime = null;
    target.activityRefundDetailsTvOrderPaymentTime = null;
    target.activityRefundDetailsTvOrderDeliveryTime = null;
    target.activityRefundDetailsTvOrderReceivedTime = null;
    target.activityOrderDetailsTvOperation = null;
    target.refundProgress = null;
    target.bottomLayout = null;
    target.llRejectReason = null;
    target.tvRejectReason = null;

    // Listeners are removed through this object's own references because the activity's fields
    // were nulled above. Without this, each view would keep a listener that captures the activity.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    // Cleared last, so a repeat call throws at the check above instead of hitting the listener
    // fields, which are already null.
    this.target = null;
  }
}
