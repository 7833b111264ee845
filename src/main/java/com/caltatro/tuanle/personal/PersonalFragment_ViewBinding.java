/*
 * Connects a PersonalFragment to the personal centre screen. The constructor fills sixteen
 * fragment fields from the source view and attaches eighteen click listeners that all call the
 * fragment's onViewClicked. The clickable views fall into three groups. Seven order and Quan
 * status rows are both fields and clickable. Ten rows are found only for their clicks. The cash
 * text view is reused from its earlier field lookup. unbind nulls the sixteen fields first, then
 * removes all eighteen listeners through the private references declared here, then drops the
 * fragment.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the personal centre's views and click rows to a PersonalFragment; unbind releases them.
 */
public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value is what the guard at the top of
   * unbind checks.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View fragmentPersonalLlPendingPaymentView;

  private View fragmentPersonalLlPendingDeliveryView;

  private View fragmentPersonalLlPendingReceivedView;

  private View fragmentPersonalLlPendingEvaluatedView;

  private View fragmentPersonalLlQuanPendingPaymentView;

  private View fragmentPersonalLlQuanPendingUsedView;

  private View fragmentPersonalLlQuanPendingEvaluatedView;

  private View fragmentPersonalRlUserInfoView;

  private View personTvSettingsView;

  private View fragmentPersonalRlOrderView;

  private View fragmentPersonalRlQuanView;

  private View fragmentPersonalLlQuanRefundView;

  private View fragmentPersonalLlRefundView;

  private View fragmentPersonalRlCollectView;

  private View fragmentPersonalRlDingxiangView;

  private View fragmentPersonalRlFootView;

  private View fragmentPersonalRlShareView;

  /**
   * This is the same object as target.fragmentPersonalTvUserCash. It is kept separately because
   * unbind nulls that field before it removes the listener.
   */
  private View fragmentPersonalTvUserCashView;

  /**
   * target is final because all eighteen anonymous listeners capture it and call it directly. If
   * any required view is missing or has the wrong type, a lookup throws IllegalStateException
   * naming it. Fields and listeners set before that point stay in place.
   */
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Seven views here are display-only fields with no listener, except the cash view, which gets
    // a listener at the end of the constructor.
    target.fragmentPersonalCivUserHead = Utils.findRequiredViewAsType(source, R.id.fragment_personal_civ_user_head, "field 'fragmentPersonalCivUserHead'", ImageView.class);
    target.fragmentPersonalTvUserNick = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_user_nick, "field 'fragmentPersonalTvUserNick'", TextView.class);
    target.fragmentPersonalTvUserPhone = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_user_phone, "field 'fragmentPersonalTvUserPhone'", TextView.class);
    // The last step of the constructor attaches a listener to this field instead of looking the
    // view up again. This assignment must therefore stay ahead of that step, or the listener would
    // be set on a null field.
    target.fragmentPersonalTvUserCash = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_user_cash, "field 'fragmentPersonalTvUserCash'", TextView.class);
    target.fragmentPersonalTvUserVoucher = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_user_voucher, "field 'fragmentPersonalTvUserVoucher'", TextView.class);
    target.fragmentPersonalTvFootNum = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_foot_num, "field 'fragmentPersonalTvFootNum'", TextView.class);
    target.fragmentPersonalTvCollectNum = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_collect_num, "field 'fragmentPersonalTvCollectNum'", TextView.class);
    // For each view that is both a field and clickable, findRequiredView runs once and castView
    // checks the type, throwing IllegalStateException on a mismatch. The untyped view keeps the
    // listener and goes into the private copy.
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_pending_payment, "field 'fragmentPersonalLlPendingPayment' and method 'onViewClicked'");
    target.fragmentPersonalLlPendingPayment = Utils.castView(view, R.id.fragment_personal_ll_pending_payment, "field 'fragmentPersonalLlPendingPayment'", LinearLayout.class);
    fragmentPersonalLlPendingPaymentView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_pending_delivery, "field 'fragmentPersonalLlPendingDelivery' and method 'onViewClicked'");
    target.fragmentPersonalLlPendingDelivery = Utils.castView(view, R.id.fragment_personal_ll_pending_delivery, "field 'fragmentPersonalLlPendingDelivery'", LinearLayout.class);
    fragmentPersonalLlPendingDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_pending_received, "field 'fragmentPersonalLlPendingReceived' and method 'onViewClicked'");
    target.fragmentPersonalLlPendingReceived = Utils.castView(view, R.id.fragment_personal_ll_pending_received, "field 'fragmentPersonalLlPendingReceived'", LinearLayout.class);
    fragmentPersonalLlPendingReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_pending_evaluated, "field 'fragmentPersonalLlPendingEvaluated' and method 'onViewClicked'");
    target.fragmentPersonalLlPendingEvaluated = Utils.castView(view, R.id.fragment_personal_ll_pending_evaluated, "field 'fragmentPersonalLlPendingEvaluated'", LinearLayout.class);
    fragmentPersonalLlPendingEvaluatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more display-only fields. Their place in the sequence only changes which missing view is
    // reported first, since the first failing lookup throws.
    target.fragmentPersonalTvShareNum = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_share_num, "field 'fragmentPersonalTvShareNum'", TextView.class);
    target.fragmentPersonalTvDingxiangNum = Utils.findRequiredViewAsType(source, R.id.fragment_personal_tv_dingxiang_num, "field 'fragmentPersonalTvDingxiangNum'", TextView.class);
    // The three Quan status rows follow the same pattern as the four order status rows above:
    // typed field plus listener.
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_quan_pending_payment, "field 'fragmentPersonalLlQuanPendingPayment' and method 'onViewClicked'");
    target.fragmentPersonalLlQuanPendingPayment = Utils.castView(view, R.id.fragment_personal_ll_quan_pending_payment, "field 'fragmentPersonalLlQuanPendingPayment'", LinearLayout.class);
    fragmentPersonalLlQuanPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_quan_pending_used, "field 'fragmentPersonalLlQuanPendingUsed' and method 'onViewClicked'");
    target.fragmentPersonalLlQuanPendingUsed = Utils.castView(view, R.id.fragment_personal_ll_quan_pending_used, "field 'fragmentPersonalLlQuanPendingUsed'", LinearLayout.class);
    fragmentPersonalLlQuanPendingUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_quan_pending_evaluated, "field 'fragmentPersonalLlQuanPendingEvaluated' and method 'onViewClicked'");
    target.fragmentPersonalLlQuanPendingEvaluated = Utils.castView(view, R.id.fragment_personal_ll_quan_pending_evaluated, "field 'fragmentPersonalLlQuanPendingEvaluated'", LinearLayout.class);
    fragmentPersonalLlQuanPendingEvaluatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, ten views are found only for their clicks. Their descriptions name only the
    // method, and the private copies are the only references this class keeps to them.
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_user_info, "method 'onViewClicked'");
    fragmentPersonalRlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_tv_settings, "method 'onViewClicked'");
    personTvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_order, "method 'onViewClicked'");
    fragmentPersonalRlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_quan, "method 'onViewClicked'");
    fragmentPersonalRlQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_quan_refund, "method 'onViewClicked'");
    fragmentPersonalLlQuanRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_ll_refund, "method 'onViewClicked'");
    fragmentPersonalLlRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_collect, "method 'onViewClicked'");
    fragmentPersonalRlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_dingxiang, "method 'onViewClicked'");
    fragmentPersonalRlDingxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_foot, "method 'onViewClicked'");
    fragmentPersonalRlFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personal_rl_share, "method 'onViewClicked'");
    fragmentPersonalRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No new lookup is made. The cash text view bound at the start is reused, so onViewClicked
    // receives the same view the fragment holds in fragmentPersonalTvUserCash.
    view = target.fragmentPersonalTvUserCash;
    fragmentPersonalTvUserCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields are reset first, then the listeners, then this.target. Every listener is reached
   * through a private copy, so the order of the first two steps does not matter for reaching the
   * views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sixteen fields are nulled, one for each typed lookup in the constructor. That includes the
    // seven clickable status rows and the cash view.
    target.fragmentPersonalCivUserHead = null;
    target.fragmentPersonalTvUserNick = null;
    target.fragmentPersonalTvUserPhone = null;
    // After this line the cash view is still reachable through fragmentPersonalTvUserCashView.
    // That is why its listener can still be removed near the end of unbind.
    target.fragmentPersonalTvUserCash = null;
    target.fragmentPersonalTvUserVoucher = null;
    target.fragmentPersonalTvFootNum = null;
    target.fragmentPersonalTvCollectNum = null;
    target.fragmentPersonalLlPendingPayment = null;
    target.fragmentPersonalLlPendingDelivery = null;
    target.fragmentPersonalLlPendingReceived = null;
    target.fragmentPersonalLlPendingEvaluated = null;
    target.fragmentPersonalTvShareNum = null;
    target.fragmentPersonalTvDingxiangNum = null;
    target.fragmentPersonalLlQuanPendingPayment = null;
    target.fragmentPersonalLlQuanPendingUsed = null;
    target.fragmentPersonalLlQuanPendingEvaluated = null;

    // Eighteen listeners are removed, one per private copy, in the same order they were attached.
    // Removing a listener also drops that listener's reference to the fragment, so a surviving
    // view no longer calls into a fragment that has lost its view fields.
    fragmentPersonalLlPendingPaymentView.setOnClickListener(null);
    fragmentPersonalLlPendingPaymentView = null;
    fragmentPersonalLlPendingDeliveryView.setOnClickListener(null);
    fragmentPersonalLlPendingDeliveryView = null;
    fragmentPersonalLlPendingReceivedView.setOnClickListener(null);
    fragmentPersonalLlPendingReceivedView = null;
    fragmentPersonalLlPendingEvaluatedView.setOnClickListener(null);
    fragmentPersonalLlPendingEvaluatedView = null;
    fragmentPersonalLlQuanPendingPaymentView.setOnClickListener(null);
    fragmentPersonalLlQuanPendingPaymentView = null;
    fragmentPersonalLlQuanPendingUsedView.setOnClickListener(null);
    fragmentPersonalLlQuanPendingUsedView = null;
    fragmentPersonalLlQuanPendingEvaluatedView.setOnClickListener(null);
    fragmentPersonalLlQuanPendingEvaluatedView = null;
    fragmentPersonalRlUserInfoView.setOnClickListener(null);
    fragmentPersonalRlUserInfoView = null;
    personTvSettingsView.setOnClickListener(null);
    personTvSettingsView = null;
    fragmentPersonalRlOrderView.setOnClickListener(null);
    fragmentPersonalRlOrderView = null;
    fragmentPersonalRlQuanView.setOnClickListener(null);
    fragmentPersonalRlQuanView = null;
    fragmentPersonalLlQuanRefundView.setOnClickListener(null);
    fragmentPersonalLlQuanRefundView = null;
    fragmentPersonalLlRefundView.setOnClickListener(null);
    fragmentPersonalLlRefundView = null;
    fragmentPersonalRlCollectView.setOnClickListener(null);
    fragmentPersonalRlCollectView = null;
    fragmentPersonalRlDingxiangView.setOnClickListener(null);
    fragmentPersonalRlDingxiangView = null;
    fragmentPersonalRlFootView.setOnClickListener(null);
    fragmentPersonalRlFootView = null;
    fragmentPersonalRlShareView.setOnClickListener(null);
    fragmentPersonalRlShareView = null;
    // This removes the listener from the view that target.fragmentPersonalTvUserCash held before
    // it was nulled above.
    fragmentPersonalTvUserCashView.setOnClickListener(null);
    fragmentPersonalTvUserCashView = null;

    // This is cleared last, after every field and listener has been reset.
    this.target = null;
  }
}
