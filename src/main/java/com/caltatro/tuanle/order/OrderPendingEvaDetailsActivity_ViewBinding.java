/*
 * Binds the views of the pending-evaluation order details screen to fields of its target activity
 * using ButterKnife's Utils lookups. It also routes clicks on six of those views to the target's
 * single onViewClicked(View) method through DebouncingOnClickListener. The constructor finds every
 * view in the given source view and throws if one is missing or has the wrong type. It also keeps
 * the six clickable views in its own fields. unbind() reverses this: it nulls every target field,
 * detaches the six click listeners and drops its reference to the target, so it can succeed only
 * once per binding.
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
 * The bound T extends the activity type, so a subclass of the activity can be bound too. target is
 * held until unbind() so that the same fields filled here can be cleared there.
 */
public class OrderPendingEvaDetailsActivity_ViewBinding<T extends OrderPendingEvaDetailsActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these six fields keeps one clickable view found in the constructor, so that unbind()
     * can remove its click listener after the matching target field has already been nulled. All
     * six are null again after unbind().
     */
    private View view2131296394;
    private View view2131296385;
    private View view2131296390;
    private View view2131296401;
    private View view2131296403;
    private View view2131296402;

    /**
     * Fills the target's view fields from source in one pass. target is final because each
     * anonymous listener captures it to forward the click. Any id absent from source, or whose
     * view is not of the requested class, makes the lookup throw, so a layout change must keep
     * these ids and types in step.
     */
    public OrderPendingEvaDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A reused scratch variable: each clickable view is first found as a plain View, then cast
        // for the target field, and also stored in one of this binding's own fields.
        View view;
        target.activityOrderDetailsTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_status, "field 'activityOrderDetailsTvOrderStatus'", TextView.class);
        target.activityOrderDetailsTvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_status_tip, "field 'activityOrderDetailsTvOrderStatusTip'", TextView.class);
        target.activityOrderDetailsIcontvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_details_icontv_order_status, "field 'activityOrderDetailsIcontvOrderStatus'", IconFontTextView.class);
        target.activityOrderDetailsTvReceivingName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_receivingName, "field 'activityOrderDetailsTvReceivingName'", TextView.class);
        target.activityOrderDetailsTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_receivingPhone, "field 'activityOrderDetailsTvReceivingPhone'", TextView.class);
        target.activityConfirmorderTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_receivingAddress, "field 'activityConfirmorderTvReceivingAddress'", TextView.class);
        // The description names both the field and the method, so a lookup failure reports which
        // binding needed this view.
        view = Utils.findRequiredView(source, R.id.activity_order_details_rl_merchant_info, "field 'activityOrderDetailsRlMerchantInfo' and method 'onViewClicked'");
        target.activityOrderDetailsRlMerchantInfo = Utils.castView(view, R.id.activity_order_details_rl_merchant_info, "field 'activityOrderDetailsRlMerchantInfo'", RelativeLayout.class);
        // Stored here so unbind() can still reach this view to clear its listener after the
        // target's field has been set to null.
        view2131296394 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this one handler, so onViewClicked has to tell
                // them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.activityOrderDetailsIvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.activity_order_details_iv_merchant_logo, "field 'activityOrderDetailsIvMerchantLogo'", ImageView.class);
        target.activityOrderDetailsTvMerchantName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_merchant_name, "field 'activityOrderDetailsTvMerchantName'", TextView.class);
        target.activityOrderDetailsRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rcv_goods, "field 'activityOrderDetailsRcvGoods'", RecyclerView.class);
        target.activityOrderDetailsTvPriceCash = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_price_cash, "field 'activityOrderDetailsTvPriceCash'", TextView.class);
        target.activityOrderDetailsTvPriceVoucher = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_price_voucher, "field 'activityOrderDetailsTvPriceVoucher'", TextView.class);
        target.activityOrderDetailsTvFreight = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_freight, "field 'activityOrderDetailsTvFreight'", TextView.class);
        // This is the same find, cast, store and listen sequence as the merchant row, here for the
        // contact-seller row.
        view = Utils.findRequiredView(source, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller' and method 'onViewClicked'");
        target.activityOrderDetailsLlContactSeller = Utils.castView(view, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller'", LinearLayout.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A third clickable view, wired the same way. Its click also arrives at onViewClicked with
        // this view's id.
        view = Utils.findRequiredView(source, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer' and method 'onViewClicked'");
        target.activityOrderDetailsLlTuanleCustomer = Utils.castView(view, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer'", LinearLayout.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityOrderDetailsTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_num, "field 'activityOrderDetailsTvOrderNum'", TextView.class);
        target.activityOrderDetailsTvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_creat_time, "field 'activityOrderDetailsTvOrderCreatTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_one, "field 'activityOrderDetailsTvOperationOne' and method 'onViewClicked'");
        target.activityOrderDetailsTvOperationOne = Utils.castView(view, R.id.activity_order_details_tv_operation_one, "field 'activityOrderDetailsTvOperationOne'", TextView.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_two, "field 'activityOrderDetailsTvOperationTwo' and method 'onViewClicked'");
        target.activityOrderDetailsTvOperationTwo = Utils.castView(view, R.id.activity_order_details_tv_operation_two, "field 'activityOrderDetailsTvOperationTwo'", TextView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityOrderDetailsTvAmountOfPaymentCash = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_amount_of_payment_cash, "field 'activityOrderDetailsTvAmountOfPaymentCash'", TextView.class);
        target.activityOrderDetailsTvAmountOfPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_amount_of_payment_voucher, "field 'activityOrderDetailsTvAmountOfPaymentVoucher'", TextView.class);
        target.activityOrderDetailsRlAmountOfPayment = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_amount_of_payment, "field 'activityOrderDetailsRlAmountOfPayment'", RelativeLayout.class);
        target.activityOrderDetailsTvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_payment_time, "field 'activityOrderDetailsTvOrderPaymentTime'", TextView.class);
        target.activityOrderDetailsLlPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_payment_time, "field 'activityOrderDetailsLlPaymentTime'", LinearLayout.class);
        // This view is bound later than the other two operation views but follows the same
        // pattern. It is stored in view2131296402.
        view = Utils.findRequiredView(source, R.id.activity_order_details_tv_operation_three, "field 'activityOrderDetailsTvOperationThree' and method 'onViewClicked'");
        target.activityOrderDetailsTvOperationThree = Utils.castView(view, R.id.activity_order_details_tv_operation_three, "field 'activityOrderDetailsTvOperationThree'", TextView.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityOrderDetailsTvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_delivery_time, "field 'activityOrderDetailsTvOrderDeliveryTime'", TextView.class);
        target.activityOrderDetailsLlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_delivery_time, "field 'activityOrderDetailsLlDeliveryTime'", LinearLayout.class);
        target.activityOrderDetailsTvOrderReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_received_time, "field 'activityOrderDetailsTvOrderReceivedTime'", TextView.class);
        target.activityOrderDetailsLlReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_ll_received_time, "field 'activityOrderDetailsLlReceivedTime'", LinearLayout.class);
        // The field name does not follow the id's naming pattern. It is bound from
        // activity_order_details_rl_bottom.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rl_bottom, "field 'bottomLayout'", RelativeLayout.class);
    }

    /**
     * Can succeed only once: a second call finds target null and throws IllegalStateException. The
     * target's fields are nulled first, then listeners are removed through the views kept in this
     * binding's own fields.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is nulled here, including the six clickable
        // ones. A field added to the constructor needs a matching line here.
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
        target.activityOrderDetailsTvOperationThree = null;
        target.activityOrderDetailsTvOrderDeliveryTime = null;
        target.activityOrderDetailsLlDeliveryTime = null;
        target.activityOrderDetailsTvOrderReceivedTime = null;
        target.activityOrderDetailsLlReceivedTime = null;
        target.bottomLayout = null;

        // Setting the listener to null detaches the anonymous listener, which holds a reference to
        // the target, from the view.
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

        // Marks this binding as cleared. This is the null that makes a repeated unbind() throw.
        this.target = null;
    }
}
