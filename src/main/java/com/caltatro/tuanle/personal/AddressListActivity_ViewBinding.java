/*
 * Stores the activity's address list and add-address text view, found by id in the source view, in
 * its fields, and nulls them again on unbind so the activity no longer holds them.
 */
package com.caltatro.tuanle.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the address list and the add button to an AddressListActivity.
 */
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This binding sets no click listener on either view.
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvAddAddress = null;

    this.target = null;
  }
}
