/*
 * Looks up the order list and its pull-to-refresh container in the fragment's view and stores them
 * on the fragment; unbind drops both references and then the target itself.
 */
package com.caltatro.tuanle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is of another class, so a
    // layout mismatch shows up at once.
    target.fragmentOrderListRcv = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_rcv, "field 'fragmentOrderListRcv'", RecyclerView.class);
    target.fragmentOrderListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_smartrefreshlayout, "field 'fragmentOrderListSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fragmentOrderListRcv = null;
    target.fragmentOrderListSmartrefreshlayout = null;

    this.target = null;
  }
}
