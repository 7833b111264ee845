/*
 * Looks up the views of a ConfirmPayActivity inside a source view, stores them in the activity's
 * fields, and wires five of them to the activity's onViewClicked method. The constructor does all
 * the binding at once, and unbind later reverses it: it clears every field it set, removes the
 * five click listeners, and drops its own reference to the activity. The five clickable views are
 * also kept in private fields, because unbind still needs them after the activity's fields have
 * been nulled. A binding can be unbound only once.
 */
package com.caltatro.tuanle.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * The type parameter lets one binding serve ConfirmPayActivity or any subclass of it; every
 * activity field written here must be visible from this package.
 */
public class ConfirmPayActivity_ViewBinding<T extends ConfirmPayActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * The confirmpay_rl_alipay row, kept so unbind can remove its click listener.
   */
  private View view2131296747;

  /**
   * The confirmpay_rv_card_payment row, kept so unbind can remove its click listener.
   */
  private View view2131296749;

  /**
   * The confirmpay_rv_weixin row, kept so unbind can remove its click listener.
   */
  private View view2131296750;

  /**
   * The activity_confirpay_tv_confirm_pay view, kept so unbind can remove its click listener.
   */
  private View view2131296364;

  /**
   * The confirmpay_rv_weixin_friend row, kept so unbind can remove its click listener.
   */
  private View view2131296751;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id listed here. The quoted text only names the field in that
   * error message. target is final because the click listeners below capture it.
   */
  public ConfirmPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_confirmpay_rl_all_layout, "field 'rlAllLayout'", RelativeLayout.class);
    target.confirmPayAccountBalanceCash = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_balance_cash, "field 'confirmPayAccountBalanceCash'", TextView.class);
    target.confirmPayAccountBalanceVoucherIcon = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_balance_voucher_icon, "field 'confirmPayAccountBalanceVoucherIcon'", TextView.class);
    target.confirmPayAccountBalanceVoucher = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_balance_voucher, "field 'confirmPayAccountBalanceVoucher'", TextView.class);
    target.confirmPayAccountOfPaymentCash = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_cash, "field 'confirmPayAccountOfPaymentCash'", TextView.class);
    target.confirmPayAccountOfPaymentVoucherIcon = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher_icon, "field 'confirmPayAccountOfPaymentVoucherIcon'", TextView.class);
    target.confirmPayAccountOfPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher, "field 'confirmPayAccountOfPaymentVoucher'", TextView.class);
    target.confirmPayExtraPaymentCash = Utils.findRequiredViewAsType(source, R.id.confirm_pay_extra_payment_cash, "field 'confirmPayExtraPaymentCash'", TextView.class);
    target.confirmpayTvAlipayIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_icon, "field 'confirmpayTvAlipayIcon'", TextView.class);
    target.confirmpayTvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_check, "field 'confirmpayTvAlipayCheck'", ImageView.class);
    // Clickable views are found as a plain View first and then cast, so the same uncast reference
    // can fill the field and also receive the listener. The description names the method as well,
    // for the error text.
    view = Utils.findRequiredView(source, R.id.confirmpay_rl_alipay, "field 'confirmpayRlAlipay' and method 'onViewClicked'");
    target.confirmpayRlAlipay = Utils.castView(view, R.id.confirmpay_rl_alipay, "field 'confirmpayRlAlipay'", RelativeLayout.class);
    view2131296747 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap does not run onViewClicked twice. All five listeners call
    // the same method, which has to tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmpayTvWeixinIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_icon, "field 'confirmpayTvWeixinIcon'", TextView.class);
    target.confirmpayTvWeixinCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_check, "field 'confirmpayTvWeixinCheck'", ImageView.class);
    target.confirmpayTvWeixinFriendCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_friend_check, "field 'confirmpayTvWeixinFriendCheck'", ImageView.class);
    // Same pattern as the Alipay row: a field, a stored reference and a click listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.confirmpay_rv_weixin, "field 'confirmpayRvWeixin' and method 'onViewClicked'");
    target.confirmpayRvWeixin = Utils.castView(view, R.id.confirmpay_rv_weixin, "field 'confirmpayRvWeixin'", RelativeLayout.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmpay_rv_weixin_friend, "field 'confirmpayRvWeixinFriend' and method 'onViewClicked'");
    target.confirmpayRvWeixinFriend = Utils.castView(view, R.id.confirmpay_rv_weixin_friend, "field 'confirmpayRvWeixinFriend'", RelativeLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmpayTvCardIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_icon, "field 'confirmpayTvCardIcon'", TextView.class);
    target.confirmpayTvCardCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_check, "field 'confirmpayTvCardCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmpay_rv_card_payment, "field 'confirmpayRvCardPayment' and method 'onViewClicked'");
    target.confirmpayRvCardPayment = Utils.castView(view, R.id.confirmpay_rv_card_payment, "field 'confirmpayRvCardPayment'", RelativeLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityConfirpayTvActualPay = Utils.findRequiredViewAsType(source, R.id.activity_confirpay_tv_actual_pay, "field 'activityConfirpayTvActualPay'", TextView.class);
    target.activityConfirpayTvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.activity_confirpay_tv_voucher_icon, "field 'activityConfirpayTvVoucherIcon'", TextView.class);
    target.activityConfirpayTvTotalNeedVoucherPay = Utils.findRequiredViewAsType(source, R.id.activity_confirpay_tv_total_need_voucher_pay, "field 'activityConfirpayTvTotalNeedVoucherPay'", TextView.class);
    // The confirm view is bound as a TextView rather than a Button, yet it takes clicks in the
    // same way as the rows.
    view = Utils.findRequiredView(source, R.id.activity_confirpay_tv_confirm_pay, "field 'activityConfirpayTvConfirmPay' and method 'onViewClicked'");
    target.activityConfirpayTvConfirmPay = Utils.castView(view, R.id.activity_confirpay_tv_confirm_pay, "field 'activityConfirpayTvConfirmPay'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmpayRlThirdPay = Utils.findRequiredViewAsType(source, R.id.confirmpay_rl_third_pay, "field 'confirmpayRlThirdPay'", RelativeLayout.class);
    target.confirmpayLlPaymentWay = Utils.findRequiredViewAsType(source, R.id.confirmpay_ll_payment_way, "field 'confirmpayLlPaymentWay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, while the local is still used to
    // clear the activity's views.
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAllLayout = null;
    target.confirmPayAccountBalanceCash = null;
    target.confirmPayAccountBalanceVoucherIcon = null;
    target.confirmPayAccountBalanceVoucher = null;
    target.confirmPayAccountOfPaymentCash = null;
    target.confirmPayAccountOfPaymentVoucherIcon = null;
    target.confirmPayAccountOfPaymentVoucher = null;
    target.confirmPayExtraPaymentCash = null;
    target.confirmpayTvAlipayIcon = null;
    target.confirmpayTvAlipayCheck = null;
    target.confirmpayRlAlipay = null;
    target.confirmpayTvWeixinIcon = null;
    target.confirmpayTvWeixinCheck = null;
    target.confirmpayTvWeixinFriendCheck = null;
    target.confirmpayRvWeixin = null;
    target.confirmpayRvWeixinFriend = null;
    target.confirmpayTvCardIcon = null;
    target.confirmpayTvCardCheck = null;
    target.confirmpayRvCardPayment = null;
    target.activityConfirpayTvActualPay = null;
    target.activityConfirpayTvVoucherIcon = null;
    target.activityConfirpayTvTotalNeedVoucherPay = null;
    target.activityConfirpayTvConfirmPay = null;
    target.confirmpayRlThirdPay = null;
    target.confirmpayLlPaymentWay = null;

    // Each listener captured target, so a listener left on a view would keep the activity
    // reachable through that view. Clearing both the listener and the stored reference breaks that
    // chain.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
