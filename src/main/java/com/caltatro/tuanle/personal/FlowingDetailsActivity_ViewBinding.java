/*
 * Assigns FlowingDetailsActivity's five view fields from views found by id under the given root
 * view, and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing
 * or has the wrong type, and names the field in its message.
 */
package com.caltatro.tuanle.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class FlowingDetailsActivity_ViewBinding<T extends FlowingDetailsActivity> implements Unbinder {
  protected T target;

  public FlowingDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.voucherFlowingRecyclerView = Utils.findRequiredViewAsType(source, R.id.voucher_flowing_recycler_view, "field 'voucherFlowingRecyclerView'", RecyclerView.class);
    target.rlCashOut = Utils.findRequiredViewAsType(source, R.id.rl_cash_out, "field 'rlCashOut'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_flowing_details_header, "field 'rlHeaderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountBalance = null;
    target.voucherFlowingRecyclerView = null;
    target.rlCashOut = null;
    target.tvBalance = null;
    target.rlHeaderLayout = null;

    // Clearing target is what makes a second unbind call throw IllegalStateException instead of
    // clearing the fields again.
    this.target = null;
  }
}
