/*
 * Binds the refund screen's list and refresh layout to OrderRefundActivity's fields with
 * ButterKnife. It throws if either id is missing from source, and unbind() nulls both fields and
 * its own target reference.
 */
package com.caltatro.tuanle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRefundActivity_ViewBinding<T extends OrderRefundActivity> implements Unbinder {
    protected T target;

    public OrderRefundActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both views must exist in the layout with these types, or the lookup throws before the
        // second field is bound.
        target.fragmentOrderListRcv = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_rcv, "field 'fragmentOrderListRcv'", RecyclerView.class);
        target.fragmentOrderListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_smartrefreshlayout, "field 'fragmentOrderListSmartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentOrderListRcv = null;
        target.fragmentOrderListSmartrefreshlayout = null;

        this.target = null;
    }
}
