package com.caltatro.tuanle.ipcshop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.HackyViewPager;

/**
 * Binds the counter and the pager onto the activity. The shared layout activity_image_view_pager
 * names its pager hacky_view_pager. A missing id or wrong type fails at bind time.
 */
public class PhotoViewPagerActivity_ViewBinding<T extends PhotoViewPagerActivity> implements Unbinder {
  protected T target;

  public PhotoViewPagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.hackyViewPager = null;

    this.target = null;
  }
}
