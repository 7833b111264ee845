/*
 * Connects a GoodsDetailsActivity to the views of a layout and later disconnects it. The
 * constructor looks up eleven views by resource id in the source view and stores each in a field
 * of the target. It gives five of them a debouncing click listener that forwards the click to the
 * target's onViewClicked, and keeps those five views in its own fields. unbind must follow
 * construction and may run only once: it nulls the target's view fields, detaches the five
 * listeners, and drops the target.
 */
package com.caltatro.tuanle.goods;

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

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * These five keep the views that got click listeners, so unbind can still reach them to detach
     * the listeners after the target's fields are nulled.
     */
    private View view2131297040;
    private View view2131297039;
    private View view2131297043;
    private View view2131296519;
    private View view2131297520;

    public GoodsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTvShopCart = Utils.findRequiredViewAsType(source, R.id.title_tv_shop_cart, "field 'titleTvShopCart'", TextView.class);
        target.titleIvBack = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_title_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.titleTvShopCartNumber = Utils.findRequiredViewAsType(source, R.id.title_tv_shop_cart_number, "field 'titleTvShopCartNumber'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_view_pager, "field 'viewPager'", ViewPager.class);

        View view;
        // Lookup and cast are split so the raw view can be kept for unbinding. The message names
        // both the field and the handler, so a failed lookup reports both uses.
        view = Utils.findRequiredView(source, R.id.icon_tv_custom_service, "field 'iconTvCustomService' and method 'onViewClicked'");
        target.iconTvCustomService = Utils.castView(view, R.id.icon_tv_custom_service, "field 'iconTvCustomService'", IconFontTextView.class);
        view2131297040 = view;
        // All five listeners call the same target method with the clicked view, so telling the
        // buttons apart is left to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.icon_tv_collect, "field 'iconTvCollect' and method 'onViewClicked'");
        target.iconTvCollect = Utils.castView(view, R.id.icon_tv_collect, "field 'iconTvCollect'", IconFontTextView.class);
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.icon_tv_share, "field 'iconTvShare' and method 'onViewClicked'");
        target.iconTvShare = Utils.castView(view, R.id.icon_tv_share, "field 'iconTvShare'", IconFontTextView.class);
        view2131297043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'addToCart' and method 'onViewClicked'");
        target.addToCart = Utils.castView(view, R.id.add_to_cart, "field 'addToCart'", TextView.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.purchase_immediately, "field 'purchaseImmediately' and method 'onViewClicked'");
        target.purchaseImmediately = Utils.castView(view, R.id.purchase_immediately, "field 'purchaseImmediately'", TextView.class);
        view2131297520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rootView gets no listener, so it needs no field of its own here.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.goods_ll_root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTvShopCart = null;
        target.titleIvBack = null;
        target.tabLayout = null;
        target.titleTvShopCartNumber = null;
        target.viewPager = null;
        target.iconTvCustomService = null;
        target.iconTvCollect = null;
        target.iconTvShare = null;
        target.addToCart = null;
        target.purchaseImmediately = null;
        target.rootView = null;

        // Each anonymous listener captures target, so clearing the listeners stops the views from
        // keeping the activity reachable after unbinding.
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131297520.setOnClickListener(null);
        view2131297520 = null;

        // Cleared last so the null check above rejects any later call.
        this.target = null;
    }
}
