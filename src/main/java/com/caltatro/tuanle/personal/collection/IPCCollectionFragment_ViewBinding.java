/*
 * Fills the IPCCollectionFragment's smartRefresh and recyclerView from the inflated source view,
 * and unbind sets both back to null and drops the target. A missing id, or a view of the wrong
 * class, makes the lookup throw IllegalStateException with the quoted field description.
 */
package com.caltatro.tuanle.personal.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and its list to a IPCCollectionFragment.
 */
public class IPCCollectionFragment_ViewBinding<T extends IPCCollectionFragment> implements Unbinder {
  protected T target;

  public IPCCollectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefresh = null;
    target.recyclerView = null;

    // With target null, the guard above turns any later unbind call into an exception.
    this.target = null;
  }
}
