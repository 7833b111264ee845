/*
 * Connects an IPurchaseActivity to its inflated layout. The constructor looks up each view in
 * source and stores it in the activity's fields. For the two clickable views it also keeps the
 * view and installs a listener. unbind then clears the fields, detaches those listeners and drops
 * target, so one instance serves for exactly one bind and one unbind.
 */
package com.caltatro.tuanle.orienteering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the picture grid, the steps list, the two text fields and the two buttons of IPurchaseActivity; the
 * buttons send their clicks to onViewClicked. Every id is required.
 */
public class IPurchaseActivity_ViewBinding<T extends IPurchaseActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here afterwards marks the bindings as
   * gone.
   */
  protected T target;

  /**
   * Held so unbind can detach the listener installed on the description view.
   */
  private View view2131297201;

  private View view2131297202;

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public IPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityIPurchaseAllLayout = Utils.findRequiredViewAsType(source, R.id.activity_i_purchase_all_layout, "field 'activityIPurchaseAllLayout'", LinearLayout.class);
    target.activityIPurchaseRcvPic = Utils.findRequiredViewAsType(source, R.id.activity_i_purchase_rcv_pic, "field 'activityIPurchaseRcvPic'", RecyclerView.class);
    target.activityIPurchaseRcvSteps = Utils.findRequiredViewAsType(source, R.id.activity_i_purchase_rcv_steps, "field 'activityIPurchaseRcvSteps'", RecyclerView.class);
    target.activityIPurchaseEtTitle = Utils.findRequiredViewAsType(source, R.id.activity_i_purchase_et_title, "field 'activityIPurchaseEtTitle'", EditText.class);
    target.activityIPurchaseEtLink = Utils.findRequiredViewAsType(source, R.id.activity_i_purchase_et_link, "field 'activityIPurchaseEtLink'", EditText.class);
    // The plain lookup is kept in view because both a typed field and a listener are needed. The
    // description string names both the field and the method for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.activity_i_purchase_tv_description, "field 'activityIPurchaseTvDescription' and method 'onViewClicked'");
    target.activityIPurchaseTvDescription = Utils.castView(view, R.id.activity_i_purchase_tv_description, "field 'activityIPurchaseTvDescription'", TextView.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons end here, so the activity gets the clicked view and must tell the two apart
        // itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_i_purchase_tv_next, "field 'activityIPurchaseTvNext' and method 'onViewClicked'");
    target.activityIPurchaseTvNext = Utils.castView(view, R.id.activity_i_purchase_tv_next, "field 'activityIPurchaseTvNext'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityIPurchaseAllLayout = null;
    target.activityIPurchaseRcvPic = null;
    target.activityIPurchaseRcvSteps = null;
    target.activityIPurchaseEtTitle = null;
    target.activityIPurchaseEtLink = null;
    target.activityIPurchaseTvDescription = null;
    target.activityIPurchaseTvNext = null;

    // Each anonymous listener holds target, so a view that outlived the activity would otherwise
    // keep it reachable.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;

    this.target = null;
  }
}
