package com.caltatro.tuanle.ipcshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the notice text and its root layout onto the fragment. A missing id or wrong type fails at
 * bind time.
 */
public class PurchaseNoticeFragment_ViewBinding<T extends PurchaseNoticeFragment> implements Unbinder {
  protected T target;

  public PurchaseNoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotice = null;
    target.llNotice = null;

    this.target = null;
  }
}
