/*
 * Connects ConfirmPurchaseActivity's six annotated view fields and its two click targets, back and
 * confirm, to views found under a given root, and reverses that on unbind. Both clicks go through
 * debounced listeners to the same onViewClicked, which tells them apart by view id. unbind nulls
 * the fields, detaches and drops both listeners, then clears the target, so calling it twice
 * throws IllegalStateException.
 */
package com.caltatro.tuanle.orienteering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class ConfirmPurchaseActivity_ViewBinding<T extends ConfirmPurchaseActivity> implements Unbinder {
  protected T target;

  private View view2131296355;

  private View view2131296356;

  public ConfirmPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the root or
    // the view has another type.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.activity_confirmpurchase_iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvGoodTitle = Utils.findRequiredViewAsType(source, R.id.activity_confirmpurchase_tv_good_title, "field 'mTvGoodTitle'", TextView.class);
    target.mTvGoodLink = Utils.findRequiredViewAsType(source, R.id.activity_confirmpurchase_tv_good_link, "field 'mTvGoodLink'", TextView.class);
    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_confirmpurchase_rcv_goods, "field 'mRcvGoods'", RecyclerView.class);
    target.fragmentIvYouLike = Utils.findRequiredViewAsType(source, R.id.fragment_index_iv_you_like, "field 'fragmentIvYouLike'", ImageView.class);
    target.recyclerParent = Utils.findRequiredViewAsType(source, R.id.rl_recycler_parent, "field 'recyclerParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_confirmpurchase_back, "method 'onViewClicked'");
    // The view is kept in its own field so unbind can remove this listener.
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the same handler as the back button; only the view passed in
    // differs.
    view = Utils.findRequiredView(source, R.id.activity_confirmpurchase_confirm, "method 'onViewClicked'");
    view2131296356 = view;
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
    // The target is checked first, so a repeated unbind stops here before touching any now-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mTvGoodTitle = null;
    target.mTvGoodLink = null;
    target.mRcvGoods = null;
    target.fragmentIvYouLike = null;
    target.recyclerParent = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that refer
    // back to the activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    this.target = null;
  }
}
