package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the photo grid onto the activity. A missing id or wrong type fails at bind time.
 */
public class IPCShopPhotoActivity_ViewBinding<T extends IPCShopPhotoActivity> implements Unbinder {
  protected T target;

  public IPCShopPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
