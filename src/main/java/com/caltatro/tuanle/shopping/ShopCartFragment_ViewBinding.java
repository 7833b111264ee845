/*
 * Fills twenty-three view fields of ShopCartFragment from source and attaches one debounced click
 * listener to each of five views. All five call the fragment's onClick with the tapped view. Four
 * of the clickable views are also stored in fragment fields. The go-shopping view of the empty
 * cart is not, so it is reached only as a listener target. Unbind clears the fields, then removes
 * the five listeners through the views saved in this class, and then drops the target.
 */
package com.caltatro.tuanle.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the cart page's view fields from source and sends taps on the edit/done title, the
 * select-all box, the pay and delete buttons and the empty cart's go-shopping view to the
 * fragment's onClick.
 */
public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
    protected T target;

    /**
     * These are kept only for unbind: the fragment's own fields are nulled first, and the
     * go-shopping view has no field at all.
     */
    private View viewSubtitle;
    private View viewAllChekbox;
    private View viewTvGoToPay;
    private View viewTvDelete;
    private View viewCartEmptyTvGuangguang;

    public ShopCartFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // This view is bound again below for its click listener, and both lookups of R.id.subtitle
        // return the same view.
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.exListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'exListView'", ExpandableListView.class);
        // The select-all box is a CheckBox, but its tap is handled as a plain click, so onClick
        // runs after the box has already toggled itself.
        target.allChekbox = Utils.findRequiredViewAsType(source, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvTotalNeedVoucher = Utils.findRequiredViewAsType(source, R.id.tv_total_need_voucher, "field 'tvTotalNeedVoucher'", TextView.class);
        target.tvTotalVoucherIcon = Utils.findRequiredViewAsType(source, R.id.tv_total_voucher_icon, "field 'tvTotalVoucherIcon'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // Like subtitle, tv_go_to_pay and tv_delete are found once here for their fields and once
        // below for their listeners.
        target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
        target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShar'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // llUserInfo comes from the personal_bg id, not from an id named after the field.
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.personal_bg, "field 'llUserInfo'", LinearLayout.class);
        // cart_empty is the empty-cart container, and its go-shopping child is wired separately
        // below.
        target.cart_empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'cart_empty'", LinearLayout.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        // CircleImageView comes from the hdodenhof library, so a plain ImageView at this id would
        // fail the type check.
        target.fragmentShoppingCartIvUserHead = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_iv_user_head, "field 'fragmentShoppingCartIvUserHead'", CircleImageView.class);
        target.fragmentShoppingCartTvUserName = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_tv_user_name, "field 'fragmentShoppingCartTvUserName'", TextView.class);
        target.fragmentShoppingCartTvUserCashHave = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_tv_user_cash_have, "field 'fragmentShoppingCartTvUserCashHave'", TextView.class);
        target.fragmentShoppingCartTvUserCashIcon = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_tv_user_cash_icon, "field 'fragmentShoppingCartTvUserCashIcon'", TextView.class);
        target.fragmentShoppingCartTvUserVoucherHave = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_tv_user_voucher_have, "field 'fragmentShoppingCartTvUserVoucherHave'", TextView.class);
        target.fragmentShoppingCartTvUserVoucherIcon = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_cart_tv_user_voucher_icon, "field 'fragmentShoppingCartTvUserVoucherIcon'", TextView.class);
        target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);

        View view;
        // Only the method is named in the description, because no field receives this lookup. If
        // the id is missing, the exception names onClick.
        view = Utils.findRequiredView(source, R.id.subtitle, "method 'onClick'");
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners share onClick, so the fragment dispatches on the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_chekbox, "method 'onClick'");
        viewAllChekbox = view;
        // Programmatic setChecked calls on allChekbox do not reach this listener, which fires only
        // on a user click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "method 'onClick'");
        viewTvGoToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view lives inside the empty-cart layout and is the one clickable view with no field
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.cart_empty_tv_guangguang, "method 'onClick'");
        viewCartEmptyTvGuangguang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field lets the fragment's destroyed view hierarchy be collected even
        // while the fragment instance lives on.
        target.topBar = null;
        target.title = null;
        target.subtitle = null;
        target.exListView = null;
        target.allChekbox = null;
        target.tvTotalPrice = null;
        target.tvTotalNeedVoucher = null;
        target.tvTotalVoucherIcon = null;
        target.tvDelete = null;
        target.tvGoToPay = null;
        target.llShar = null;
        target.llInfo = null;
        target.llUserInfo = null;
        target.cart_empty = null;
        target.mSmartRefresh = null;
        target.fragmentShoppingCartIvUserHead = null;
        target.fragmentShoppingCartTvUserName = null;
        target.fragmentShoppingCartTvUserCashHave = null;
        target.fragmentShoppingCartTvUserCashIcon = null;
        target.fragmentShoppingCartTvUserVoucherHave = null;
        target.fragmentShoppingCartTvUserVoucherIcon = null;
        target.llCart = null;
        target.back = null;

        // target.subtitle is already null, so the saved view is needed to remove the listener and
        // release the anonymous class that holds target.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewAllChekbox.setOnClickListener(null);
        viewAllChekbox = null;
        viewTvGoToPay.setOnClickListener(null);
        viewTvGoToPay = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        // Without this saved reference, the go-shopping listener, and through it the fragment,
        // could not be detached.
        viewCartEmptyTvGuangguang.setOnClickListener(null);
        viewCartEmptyTvGuangguang = null;

        this.target = null;
    }
}
