/*
 * Finds the three views of a ReplacePayActivity inside a source view and stores them in the
 * activity's fields; unbind nulls those fields and the held activity. No listener is attached
 * here, because the replace button's click handler is set by the activity itself.
 */
package com.caltatro.tuanle.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class ReplacePayActivity_ViewBinding<T extends ReplacePayActivity> implements Unbinder {
  protected T target;

  public ReplacePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.replacePayTvPrice = Utils.findRequiredViewAsType(source, R.id.replace_pay_tv_price, "field 'replacePayTvPrice'", TextView.class);
    target.replacePayTvReplace = Utils.findRequiredViewAsType(source, R.id.replace_pay_tv_replace, "field 'replacePayTvReplace'", TextView.class);
    target.replacePayRcvGoods = Utils.findRequiredViewAsType(source, R.id.replace_pay_rcv_goods, "field 'replacePayRcvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replacePayTvPrice = null;
    target.replacePayTvReplace = null;
    target.replacePayRcvGoods = null;
  }
}
