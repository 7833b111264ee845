/*
 * Binds the shop screen's views into its activity's fields by ID, and requires each view to exist
 * with the stated type. The constructor fills every field from the source view. unbind sets those
 * same fields back to null and drops the target, so a second unbind throws.
 */
package com.caltatro.tuanle.ipcshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

public class ShopLocationActivity_ViewBinding<T extends ShopLocationActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  protected T target;

  /**
   * Each lookup fails with an error naming the field if the ID is missing from the layout or the
   * view has another type.
   */
  public ShopLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvIconRefresh = Utils.findRequiredViewAsType(source, R.id.tv_icon_refresh, "field 'tvIconRefresh'", IconFontTextView.class);
    target.llLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", IconFontTextView.class);
    target.iconTvAddress = Utils.findRequiredViewAsType(source, R.id.icon_tv_address, "field 'iconTvAddress'", IconFontTextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tvShopDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationAddress = null;
    target.tvIconRefresh = null;
    target.llLocationAddress = null;
    target.mapView = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvCallPhone = null;
    target.iconTvAddress = null;
    target.tvShopDistance = null;

    // Dropping the target releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
