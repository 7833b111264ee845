/*
 * Butter Knife binding that fills the fragment's two view fields from the inflated root view and
 * sets them back to null on unbind.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherRefundFragment_ViewBinding<T extends VoucherRefundFragment> implements Unbinder {
  protected T target;

  public VoucherRefundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.fragmentOrderListRcv = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_rcv, "field 'fragmentOrderListRcv'", RecyclerView.class);
    target.fragmentOrderListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_smartrefreshlayout, "field 'fragmentOrderListSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentOrderListRcv = null;
    target.fragmentOrderListSmartrefreshlayout = null;

    this.target = null;
  }
}
