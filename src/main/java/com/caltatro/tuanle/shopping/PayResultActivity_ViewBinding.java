/*
 * Gives PayResultActivity its countdown text and two tappable texts, back-to-home and view-order,
 * whose clicks both go to onViewClicked through debounced listeners. Unbind clears the three
 * fields, removes both listeners using the views held here, and drops the target so that a later
 * call throws.
 */
package com.caltatro.tuanle.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Fills the countdown text and sends taps on back-to-home and view-order to onViewClicked.
 */
public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    private View viewActivityPayresultTvBackIndex;
    private View viewActivityPayresultLookOrder;

    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The countdown text is only looked up. It gets no listener and so has no kept view.
        target.activityPayresultTvCountDown = Utils.findRequiredViewAsType(source, R.id.activity_payresult_tv_count_down, "field 'activityPayresultTvCountDown'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.activity_payresult_tv_back_index, "field 'activityPayresultTvBackIndex' and method 'onViewClicked'");
        target.activityPayresultTvBackIndex = Utils.castView(view, R.id.activity_payresult_tv_back_index, "field 'activityPayresultTvBackIndex'", TextView.class);
        viewActivityPayresultTvBackIndex = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread re-enables clicks after the previous one, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked tells the two texts apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_payresult_look_order, "field 'activityPayresultLookOrder' and method 'onViewClicked'");
        target.activityPayresultLookOrder = Utils.castView(view, R.id.activity_payresult_look_order, "field 'activityPayresultLookOrder'", TextView.class);
        viewActivityPayresultLookOrder = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityPayresultTvCountDown = null;
        target.activityPayresultTvBackIndex = null;
        target.activityPayresultLookOrder = null;

        // target.activityPayresultTvBackIndex is already null, so the kept view is the only way to
        // reach it here.
        viewActivityPayresultTvBackIndex.setOnClickListener(null);
        viewActivityPayresultTvBackIndex = null;
        viewActivityPayresultLookOrder.setOnClickListener(null);
        viewActivityPayresultLookOrder = null;

        this.target = null;
    }
}
