/*
 * Binds SnapUpDetailsActivity to its layout in the ButterKnife manner. The constructor looks up
 * each view by id in source, casts it to the field's type and assigns it onto the activity; three
 * clickable views also get debouncing click listeners that forward to onViewClicked. unbind
 * reverses this: it nulls the activity's fields, detaches the listeners and drops the target, and
 * a second call throws.
 */
package com.caltatro.tuanle.snapup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

public class SnapUpDetailsActivity_ViewBinding<T extends SnapUpDetailsActivity> implements Unbinder {
    protected T target;
    /**
     * References to the clickable views are kept so unbind can remove their listeners.
     */
    private View titleTvShopCartView;
    private View iconBtnShopView;
    private View tvSnapUpImmediatelyView;

    public SnapUpDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // text names the field in that error.
        target.titleIvBack = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_title_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        // Looked up as a plain View first, so the same reference is cast for the field and kept
        // for later listener removal.
        View view = Utils.findRequiredView(source, R.id.title_tv_shop_cart, "field 'titleTvShopCart' and method 'onViewClicked'");
        target.titleTvShopCart = Utils.castView(view, R.id.title_tv_shop_cart, "field 'titleTvShopCart'", TextView.class);
        titleTvShopCartView = view;
        // DebouncingOnClickListener drops rapid repeated clicks; the view is passed on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTvShopCartNumber = Utils.findRequiredViewAsType(source, R.id.title_tv_shop_cart_number, "field 'titleTvShopCartNumber'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.icon_btn_shop, "field 'iconBtnShop' and method 'onViewClicked'");
        target.iconBtnShop = Utils.castView(view, R.id.icon_btn_shop, "field 'iconBtnShop'", IconFontTextView.class);
        iconBtnShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_snap_up_immediately, "field 'tvSnapUpImmediately' and method 'onViewClicked'");
        target.tvSnapUpImmediately = Utils.castView(view, R.id.tv_snap_up_immediately, "field 'tvSnapUpImmediately'", TextView.class);
        tvSnapUpImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rootView is the bottom bar layout, which the activity hands to ProductDetailsPop.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_snap_up_details_bottom, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy is checked before anything is cleared; this.target is nulled at the end,
        // so a second unbind throws here.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleIvBack = null;
        target.tabLayout = null;
        target.titleTvShopCart = null;
        target.titleTvShopCartNumber = null;
        target.viewPager = null;
        target.iconBtnShop = null;
        target.tvSnapUpImmediately = null;
        target.rootView = null;

        // Clearing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        titleTvShopCartView.setOnClickListener(null);
        titleTvShopCartView = null;
        iconBtnShopView.setOnClickListener(null);
        iconBtnShopView = null;
        tvSnapUpImmediatelyView.setOnClickListener(null);
        tvSnapUpImmediatelyView = null;

        this.target = null;
    }
}
