/*
 * Connects the views of the confirm-pay layout to the fields of an IPCConfirmPayActivity and
 * forwards clicks on six of those views to its onViewClicked method. The constructor looks up each
 * view by id under source, checks its class and stores it in the matching target field. The six
 * clickable views are also kept in this class's own fields and given a listener. unbind reverses
 * the constructor: it nulls every target field, removes the six listeners and clears target, so it
 * can run only once per binding.
 */
package com.caltatro.tuanle.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;

/**
 * T lets the same binder fill the fields of IPCConfirmPayActivity or of any subclass of it; the
 * binder lives from the constructor until unbind.
 */
public class IPCConfirmPayActivity_ViewBinding<T extends IPCConfirmPayActivity> implements Unbinder {
    /**
     * Set first in the constructor and set to null as the last step of unbind; unbind treats null
     * as proof that it already ran.
     */
    protected T target;

    /**
     * These six fields hold exactly the views that received a click listener, so unbind can detach
     * them without another lookup; every other view is reachable only through target.
     */
    private View view7f0901f4;
    private View view7f0901f5;
    private View view7f0901eb;
    private View view7f0901ee;
    private View view7f0901ed;
    private View view7f09005e;

    /**
     * Every lookup here is required. If source lacks an id, or the view found is not of the
     * requested class, Butter Knife throws an IllegalStateException whose text includes the quoted
     * description, and fields assigned before that point stay set. The binding therefore fixes the
     * layout's contract: each id below must exist with a compatible view class.
     */
    public IPCConfirmPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: it is found untyped, cast for its
        // target field, stored in its own binder field and then given its listener.
        View view;
        // Views from here down to the cash check are display-only: they are assigned to target but
        // get no listener and are not kept by the binder.
        target.ivSetImage = Utils.findRequiredViewAsType(source, R.id.iv_set_image, "field 'ivSetImage'", ImageView.class);
        target.tvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'tvSetName'", TextView.class);
        target.tvSetProperties = Utils.findRequiredViewAsType(source, R.id.tv_set_properties, "field 'tvSetProperties'", TextView.class);
        target.tvConsumptionPatterns = Utils.findRequiredViewAsType(source, R.id.tv_consumption_patterns, "field 'tvConsumptionPatterns'", TextView.class);
        target.llLabelsItem = Utils.findRequiredViewAsType(source, R.id.ll_labels_item, "field 'llLabelsItem'", LinearLayout.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvUnitVoucher = Utils.findRequiredViewAsType(source, R.id.tv_unit_voucher, "field 'tvUnitVoucher'", TextView.class);
        target.llUnitPriceItem = Utils.findRequiredViewAsType(source, R.id.ll_unit_price_item, "field 'llUnitPriceItem'", LinearLayout.class);
        target.btReduce = Utils.findRequiredViewAsType(source, R.id.bt_reduce, "field 'btReduce'", Button.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
        // llChangeNum and llNumberItem are requested as RelativeLayout, so the layout must declare
        // these ids with RelativeLayout or a subclass; a LinearLayout there makes the check fail.
        target.llChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_change_num, "field 'llChangeNum'", RelativeLayout.class);
        target.llNumberItem = Utils.findRequiredViewAsType(source, R.id.ll_number_item, "field 'llNumberItem'", RelativeLayout.class);
        target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
        target.tvTotalVoucher = Utils.findRequiredViewAsType(source, R.id.tv_total_voucher, "field 'tvTotalVoucher'", TextView.class);
        target.llSmallScaleItem = Utils.findRequiredViewAsType(source, R.id.ll_small_scale_item, "field 'llSmallScaleItem'", LinearLayout.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.llCountDownItem = Utils.findRequiredViewAsType(source, R.id.ll_count_down_item, "field 'llCountDownItem'", LinearLayout.class);
        target.confirmPayAccountOfPaymentCash = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_cash, "field 'confirmPayAccountOfPaymentCash'", TextView.class);
        // IconFontTextView is the app's own widget class; this id must be that class or a subclass
        // of it, and a plain TextView fails the check.
        target.confirmPayAccountOfPaymentVoucherIcon = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher_icon, "field 'confirmPayAccountOfPaymentVoucherIcon'", IconFontTextView.class);
        target.confirmPayAccountOfPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.confirm_pay_account_of_payment_voucher, "field 'confirmPayAccountOfPaymentVoucher'", TextView.class);
        target.llRealPayItem = Utils.findRequiredViewAsType(source, R.id.ll_real_pay_item, "field 'llRealPayItem'", LinearLayout.class);
        target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
        target.tvVoucherBalance = Utils.findRequiredViewAsType(source, R.id.tv_voucher_balance, "field 'tvVoucherBalance'", TextView.class);
        target.llAccountBalanceItem = Utils.findRequiredViewAsType(source, R.id.ll_account_balance_item, "field 'llAccountBalanceItem'", LinearLayout.class);
        target.tvVoucherTips = Utils.findRequiredViewAsType(source, R.id.tv_voucher_tips, "field 'tvVoucherTips'", TextView.class);
        target.tvSymbolRmb = Utils.findRequiredViewAsType(source, R.id.tv_symbol_rmb, "field 'tvSymbolRmb'", TextView.class);
        target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
        // The description names both the field and onViewClicked, so a missing view reports that
        // the click handler lost its source too.
        view = Utils.findRequiredView(source, R.id.confirmpay_tv_cash_check, "field 'confirmpayTvCashCheck' and method 'onViewClicked'");
        // castView applies the class check that findRequiredViewAsType does in one step for the
        // other fields; the untyped view is kept because the listener and unbind need only View.
        target.confirmpayTvCashCheck = Utils.castView(view, R.id.confirmpay_tv_cash_check, "field 'confirmpayTvCashCheck'", ImageView.class);
        view7f0901f4 = view;
        // DebouncingOnClickListener ignores a tap that arrives before the re-enable it posts to
        // the main thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself; all six listeners call the same onViewClicked, so
                // that method must tell the sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.rlCashPayItem = Utils.findRequiredViewAsType(source, R.id.rl_cash_pay_item, "field 'rlCashPayItem'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.confirmpay_tv_receipt_check, "field 'confirmpayTvReceiptCheck' and method 'onViewClicked'");
        target.confirmpayTvReceiptCheck = Utils.castView(view, R.id.confirmpay_tv_receipt_check, "field 'confirmpayTvReceiptCheck'", ImageView.class);
        view7f0901f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field name and id differ here: the view is found by confirmpay_v_receipt_check, while
        // error messages name tvReceiptCheck.
        target.tvReceiptCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_v_receipt_check, "field 'tvReceiptCheck'", TextView.class);
        target.llNeedReceiptItem = Utils.findRequiredViewAsType(source, R.id.ll_need_receipt_item, "field 'llNeedReceiptItem'", RelativeLayout.class);
        target.confirmpayTvAlipayIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_icon, "field 'confirmpayTvAlipayIcon'", TextView.class);
        // The check image for each payment method is bound without a listener; clicks are taken on
        // the row view bound next (confirmpay_rl_alipay), not on the image.
        target.confirmpayTvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_alipay_check, "field 'confirmpayTvAlipayCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.confirmpay_rl_alipay, "field 'confirmpayRlAlipay' and method 'onViewClicked'");
        target.confirmpayRlAlipay = Utils.castView(view, R.id.confirmpay_rl_alipay, "field 'confirmpayRlAlipay'", RelativeLayout.class);
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The weixin and card rows repeat this pattern: icon and check image are display-only, and
        // the RelativeLayout row is the clickable view.
        target.confirmpayTvWeixinIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_icon, "field 'confirmpayTvWeixinIcon'", TextView.class);
        target.confirmpayTvWeixinCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_weixin_check, "field 'confirmpayTvWeixinCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.confirmpay_rv_weixin, "field 'confirmpayRvWeixin' and method 'onViewClicked'");
        target.confirmpayRvWeixin = Utils.castView(view, R.id.confirmpay_rv_weixin, "field 'confirmpayRvWeixin'", RelativeLayout.class);
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.confirmpayTvCardIcon = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_icon, "field 'confirmpayTvCardIcon'", TextView.class);
        target.confirmpayTvCardCheck = Utils.findRequiredViewAsType(source, R.id.confirmpay_tv_card_check, "field 'confirmpayTvCardCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.confirmpay_rv_card_payment, "field 'confirmpayRvCardPayment' and method 'onViewClicked'");
        target.confirmpayRvCardPayment = Utils.castView(view, R.id.confirmpay_rv_card_payment, "field 'confirmpayRvCardPayment'", RelativeLayout.class);
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPayMethodItem = Utils.findRequiredViewAsType(source, R.id.ll_pay_method_item, "field 'llPayMethodItem'", LinearLayout.class);
        target.activityConfirmorderTvActualPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_actual_pay, "field 'activityConfirmorderTvActualPay'", TextView.class);
        target.activityConfirmorderTvVoucherIcon = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_voucher_icon, "field 'activityConfirmorderTvVoucherIcon'", TextView.class);
        target.activityConfirmorderTvTotalNeedVoucherPay = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_tv_total_need_voucher_pay, "field 'activityConfirmorderTvTotalNeedVoucherPay'", TextView.class);
        // The submit view is the sixth and last clickable view; its TextView cast means the layout
        // must use a TextView or a subclass for this id.
        view = Utils.findRequiredView(source, R.id.activity_confirmorder_tv_submit_order, "field 'activityConfirmorderTvSubmitOrder' and method 'onViewClicked'");
        target.activityConfirmorderTvSubmitOrder = Utils.castView(view, R.id.activity_confirmorder_tv_submit_order, "field 'activityConfirmorderTvSubmitOrder'", TextView.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityConfirmorderLlBottom = Utils.findRequiredViewAsType(source, R.id.activity_confirmorder_ll_bottom, "field 'activityConfirmorderLlBottom'", LinearLayout.class);
        target.tvPaymentCash = Utils.findRequiredViewAsType(source, R.id.tv_payment_cash, "field 'tvPaymentCash'", TextView.class);
        target.paymentVoucherIcon = Utils.findRequiredViewAsType(source, R.id.payment_voucher_icon, "field 'paymentVoucherIcon'", IconFontTextView.class);
        target.tvPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.tv_payment_voucher, "field 'tvPaymentVoucher'", TextView.class);
        target.tvPaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_number, "field 'tvPaymentNumber'", TextView.class);
        target.llPayNumber = Utils.findRequiredViewAsType(source, R.id.ll_pay_number, "field 'llPayNumber'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        // The two voucher icons use ictv_ ids rather than ids matching their field names; both
        // must be IconFontTextView.
        target.tvUnitVouchericon = Utils.findRequiredViewAsType(source, R.id.ictv_unit_voucher_icon, "field 'tvUnitVouchericon'", IconFontTextView.class);
        target.tvTotalVoucherIcon = Utils.findRequiredViewAsType(source, R.id.ictv_total_voucher_icon, "field 'tvTotalVoucherIcon'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the null check and all field clears use one reference;
        // after unbind returns, every bound field of the activity is null, so activity code must
        // not touch them.
        T target = this.target;
        // A second call, or any call after target was cleared, throws IllegalStateException
        // instead of failing later on a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is cleared here; a field added to one list must
        // be added to the other.
        target.ivSetImage = null;
        target.tvSetName = null;
        target.tvSetProperties = null;
        target.tvConsumptionPatterns = null;
        target.llLabelsItem = null;
        target.tvUnitPrice = null;
        target.tvUnitVoucher = null;
        target.llUnitPriceItem = null;
        target.btReduce = null;
        target.etNum = null;
        target.btAdd = null;
        target.llChangeNum = null;
        target.llNumberItem = null;
        target.tvTotalCash = null;
        target.tvTotalVoucher = null;
        target.llSmallScaleItem = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.llCountDownItem = null;
        target.confirmPayAccountOfPaymentCash = null;
        target.confirmPayAccountOfPaymentVoucherIcon = null;
        target.confirmPayAccountOfPaymentVoucher = null;
        target.llRealPayItem = null;
        target.tvCashBalance = null;
        target.tvVoucherBalance = null;
        target.llAccountBalanceItem = null;
        target.tvVoucherTips = null;
        target.tvSymbolRmb = null;
        target.tvCashPay = null;
        target.confirmpayTvCashCheck = null;
        target.rlCashPayItem = null;
        target.confirmpayTvReceiptCheck = null;
        target.tvReceiptCheck = null;
        target.llNeedReceiptItem = null;
        target.confirmpayTvAlipayIcon = null;
        target.confirmpayTvAlipayCheck = null;
        target.confirmpayRlAlipay = null;
        target.confirmpayTvWeixinIcon = null;
        target.confirmpayTvWeixinCheck = null;
        target.confirmpayRvWeixin = null;
        target.confirmpayTvCardIcon = null;
        target.confirmpayTvCardCheck = null;
        target.confirmpayRvCardPayment = null;
        target.llPayMethodItem = null;
        target.activityConfirmorderTvActualPay = null;
        target.activityConfirmorderTvVoucherIcon = null;
        target.activityConfirmorderTvTotalNeedVoucherPay = null;
        target.activityConfirmorderTvSubmitOrder = null;
        target.activityConfirmorderLlBottom = null;
        target.tvPaymentCash = null;
        target.paymentVoucherIcon = null;
        target.tvPaymentVoucher = null;
        target.tvPaymentNumber = null;
        target.llPayNumber = null;
        target.layoutContent = null;
        target.tvUnitVouchericon = null;
        target.tvTotalVoucherIcon = null;

        // Each anonymous listener captured target; removing it cuts the path from the view back to
        // the activity, and nulling the field drops the binder's own reference.
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;

        // Cleared last so the check above rejects any later call.
        this.target = null;
    }
}
