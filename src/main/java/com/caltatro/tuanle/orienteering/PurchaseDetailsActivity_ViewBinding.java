/*
 * Looks up every view the purchase-details screen needs from a root view and stores each one in a
 * field of the target activity. It also hooks four clickable views to the activity's single
 * onViewClicked handler, which switches on the clicked view's id. The constructor does all lookups
 * and listener wiring in one pass. unbind reverses it: it nulls the activity's fields, detaches
 * the four listeners and drops the target. The four private View fields exist only so unbind can
 * reach the clickable views again.
 */
package com.caltatro.tuanle.orienteering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.youth.banner.Banner;

public class PurchaseDetailsActivity_ViewBinding<T extends PurchaseDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Holds the share text view so unbind can clear its click listener. The three View fields below
   * do the same for the give-up view, the share icon and the buy view.
   */
  private View view2131296455;

  private View view2131296447;

  private View view2131296448;

  private View view2131296456;

  /**
   * Every lookup here is required. findRequiredViewAsType and findRequiredView throw if the id is
   * absent from source or if the view has the wrong type, and the quoted string names the field in
   * that error. So the layout must contain all of these ids.
   */
  public PurchaseDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the four clickable views. Each one is needed both as a listener host and, for
    // share and give-up, as a cast field.
    View view;
    target.activityPurchaseDetailsRlAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_rl_all_layout, "field 'activityPurchaseDetailsRlAllLayout'", RelativeLayout.class);
    target.activityPurchaseDetailsBanner = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_banner, "field 'activityPurchaseDetailsBanner'", Banner.class);
    target.activityPurchaseDetailsTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_goods_title, "field 'activityPurchaseDetailsTvGoodsTitle'", TextView.class);
    target.activityPurchaseDetailsTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_price, "field 'activityPurchaseDetailsTvPrice'", TextView.class);
    target.activityPurchaseDetailsTvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_voucher_icon, "field 'activityPurchaseDetailsTvVoucherIcon'", IconFontTextView.class);
    target.activityPurchaseDetailsTvNeedVoucher = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_need_voucher, "field 'activityPurchaseDetailsTvNeedVoucher'", TextView.class);
    target.activityPurchaseDetailsLlPrice = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_ll_price, "field 'activityPurchaseDetailsLlPrice'", LinearLayout.class);
    target.activityPurchaseDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_time, "field 'activityPurchaseDetailsTvTime'", TextView.class);
    target.activityPurchaseDetailsTvStatus = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_status, "field 'activityPurchaseDetailsTvStatus'", TextView.class);
    target.activityPurchaseDetailsTvGoodsLink = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_tv_goods_link, "field 'activityPurchaseDetailsTvGoodsLink'", TextView.class);
    target.activityPurchaseDetailsLlGiveupShare = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_ll_giveup_share, "field 'activityPurchaseDetailsLlGiveupShare'", LinearLayout.class);
    target.activityPurchaseDetailsLlShareBuy = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_ll_share_buy, "field 'activityPurchaseDetailsLlShareBuy'", LinearLayout.class);
    target.activityPurchaseDetailsLlBottom = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_ll_bottom, "field 'activityPurchaseDetailsLlBottom'", LinearLayout.class);
    // The share view is fetched once as a plain View and then cast for the field, so one lookup
    // serves both the field and the listener. The give-up view below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.activity_purchase_details_share, "field 'activityPurchaseDetailsShare' and method 'onViewClicked'");
    target.activityPurchaseDetailsShare = Utils.castView(view, R.id.activity_purchase_details_share, "field 'activityPurchaseDetailsShare'", TextView.class);
    view2131296455 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so rapid taps reach onViewClicked once. The clicked view is passed along
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_purchase_details_give_up, "field 'activityPurchaseDetailsGiveUp' and method 'onViewClicked'");
    target.activityPurchaseDetailsGiveUp = Utils.castView(view, R.id.activity_purchase_details_give_up, "field 'activityPurchaseDetailsGiveUp'", TextView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPurchaseDetailsRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_purchase_details_rcv_goods, "field 'activityPurchaseDetailsRcvGoods'", RecyclerView.class);
    target.linkLayout = Utils.findRequiredViewAsType(source, R.id.rl_link_layout, "field 'linkLayout'", RelativeLayout.class);
    // The share icon and the buy button have no field in the activity. They are looked up only to
    // attach the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.activity_purchase_details_icTv_share, "method 'onViewClicked'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_purchase_details_tv_buy, "method 'onViewClicked'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once: a second call finds target null and throws IllegalStateException.
   * Nulling the fields and removing the listeners drops the references between the views and the
   * activity, so neither keeps the other reachable after teardown.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityPurchaseDetailsRlAllLayout = null;
    target.activityPurchaseDetailsBanner = null;
    target.activityPurchaseDetailsTvGoodsTitle = null;
    target.activityPurchaseDetailsTvPrice = null;
    target.activityPurchaseDetailsTvVoucherIcon = null;
    target.activityPurchaseDetailsTvNeedVoucher = null;
    target.activityPurchaseDetailsLlPrice = null;
    target.activityPurchaseDetailsTvTime = null;
    target.activityPurchaseDetailsTvStatus = null;
    target.activityPurchaseDetailsTvGoodsLink = null;
    target.activityPurchaseDetailsLlGiveupShare = null;
    target.activityPurchaseDetailsLlShareBuy = null;
    target.activityPurchaseDetailsLlBottom = null;
    target.activityPurchaseDetailsShare = null;
    target.activityPurchaseDetailsGiveUp = null;
    target.activityPurchaseDetailsRcvGoods = null;
    target.linkLayout = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener still holds the target.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;

    this.target = null;
  }
}
