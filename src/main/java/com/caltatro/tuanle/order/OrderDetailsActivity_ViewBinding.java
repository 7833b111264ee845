/*
 * Connects the views of the order-details screen to fields of an OrderDetailsActivity and sends
 * clicks on six of them to its onViewClicked method. The constructor finds each view by id under
 * the given source view and stores it in a target field. For each clickable view it also keeps the
 * view in a private field and attaches a listener that forwards to the target. unbind undoes this:
 * it nulls the target's fields, detaches the six listeners and drops the target, so a second
 * unbind call throws.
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
import com.caltatro.tuanle.widget.IconFontTextView;

/**
 * The bound type T must be OrderDetailsActivity or a subclass, so every field and onViewClicked
 * assigned below exists on it; one instance binds one target once.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these six private fields keeps one clickable view, so unbind can remove its listener
   * after the target's fields are already null.
   */
  private View view2131296394;

  private View view2131296385;

  private View view2131296390;

  private View view2131296401;

  private View view2131296403;

  private View view2131296402;

  /**
   * Every lookup is a required one: if an id is absent under source, or the view is not of the
   * named class, the library throws and binding stops partway. The quoted text passed with each
   * lookup names the field, and the library uses it in that error message.
   */
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because those views need the plain View for the listener and
    // a cast copy for the target field.
    View view;
    // Assigns straight into the target's fields, so they must not be private in
    // OrderDetailsActivity.
    target.activityOrderDetailsTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_status, "field 'activityOrderDetailsTvOrderStatus'", TextView.class);
    target.activityOrderDetailsTvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_status_tip, "field 'activityOrderDetailsTvOrderStatusTip'", TextView.class);
    target.activityOrderDetailsIcontvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_details_icontv_order_status, "field 'activityOrderDetailsIcontvOrderStatus'", IconFontTextView.class);
    target.activityOrderDetailsTvReceivingName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_receivingName, "field 'activityOrderDetailsTvReceivingName'", TextView.class);
    target.activityOrderDetailsTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_receivingPhone, "field 'activityOrderDetailsTvReceivingPhone'", TextView.class);
    target.activityConfirmorderTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_receivingAddress, "field 'activityConfirmorderTvReceivingAddress'", TextView.class);
    // A clickable view is found as a plain View first; the description names both the field and
    // the click method, so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, R.id.activity_order_details_rl_merchant_info, "field 'activityOrderDetailsRlMerchantInfo' and method 'onViewClicked'");
    // The cast checks the same view against RelativeLayout and throws on a mismatch, reusing the
    // field name in its message.
    target.activityOrderDetailsRlMerchantInfo = Utils.castView(view, R.id.activity_order_details_rl_merchant_info, "field 'activityOrderDetailsRlMerchantInfo'", RelativeLayout.class);
    // Kept here as well as in the target, so unbind can reach the view to remove its listener.
    view2131296394 = view;
    // DebouncingOnClickListener passes a click to doClick and then ignores further clicks until
    // the next frame, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart, for example by the view's id. The listener holds the final target
        // parameter, which keeps the activity reachable from this view until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    target.activityOrderDetailsIvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.activity_order_details_iv_merchant_logo, "field 'activityOrderDetailsIvMerchantLogo'", ImageView.class);
    target.activityOrderDetailsTvMerchantName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_merchant_name, "field 'activityOrderDetailsTvMerchantName'", TextView.class);
    target.activityOrderDetailsRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rcv_goods, "field 'activityOrderDetailsRcvGoods'", RecyclerView.class);
    target.activityOrderDetailsTvPriceCash = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_price_cash, "field 'activityOrderDetailsTvPriceCash'", TextView.class);
    target.activityOrderDetailsTvPriceVoucher = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_price_voucher, "field 'activityOrderDetailsTvPriceVoucher'", TextView.class);
    target.activityOrderDetailsTvFreight = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_freight, "field 'activityOrderDetailsTvFreight'", TextView.class);
    // Same pattern as the merchant-info row: find, cast, keep, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller' and method 'onViewClicked'");
    target.activityOrderDetailsLlContactSeller = Utils.castView(view, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller'", LinearLayout.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Third clickable view, again routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer' and method 'onViewClicked'");
    target.activityOrderDetailsLlTuanleCustomer = Utils.castView(view, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer'", LinearLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityOrderDetailsTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_num, "field 'activityOrderDetailsTvOrderNum'", TextView.class);
    target.activityOrderDetailsTvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_creat_time, "field 'activityOrderDetailsTvOrderCreatTime'", TextView.class);
    // The operation buttons one, two and three are each bound and wired on their own, so each
    // one's clicks reach the target even when the others are hidden.
    view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_one, "field 'activityOrderDetailsTvOperationOne' and method 'onViewClicked'");
    target.activityOrderDetailsTvOperationOne = Utils.castView(view, R.id.activity_order_details_tv_operation_one, "field 'activityOrderDetailsTvOperationOne'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_two, "field 'activityOrderDetailsTvOperationTwo' and method 'onViewClicked'");
    target.activityOrderDetailsTvOperationTwo = Utils.castView(view, R.id.activity_order_details_tv_operation_two, "field 'activityOrderDetailsTvOperationTwo'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cash and voucher amounts and their container are plain lookups with no listener.
    target.activityOrderDetailsTvAmountOfPaymentCash = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_amount_of_payment_cash, "field 'activityOrderDetailsTvAmountOfPaymentCash'", TextView.class);
    target.activityOrderDetailsTvAmountOfPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_amount_of_payment_voucher, "field 'activityOrderDetailsTvAmountOfPaymentVoucher'", TextView.class);
    target.activityOrderDetailsRlAmountOfPayment = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_amount_of_payment, "field 'activityOrderDetailsRlAmountOfPayment'", RelativeLayout.class);
    target.activityOrderDetailsTvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_payment_time, "field 'activityOrderDetailsTvOrderPaymentTime'", TextView.class);
    target.activityOrderDetailsLlPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_payment_time, "field 'activityOrderDetailsLlPaymentTime'", LinearLayout.class);
    // This container and the name view under it are bound separately, so the target can show or
    // hide the container without looking the name view up again.
    target.activityOrderDetailsLlDaifu = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_daifu, "field 'activityOrderDetailsLlDaifu'", LinearLayout.class);
    target.activityOrderDetailsTvDaifuName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_daifu_name, "field 'activityOrderDetailsTvDaifuName'", TextView.class);
    // Sixth and last clickable view. Its field is view2131296402, which is set after
    // view2131296403 even though their names suggest the opposite order.
    view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_three, "field 'activityOrderDetailsTvOperationThree' and method 'onViewClicked'");
    target.activityOrderDetailsTvOperationThree = Utils.castView(view, R.id.activity_order_details_tv_operation_three, "field 'activityOrderDetailsTvOperationThree'", TextView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityOrderDetailsTvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_delivery_time, "field 'activityOrderDetailsTvOrderDeliveryTime'", TextView.class);
    target.activityOrderDetailsLlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_delivery_time, "field 'activityOrderDetailsLlDeliveryTime'", LinearLayout.class);
    target.activityOrderDetailsTvOrderReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_received_time, "field 'activityOrderDetailsTvOrderReceivedTime'", TextView.class);
    target.activityOrderDetailsLlReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_received_time, "field 'activityOrderDetailsLlReceivedTime'", LinearLayout.class);
    // The target field bottomLayout is bound to the view whose id ends in rl_bottom; the field
    // name does not follow the id, unlike the others.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_bottom, "field 'bottomLayout'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, after the constructor has finished; every field touched here was
   * set there.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below use one reference.
    T target = this.target;
    // A second call finds target null and throws, instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every target field drops the activity's references to the views, so any later access
    // through these fields fails with a null reference rather than touching a stale view.
    target.activityOrderDetailsTvOrderStatus = null;
    target.activityOrderDetailsTvOrderStatusTip = null;
    target.activityOrderDetailsIcontvOrderStatus = null;
    target.activityOrderDetailsTvReceivingName = null;
    target.activityOrderDetailsTvReceivingPhone = null;
    target.activityConfirmorderTvReceivingAddress = null;
    target.activityOrderDetailsRlMerchantInfo = null;
    target.activityOrderDetailsIvMerchantLogo = null;
    target.activityOrderDetailsTvMerchantName = null;
    target.activityOrderDetailsRcvGoods = null;
    target.activityOrderDetailsTvPriceCash = null;
    target.activityOrderDetailsTvPriceVoucher = null;
    target.activityOrderDetailsTvFreight = null;
    target.activityOrderDetailsLlContactSeller = null;
    target.activityOrderDetailsLlTuanleCustomer = null;
    target.activityOrderDetailsTvOrderNum = null;
    target.activityOrderDetailsTvOrderCreatTime = null;
    target.activityOrderDetailsTvOperationOne = null;
    target.activityOrderDetailsTvOperationTwo = null;
    target.activityOrderDetailsTvAmountOfPaymentCash = null;
    target.activityOrderDetailsTvAmountOfPaymentVoucher = null;
    target.activityOrderDetailsRlAmountOfPayment = null;
    target.activityOrderDetailsTvOrderPaymentTime = null;
    target.activityOrderDetailsLlPaymentTime = null;
    target.activityOrderDetailsLlDaifu = null;
    target.activityOrderDetailsTvDaifuName = null;
    target.activityOrderDetailsTvOperationThree = null;
    target.activityOrderDetailsTvOrderDeliveryTime = null;
    target.activityOrderDetailsLlDeliveryTime = null;
    target.activityOrderDetailsTvOrderReceivedTime = null;
    target.activityOrderDetailsLlReceivedTime = null;
    target.bottomLayout = null;

    // Removing each listener drops the view's reference to the target held by the listener, and it
    // stops a click arriving after unbind from calling onViewClicked while the fields are null.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;

    // Cleared last, so the check at the top of this method rejects any later call.
    this.target = null;
  }
}
