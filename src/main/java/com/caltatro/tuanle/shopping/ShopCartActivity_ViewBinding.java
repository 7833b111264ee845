/*
 * Puts the view found at activity_shopcart_vp into ShopCartActivity's pager field and clears it on
 * unbind. A missing id, or a view that is not a ViewPager, throws IllegalStateException.
 */
package com.caltatro.tuanle.shopping;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Fills the one-page pager that hosts the cart.
 */
public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
    protected T target;

    public ShopCartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.activityShopcartVp = Utils.findRequiredViewAsType(source, R.id.activity_shopcart_vp, "field 'activityShopcartVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityShopcartVp = null;

        // Once target is null, calling unbind again throws at the guard above.
        this.target = null;
    }
}
