/*
 * Connects OrderEvaluateActivity's view fields to the views in its layout by resource id, and
 * sends clicks on the two contact rows to onViewClicked. The constructor does all lookups at once
 * and fails if any view is missing or of the wrong type. unbind reverses this: it nulls every
 * field, detaches both click listeners and drops the target. A second unbind throws.
 */
package com.caltatro.tuanle.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluateActivity_ViewBinding<T extends OrderEvaluateActivity> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296385;

  private View view2131296390;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_rl_show, "field 'llShow'", LinearLayout.class);
    target.activityOrderEvaluateMrbMerchant = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_mrb_merchant, "field 'activityOrderEvaluateMrbMerchant'", MaterialRatingBar.class);
    target.activityOrderEvaluateMrbLogistics = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_mrb_logistics, "field 'activityOrderEvaluateMrbLogistics'", MaterialRatingBar.class);
    target.activityOrderEvaluateRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_rcv_goods, "field 'activityOrderEvaluateRcvGoods'", RecyclerView.class);
    target.activityOrderEvaluateEtContent = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_et_content, "field 'activityOrderEvaluateEtContent'", EditText.class);
    target.activityOrderEvaluateTvContentNum = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_tv_content_num, "field 'activityOrderEvaluateTvContentNum'", TextView.class);
    // The view is found once here and then cast, because the same instance is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller' and method 'onViewClicked'");
    target.activityOrderDetailsLlContactSeller = Utils.castView(view, R.id.activity_order_details_ll_contact_seller, "field 'activityOrderDetailsLlContactSeller'", LinearLayout.class);
    view2131296385 = view;
    // DebouncingOnClickListener drops extra clicks arriving in the same frame, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer' and method 'onViewClicked'");
    target.activityOrderDetailsLlTuanleCustomer = Utils.castView(view, R.id.activity_order_details_ll_tuanle_customer, "field 'activityOrderDetailsLlTuanleCustomer'", LinearLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOrderDetailsTvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_num, "field 'activityOrderDetailsTvOrderNum'", TextView.class);
    target.activityOrderDetailsTvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_creat_time, "field 'activityOrderDetailsTvOrderCreatTime'", TextView.class);
    target.activityOrderDetailsTvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_payment_time, "field 'activityOrderDetailsTvOrderPaymentTime'", TextView.class);
    target.activityOrderDetailsTvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_delivery_time, "field 'activityOrderDetailsTvOrderDeliveryTime'", TextView.class);
    target.activityOrderDetailsTvOrderReceivedTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_received_time, "field 'activityOrderDetailsTvOrderReceivedTime'", TextView.class);
    target.activityOrderEvaluateIvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_iv_merchant_logo, "field 'activityOrderEvaluateIvMerchantLogo'", ImageView.class);
    target.activityOrderEvaluateTvMerchantName = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_tv_merchant_name, "field 'activityOrderEvaluateTvMerchantName'", TextView.class);
    // The photo grid is the view with id recycler_view.
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShow = null;
    target.activityOrderEvaluateMrbMerchant = null;
    target.activityOrderEvaluateMrbLogistics = null;
    target.activityOrderEvaluateRcvGoods = null;
    target.activityOrderEvaluateEtContent = null;
    target.activityOrderEvaluateTvContentNum = null;
    target.activityOrderDetailsLlContactSeller = null;
    target.activityOrderDetailsLlTuanleCustomer = null;
    target.activityOrderDetailsTvOrderNum = null;
    target.activityOrderDetailsTvOrderCreatTime = null;
    target.activityOrderDetailsTvOrderPaymentTime = null;
    target.activityOrderDetailsTvOrderDeliveryTime = null;
    target.activityOrderDetailsTvOrderReceivedTime = null;
    target.activityOrderEvaluateIvMerchantLogo = null;
    target.activityOrderEvaluateTvMerchantName = null;
    target.mRcvPhoto = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listener classes.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
