/*
 * Finds the fragment's RecyclerView and refresh layout in the root view, and fails if either view
 * is missing. unbind sets both fields to null.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherFragment_ViewBinding<T extends VoucherFragment> implements Unbinder {
  protected T target;

  public VoucherFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentOrderListRcv = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_rcv, "field 'fragmentOrderListRcv'", RecyclerView.class);
    target.fragmentOrderListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_smartrefreshlayout, "field 'fragmentOrderListSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentOrderListRcv = null;
    target.fragmentOrderListSmartrefreshlayout = null;

    this.target = null;
  }
}
