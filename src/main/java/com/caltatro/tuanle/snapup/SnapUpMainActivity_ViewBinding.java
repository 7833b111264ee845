/*
 * Stores the activity's tab strip (id tl) and pager (id vp) from the inflated view in its fields,
 * and throws if either one is absent or of another class. unbind clears both and then target, so a
 * second call throws.
 */
package com.caltatro.tuanle.snapup;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.SlidingTabLayout;

/**
 * Fills the session tab strip and the pager below it.
 */
public class SnapUpMainActivity_ViewBinding<T extends SnapUpMainActivity> implements Unbinder {
    protected T target;

    public SnapUpMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity must not use either field after this.
        target.commonTabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
