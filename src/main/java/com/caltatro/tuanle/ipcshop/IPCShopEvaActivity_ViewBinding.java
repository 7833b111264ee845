package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the evaluation list and its refresh layout onto the activity. A missing id or wrong type
 * fails at bind time.
 */
public class IPCShopEvaActivity_ViewBinding<T extends IPCShopEvaActivity> implements Unbinder {
  protected T target;

  public IPCShopEvaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.evaRecyclerView = Utils.findRequiredViewAsType(source, R.id.eva_recycler_view, "field 'evaRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaRecyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
