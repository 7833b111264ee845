/*
 * Wires an OrienteeringActivity to its layout. The constructor fills the three fields and hooks
 * the apply button to onViewClicked. unbind clears the fields, detaches that listener and drops
 * target.
 */
package com.caltatro.tuanle.orienteering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, its refresh layout and the apply button; the button's clicks go to
 * onViewClicked. Every id is required.
 */
public class OrienteeringActivity_ViewBinding<T extends OrienteeringActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the apply button's listener.
   */
  private View view2131297101;

  public OrienteeringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityOrienteeringSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.activity_orienteering_smartrefreshlayout, "field 'activityOrienteeringSmartrefreshlayout'", SmartRefreshLayout.class);
    target.activityOrienteeringRcv = Utils.findRequiredViewAsType(source, R.id.activity_orienteering_rcv, "field 'activityOrienteeringRcv'", RecyclerView.class);
    // A missing id throws with this description, which names both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.activity_orienteering_tv_apply, "field 'activityOrienteeringTvApply' and method 'onViewClicked'");
    target.activityOrienteeringTvApply = Utils.castView(view, R.id.activity_orienteering_tv_apply, "field 'activityOrienteeringTvApply'", TextView.class);
    view2131297101 = view;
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
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityOrienteeringSmartrefreshlayout = null;
    target.activityOrienteeringRcv = null;
    target.activityOrienteeringTvApply = null;

    // The anonymous listener holds target, so detaching it stops the button from keeping the
    // activity reachable.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;

    this.target = null;
  }
}
