/*
 * Connects ConfirmOrderActivity's view fields to views in the given source by id, and sends clicks
 * on the address row, merchant row and submit button to onViewClicked. The constructor looks up
 * each required view, failing if it is missing or of the wrong type. It keeps the three clickable
 * views so that unbind can later detach their listeners. unbind clears every field and listener
 * and may run only once.
 */
package com.caltatro.tuanle.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the submit button's listener; the next two fields do the same for
     * the address row and the merchant row.
     */
    private View view2131296350;

    private View view2131296339;

    private View view2131296338;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error.
        target.activityConfirmorderTvNoReceivingInfo = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_noReceivingInfo, "field 'activityConfirmorderTvNoReceivingInfo'", TextView.class);
        target.activityConfirmorderRlReceivingInfoOne = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_rl_receivingInfo_one, "field 'activityConfirmorderRlReceivingInfoOne'", RelativeLayout.class);
        target.activityConfirmorderTvReceivingName = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_receivingName, "field 'activityConfirmorderTvReceivingName'", TextView.class);
        target.activityConfirmorderTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_receivingPhone, "field 'activityConfirmorderTvReceivingPhone'", TextView.class);
        target.activityConfirmorderTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_address, "field 'activityConfirmorderTvAddress'", TextView.class);
        target.activityConfirmorderTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_receivingAddress, "field 'activityConfirmorderTvReceivingAddress'", TextView.class);
        // A single lookup serves both the field and the click binding. The view is found once,
        // cast, stored for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.activity_confirmorder_rl_receivingInfo, "field 'activityConfirmorderRlReceivingInfo' and method 'onViewClicked'");
        target.activityConfirmorderRlReceivingInfo = Utils.castView(view, R.id.activity_confirmorder_rl_receivingInfo, "field 'activityConfirmorderRlReceivingInfo'", RelativeLayout.class);
        view2131296339 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a
        // double tap does not open the address picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityConfirmorderIvMerchantLogo = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_iv_merchant_logo, "field 'activityConfirmorderIvMerchantLogo'", ImageView.class);
        target.activityConfirmorderTvSourceName = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_source_name, "field 'activityConfirmorderTvSourceName'", TextView.class);
        // The merchant row follows the same pattern and also routes to onViewClicked, where its id
        // selects the shop page.
        view = Utils.findRequiredView(source, R.id.activity_confirmorder_rl_merchant_info, "field 'activityConfirmorderRlMerchantInfo' and method 'onViewClicked'");
        target.activityConfirmorderRlMerchantInfo = Utils.castView(view, R.id.activity_confirmorder_rl_merchant_info, "field 'activityConfirmorderRlMerchantInfo'", RelativeLayout.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityConfirmorderRcvGoods = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_rcv_goods, "field 'activityConfirmorderRcvGoods'", RecyclerView.class);
        target.activityConfirmorderTvActualPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_actual_pay, "field 'activityConfirmorderTvActualPay'", TextView.class);
        target.activityConfirmorderTvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_voucher_icon, "field 'activityConfirmorderTvVoucherIcon'", TextView.class);
        target.activityConfirmorderTvTotalNeedVoucherPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_total_need_voucher_pay, "field 'activityConfirmorderTvTotalNeedVoucherPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_confirmorder_tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
        target.tvSubmitOrder = Utils.castView(view, R.id.activity_confirmorder_tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
        view2131296350 = view;
        // Debouncing the submit button keeps a quick double tap from sending two order requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvFee is only looked up and gets no click binding.
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_fee, "field 'tvFee'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the views once they are unbound.
        target.activityConfirmorderTvNoReceivingInfo = null;
        target.activityConfirmorderRlReceivingInfoOne = null;
        target.activityConfirmorderTvReceivingName = null;
        target.activityConfirmorderTvReceivingPhone = null;
        target.activityConfirmorderTvAddress = null;
        target.activityConfirmorderTvReceivingAddress = null;
        target.activityConfirmorderRlReceivingInfo = null;
        target.activityConfirmorderIvMerchantLogo = null;
        target.activityConfirmorderTvSourceName = null;
        target.activityConfirmorderRlMerchantInfo = null;
        target.activityConfirmorderRcvGoods = null;
        target.activityConfirmorderTvActualPay = null;
        target.activityConfirmorderTvVoucherIcon = null;
        target.activityConfirmorderTvTotalNeedVoucherPay = null;
        target.tvSubmitOrder = null;
        target.tvFee = null;

        // Listeners are removed before the stored views are dropped, so those views no longer hold
        // listeners that call back into target.
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;

        this.target = null;
    }
}
