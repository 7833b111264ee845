/*
 * Connects an AddressNewActivity to its address form. The constructor finds thirteen views inside
 * the source view and stores them in the activity's fields. Four of them also get click listeners
 * that call the activity's onViewClicked: the area row, the home label, the company label and the
 * save button. unbind reverses this: it nulls the thirteen fields, then removes the four listeners
 * through the copies this binding holds, and finally drops the activity. Create the binding only
 * once the layout holding these ids is in place.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the address form's views and clicks to an AddressNewActivity.
 */
public class AddressNewActivity_ViewBinding<T extends AddressNewActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null check at the top of unbind reads it to
   * tell whether unbind has already run.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View llAreaLayoutView;

  private View tvLabelHomeView;

  private View tvLabelCompanyView;

  private View tvSaveAddressView;

  /**
   * target is final because the anonymous listeners capture it. They call the activity directly,
   * not through this.target, so they keep working until unbind removes them. Each required lookup
   * throws IllegalStateException naming the field when the id is not under source or the view has
   * another type. The constructor then stops part-way, and views and listeners set before the
   * failure stay in place.
   */
  public AddressNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    // A clickable view is looked up once as a plain View, which is what takes the listener, then
    // cast for the typed field. The same object ends up in both llAreaLayout and llAreaLayoutView.
    view = Utils.findRequiredView(source, R.id.ll_area_layout, "field 'llAreaLayout' and method 'onViewClicked'");
    target.llAreaLayout = Utils.castView(view, R.id.ll_area_layout, "field 'llAreaLayout'", LinearLayout.class);
    llAreaLayoutView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, like this one, are only nulled again in unbind.
    target.llVillageLayout = Utils.findRequiredViewAsType(source, R.id.ll_village_layout, "field 'llVillageLayout'", LinearLayout.class);
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditText.class);
    target.llDetailsAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_address, "field 'llDetailsAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_label_home, "field 'tvLabelHome' and method 'onViewClicked'");
    target.tvLabelHome = Utils.castView(view, R.id.tv_label_home, "field 'tvLabelHome'", TextView.class);
    tvLabelHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_company, "field 'tvLabelCompany' and method 'onViewClicked'");
    target.tvLabelCompany = Utils.castView(view, R.id.tv_label_company, "field 'tvLabelCompany'", TextView.class);
    tvLabelCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressLabel = Utils.findRequiredViewAsType(source, R.id.ll_address_label, "field 'llAddressLabel'", LinearLayout.class);
    target.llInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_layout, "field 'llInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    tvSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedAddress = Utils.findRequiredViewAsType(source, R.id.tv_selected_address, "field 'tvSelectedAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before the listeners are removed. The listeners are reached through this
    // binding's own copies, so nulling the activity's fields first loses nothing.
    target.etPersonName = null;
    target.etMobileNumber = null;
    target.tvSelectArea = null;
    target.llAreaLayout = null;
    target.llVillageLayout = null;
    target.etAddressDetails = null;
    target.llDetailsAddress = null;
    target.tvLabelHome = null;
    target.tvLabelCompany = null;
    target.llAddressLabel = null;
    target.llInfoLayout = null;
    target.tvSaveAddress = null;
    target.tvSelectedAddress = null;

    // Removing each listener also drops the reference to the activity that the listener captured,
    // so a view that outlives the activity no longer calls into it.
    llAreaLayoutView.setOnClickListener(null);
    llAreaLayoutView = null;
    tvLabelHomeView.setOnClickListener(null);
    tvLabelHomeView = null;
    tvLabelCompanyView.setOnClickListener(null);
    tvLabelCompanyView = null;
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;

    // This is cleared only after every field and listener above has been reset.
    this.target = null;
  }
}
