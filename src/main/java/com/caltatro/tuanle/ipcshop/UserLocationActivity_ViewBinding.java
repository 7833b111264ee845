/*
 * Binds the address picker's views into its activity's fields by ID, and requires each view to
 * exist with the stated type. The constructor fills every field from the source view. unbind sets
 * the same fields back to null and drops the target, so calling it twice throws.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

public class UserLocationActivity_ViewBinding<T extends UserLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Any ID missing from the layout, or a view of another type, makes its lookup fail with an error
   * naming the field.
   */
  public UserLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvIconRefresh = Utils.findRequiredViewAsType(source, R.id.tv_icon_refresh, "field 'tvIconRefresh'", IconFontTextView.class);
    target.llLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.tipTvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tip_tv_current_address, "field 'tipTvCurrentAddress'", TextView.class);
    target.tipTvNearbyAddress = Utils.findRequiredViewAsType(source, R.id.tip_tv_nearby_address, "field 'tipTvNearbyAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationAddress = null;
    target.tvIconRefresh = null;
    target.llLocationAddress = null;
    target.addressRecyclerView = null;
    target.etSearch = null;
    target.tipTvCurrentAddress = null;
    target.tipTvNearbyAddress = null;

    // Releasing the activity here marks the bindings as cleared.
    this.target = null;
  }
}
