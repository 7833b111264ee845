/*
 * Binds the withdrawal activity's view fields to views found by id in a source view, and sends
 * clicks on the main button and the rule row to onViewClicked. The constructor fills every field,
 * and ButterKnife's Utils throws if a required view is missing or has the wrong type. unbind
 * undoes this: it nulls the fields, removes both click listeners and drops the target, so a second
 * unbind throws.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view2131296511;

  private View view2131296515;

  public WithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityWithdrawalsTvUserCash = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_tv_user_cash, "field 'activityWithdrawalsTvUserCash'", TextView.class);
    target.activityWithdrawalsEtEditCash = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_et_edit_cash, "field 'activityWithdrawalsEtEditCash'", EditText.class);
    target.activityWithdrawalsTvTip = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_tv_tip, "field 'activityWithdrawalsTvTip'", TextView.class);
    target.activityWithdrawalsTvWithdrawalsCash = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_tv_withdrawals_cash, "field 'activityWithdrawalsTvWithdrawalsCash'", TextView.class);
    target.activityWithdrawalsIctv = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_ictv, "field 'activityWithdrawalsIctv'", IconFontTextView.class);
    target.activityWithdrawalsLlWithdrawals = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_ll_withdrawals, "field 'activityWithdrawalsLlWithdrawals'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once without a type, then cast,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_withdrawals_tv_withdrawals, "field 'activityWithdrawalsTvWithdrawals' and method 'onViewClicked'");
    target.activityWithdrawalsTvWithdrawals = Utils.castView(view, R.id.activity_withdrawals_tv_withdrawals, "field 'activityWithdrawalsTvWithdrawals'", TextView.class);
    view2131296515 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a fast double tap does not advance the withdrawal state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWithdrawalsLlCash = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_ll_cash, "field 'activityWithdrawalsLlCash'", LinearLayout.class);
    target.activityWithdrawalsViewLine = Utils.findRequiredView(source, R.id.activity_withdrawals_view_line, "field 'activityWithdrawalsViewLine'");
    // The rule row has no field; it is looked up only so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.activity_withdrawals_ll_rule, "method 'onViewClicked'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second call after every reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityWithdrawalsTvUserCash = null;
    target.activityWithdrawalsEtEditCash = null;
    target.activityWithdrawalsTvTip = null;
    target.activityWithdrawalsTvWithdrawalsCash = null;
    target.activityWithdrawalsIctv = null;
    target.activityWithdrawalsLlWithdrawals = null;
    target.activityWithdrawalsTvWithdrawals = null;
    target.activityWithdrawalsLlCash = null;
    target.activityWithdrawalsViewLine = null;

    // Removing the listeners means the views stop holding the target through the anonymous
    // listener objects.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;

    this.target = null;
  }
}
