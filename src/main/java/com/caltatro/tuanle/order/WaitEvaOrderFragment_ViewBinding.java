/*
 * Finds the fragment's list and refresh views by id in the given root view and stores them on the
 * fragment; a missing view or a view of the wrong type fails at bind time. unbind clears both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.caltatro.tuanle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitEvaOrderFragment_ViewBinding<T extends WaitEvaOrderFragment> implements Unbinder {
  protected T target;

  public WaitEvaOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentOrderListRcv = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_rcv, "field 'fragmentOrderListRcv'", RecyclerView.class);
    target.fragmentOrderListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_smartrefreshlayout, "field 'fragmentOrderListSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentOrderListRcv = null;
    target.fragmentOrderListSmartrefreshlayout = null;

    this.target = null;
  }
}
