/*
 * Binds ShopHomeActivity's refresh layout and goods list, plus three footer views that each get a
 * debounced click listener forwarding to onViewClicked. Every clickable view is also stored in a
 * private field here. Unbind nulls the activity's fields first and still has to reach the views to
 * take their listeners off.
 */
package com.caltatro.tuanle.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the shop page's refresh layout and goods grid and sends taps on the three footer
 * entries (customer service, pay method, goods category) to onViewClicked.
 */
public class ShopHomeActivity_ViewBinding<T extends ShopHomeActivity> implements Unbinder {
    protected T target;

    /**
     * These are the same references as the three footer fields of the activity. They exist only so
     * that unbind can clear the listeners.
     */
    private View viewFooterLlContactCustomerService;
    private View viewFooterLlPayMethod;
    private View viewFooterLlGoodsClassify;

    public ShopHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_home_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_home_recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        // The description names both the field and the method, and it appears in the exception
        // thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.footer_ll_contact_customer_service, "field 'footerLlContactCustomerService' and method 'onViewClicked'");
        // This entry is cast to TextView, while the other two footer entries are LinearLayouts.
        // Any other type at this id throws.
        target.footerLlContactCustomerService = Utils.castView(view, R.id.footer_ll_contact_customer_service, "field 'footerLlContactCustomerService'", TextView.class);
        viewFooterLlContactCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three entries share onViewClicked, which receives the tapped view and must
                // switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.footer_ll_pay_method, "field 'footerLlPayMethod' and method 'onViewClicked'");
        target.footerLlPayMethod = Utils.castView(view, R.id.footer_ll_pay_method, "field 'footerLlPayMethod'", LinearLayout.class);
        viewFooterLlPayMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.footer_ll_goods_classify, "field 'footerLlGoodsClassify' and method 'onViewClicked'");
        target.footerLlGoodsClassify = Utils.castView(view, R.id.footer_ll_goods_classify, "field 'footerLlGoodsClassify'", LinearLayout.class);
        viewFooterLlGoodsClassify = view;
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
        // Guards against unbinding twice, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.footerLlContactCustomerService = null;
        target.footerLlPayMethod = null;
        target.footerLlGoodsClassify = null;

        // Listeners come off after the fields are cleared. This works only because the views were
        // kept in this class.
        viewFooterLlContactCustomerService.setOnClickListener(null);
        viewFooterLlContactCustomerService = null;
        viewFooterLlPayMethod.setOnClickListener(null);
        viewFooterLlPayMethod = null;
        viewFooterLlGoodsClassify.setOnClickListener(null);
        viewFooterLlGoodsClassify = null;

        this.target = null;
    }
}
