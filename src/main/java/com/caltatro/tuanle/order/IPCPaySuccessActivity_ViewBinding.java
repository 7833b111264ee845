/*
 * Finds the four views of IPCPaySuccessActivity by id, stores them in the activity's fields and
 * sets click listeners on the three buttons; unbind undoes all of it. Every lookup goes through
 * findRequiredView or findRequiredViewAsType, so a missing id throws while the binding is
 * constructed.
 */
package com.caltatro.tuanle.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the count-down label and the three navigation buttons of IPCPaySuccessActivity. The
 * buttons send their clicks to onViewClicked, which tells them apart by view id.
 */
public class IPCPaySuccessActivity_ViewBinding<T extends IPCPaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this button; the next two fields do
   * the same for the other buttons.
   */
  private View view2131297001;

  private View view2131297002;

  private View view2131297003;

  public IPCPaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_ipc_shop, "field 'tvGoIpcShop' and method 'onViewClicked'");
    target.tvGoIpcShop = Utils.castView(view, R.id.tv_go_ipc_shop, "field 'tvGoIpcShop'", TextView.class);
    view2131297001 = view;
    // DebouncingOnClickListener drops a click that follows another one at once, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skipCountDown = Utils.findRequiredViewAsType(source, R.id.skip_count_down, "field 'skipCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_ipc_home, "field 'tvGoIpcHome' and method 'onViewClicked'");
    target.tvGoIpcHome = Utils.castView(view, R.id.tv_go_ipc_home, "field 'tvGoIpcHome'", TextView.class);
    view2131297003 = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvGoIpcShop = null;
    target.tvGoHome = null;
    target.skipCountDown = null;
    target.tvGoIpcHome = null;

    // The listeners are removed because each inner listener holds target, which would otherwise
    // stay reachable from the views.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;

    this.target = null;
  }
}
