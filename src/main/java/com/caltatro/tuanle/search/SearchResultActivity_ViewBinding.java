/*
 * Fills seven view fields of SearchResultActivity from source and wires the back arrow (iv_left,
 * stored as ivReturn) and the right view (iv_right) to one onViewClicked method. Unbind reverses
 * this: it nulls the fields, removes the two listeners through the views kept here, and finally
 * drops the target.
 */
package com.caltatro.tuanle.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the search bar, tabs and pager of SearchResultActivity's layout to its fields and routes
 * clicks on the back and search views to onViewClicked.
 */
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewIvLeft;

    private View viewIvRight;

    public SearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first so that the same reference can be cast into the field
        // and also kept for removing its listener. The cast throws if iv_left is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_left, "field 'ivReturn'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the tapped view, so onViewClicked must tell the back and
                // right views apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.commonTitleRootView = Utils.findRequiredViewAsType(source, R.id.common_title_root_view, "field 'commonTitleRootView'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        // iv_right is bound as a TextView, not an ImageView.
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivReturn = null;
        target.commonTitleRootView = null;
        target.etSearch = null;
        target.rlMiddle = null;
        target.ivRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        // This uses the kept view, since target.ivReturn is already null here. Clearing the
        // listener stops the view from holding the anonymous class and, through it, the activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;

        this.target = null;
    }
}
