/*
 * Binds MessageActivity's recycler view and refresh layout fields to the views with ids
 * msg_recycler_view and msg_smart_refresh in the given source view, and unbind clears them.
 * Calling unbind a second time throws IllegalStateException because target is already null.
 */
package com.caltatro.tuanle.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    target.msgSmartRefresh = Utils.findRequiredViewAsType(source, R.id.msg_smart_refresh, "field 'msgSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgRecyclerView = null;
    target.msgSmartRefresh = null;

    this.target = null;
  }
}
