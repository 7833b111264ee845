/*
 * Looks up the evaluation fragment's root layout and recycler view in the given source view and
 * stores them in its fields, and unbind clears them; each lookup throws if its id is missing or
 * holds another view type.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class IPCEvaFragment_ViewBinding<T extends IPCEvaFragment> implements Unbinder {
  protected T target;

  public IPCEvaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.evaLlLayout = Utils.findRequiredViewAsType(source, R.id.eva_ll_all_layout, "field 'evaLlLayout'", LinearLayout.class);
    target.evaRecyclerView = Utils.findRequiredViewAsType(source, R.id.eva_recycler_view, "field 'evaRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaLlLayout = null;
    target.evaRecyclerView = null;

    this.target = null;
  }
}
