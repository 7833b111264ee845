/*
 * Connects a SelectAddressActivity to the one list it shows, storing it in the activity's field.
 * unbind nulls that field and drops the activity.
 */
package com.caltatro.tuanle.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the address list to a SelectAddressActivity.
 */
public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing under source or the view is not a
    // RecyclerView.
    target.selectAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_address_recyclerView, "field 'selectAddressRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectAddressRecyclerView = null;

    this.target = null;
  }
}
