/*
 * Looks up EvaFragment's three views by ID in the given root and assigns them to its fields,
 * failing if any view is missing or has the wrong type. unbind later clears those fields and the
 * target so they stop referencing the views.
 */
package com.caltatro.tuanle.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaFragment_ViewBinding<T extends EvaFragment> implements Unbinder {
  protected T target;

  public EvaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.evaLlLayout = Utils.findRequiredViewAsType(source, R.id.eva_ll_all_layout, "field 'evaLlLayout'", LinearLayout.class);
    target.evaRecyclerView = Utils.findRequiredViewAsType(source, R.id.eva_recycler_view, "field 'evaRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaLlLayout = null;
    target.evaRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
