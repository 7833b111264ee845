/*
 * Sets YiyeFragment's RecyclerView field from the inflated layout and clears it on unbind.
 */
package com.caltatro.tuanle.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the category list of YiyeFragment's layout to its field.
 */
public class YiyeFragment_ViewBinding<T extends YiyeFragment> implements Unbinder {
    protected T target;

    public YiyeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at bind time if fragment_yiye_rcv is absent or is not a RecyclerView.
        target.fragmentYiyeRcv = Utils.findRequiredViewAsType(source, R.id.fragment_yiye_rcv, "field 'fragmentYiyeRcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentYiyeRcv = null;

        this.target = null;
    }
}
