/*
 * Finds the snap-up fragment's goods list, refresh layout, tip texts, timer container and the
 * hour, minute and second countdown fields in the inflated source view, and stores them on the
 * fragment. unbind sets each of them back to null. No clicks are wired here, so the fragment
 * attaches any listeners itself. unbind works only once, because it clears target and a repeated
 * call throws.
 */
package com.caltatro.tuanle.snapup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the session header (tips and countdown) and the session's goods list.
 */
public class SnapUpFragment_ViewBinding<T extends SnapUpFragment> implements Unbinder {
    /**
     * Null after unbind.
     */
    protected T target;

    public SnapUpFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // If an id is missing from source, or its view is of another class, the lookup throws and
        // the binding fails at construction.
        target.snapUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.snap_up_recycler_view, "field 'snapUpRecyclerView'", RecyclerView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.snap_up_tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.snap_up_tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.snap_up_tv_second, "field 'tvSecond'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.snap_up_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.snapUpTvTips = Utils.findRequiredViewAsType(source, R.id.snap_up_tv_tips, "field 'snapUpTvTips'", TextView.class);
        target.snapUpTvCountdownTips = Utils.findRequiredViewAsType(source, R.id.snap_up_tv_countdown_tips, "field 'snapUpTvCountdownTips'", TextView.class);
        target.timerRootView = Utils.findRequiredViewAsType(source, R.id.snap_up_ll_timer, "field 'timerRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment's fields are null, so a countdown or refresh callback that fires
        // later has to check them before use.
        target.snapUpRecyclerView = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.smartRefresh = null;
        target.snapUpTvTips = null;
        target.snapUpTvCountdownTips = null;
        target.timerRootView = null;

        this.target = null;
    }
}
