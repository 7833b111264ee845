package com.caltatro.tuanle.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.alipay.AliPayUtils;
import com.caltatro.tuanle.alipay.PayResult;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.PayParamsVO;
import com.caltatro.tuanle.entity.PayResultVO;
import com.caltatro.tuanle.entity.SetMealDetailsVO;
import com.caltatro.tuanle.entity.SetMealPropertyVO;
import com.caltatro.tuanle.entity.SetMealVO;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.keybord.widget.PopEnterPassword;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IPCConfirmPayActivity extends BaseActivity { 
    TextView tvConsumptionPatterns;
    TextView tvSymbolRmb;
    @BindView(R.id.iv_set_image) ImageView ivSetImage;
    @BindView(R.id.tv_set_name) TextView tvSetName;
    @BindView(R.id.tv_set_properties) TextView tvSetProperties;
    @BindView(R.id.tv_payment_cash) TextView tvPaymentCash;
    @BindView(R.id.tv_payment_voucher) TextView tvPaymentVoucher;
    @BindView(R.id.confirmpay_account_of_payment_cash) TextView confirmPayAccountOfPaymentCash;
    @BindView(R.id.confirmpay_account_of_payment_voucher) TextView confirmPayAccountOfPaymentVoucher;
    @BindView(R.id.ll_check_receipt) RelativeLayout llNeedReceiptItem;
    @BindView(R.id.tv_receipt_check) TextView tvReceiptCheck;
    @BindView(R.id.activity_confirmorder_tv_actual_pay) TextView activityConfirmorderTvActualPay;
    @BindView(R.id.activity_confirmorder_tv_voucher_icon) TextView activityConfirmorderTvVoucherIcon;
    @BindView(R.id.activity_confirmorder_tv_total_need_voucher_pay) TextView activityConfirmorderTvTotalNeedVoucherPay;
    @BindView(R.id.activity_confirmorder_tv_submit_order) TextView activityConfirmorderTvSubmitOrder;
    LinearLayout activityConfirmorderLlBottom;
    @BindView(R.id.confirmpay_tv_alipay_icon) TextView confirmpayTvAlipayIcon;
    @BindView(R.id.confirmpay_tv_alipay_check) ImageView confirmpayTvAlipayCheck;
    @BindView(R.id.confirmpay_rl_alipay) RelativeLayout confirmpayRlAlipay;
    @BindView(R.id.confirmpay_tv_card_icon) TextView confirmpayTvCardIcon;
    @BindView(R.id.confirmpay_tv_card_check) ImageView confirmpayTvCardCheck;
    @BindView(R.id.confirmpay_rv_card_payment) RelativeLayout confirmpayRvCardPayment;
    @BindView(R.id.confirmpay_tv_weixin_icon) TextView confirmpayTvWeixinIcon;
    @BindView(R.id.confirmpay_tv_weixin_check) ImageView confirmpayTvWeixinCheck;
    @BindView(R.id.confirmpay_rv_weixin) RelativeLayout confirmpayRvWeixin;
    @BindView(R.id.ll_labels_item) LinearLayout llLabelsItem;
    @BindView(R.id.ll_unit_price_item) LinearLayout llUnitPriceItem;
    @BindView(R.id.ll_number_item) RelativeLayout llNumberItem;
    @BindView(R.id.ll_small_scale_item) LinearLayout llSmallScaleItem;
    @BindView(R.id.ll_account_balance_item) LinearLayout llAccountBalanceItem;
    @BindView(R.id.ll_real_pay_item) LinearLayout llRealPayItem;
    @BindView(R.id.ll_pay_method_item) LinearLayout llPayMethodItem;
    @BindView(R.id.tv_cash_balance) TextView tvCashBalance;
    @BindView(R.id.tv_voucher_balance) TextView tvVoucherBalance;
    @BindView(R.id.tv_voucher_tips) 
    TextView tvVoucherTips;
    @BindView(R.id.ll_change_num) 
    RelativeLayout llChangeNum;
    @BindView(R.id.tv_unit_price) 
    TextView tvUnitPrice;
    @BindView(R.id.tv_unit_voucher) 
    TextView tvUnitVoucher;
    @BindView(R.id.tv_total_cash) 
    TextView tvTotalCash;
    @BindView(R.id.tv_total_voucher) 
    TextView tvTotalVoucher;
    @BindView(R.id.layoutContent) 
    LinearLayout layoutContent;
    @BindView(R.id.tv_payment_number) 
    TextView tvPaymentNumber;
    @BindView(R.id.confirmpay_tv_cash_check)
    ImageView confirmpayTvCashCheck;
    @BindView(R.id.rl_cash_pay_item)
    RelativeLayout rlCashPayItem;
    @BindView(R.id.tv_cash_pay)
    TextView tvCashPay;
    @BindView(R.id.ll_count_down_item)
    LinearLayout llCountDownItem;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * Receives every asynchronous result on the thread that created it; it must be built in
     * setHandler before initData runs, because the balance and fee requests made there are given
     * this handler.
     */
    private Handler mHandler;
    /**
     * Server fee breakdown from the latest successful calculation; it stays null until a code-0
     * PayAmountVO arrives, and the submit click does nothing while it is null.
     */
    PayAmountVO.FeeDetailBean feeDetail;

    @BindView(R.id.confirmpay_tv_receipt_check)
    ImageView confirmpayTvReceiptCheck;
    @BindView(R.id.bt_reduce)
    Button btReduce;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.payment_voucher_icon)
    IconFontTextView paymentVoucherIcon;
    @BindView(R.id.activity_confirmorder_tv_voucher_icon1)
    IconFontTextView tvTotalVoucherIcon;
    @BindView(R.id.activity_confirmorder_tv_voucher_icon_r)
    IconFontTextView tvUnitVouchericon;
    @BindView(R.id.confirmpay_account_of_payment_voucher_icon)
    IconFontTextView confirmPayAccountOfPaymentVoucherIcon;
    @BindView(R.id.ll_pay_number)
    LinearLayout llPayNumber;

    /**
     * Taken from the intent map in initData; its id keys the fee, wallet and third-party requests,
     * and the same object is handed to the success page.
     */
    IPCOrders order;
    /**
     * Only assigned by initCountDown; onDestroy cancels it so that ticks stop writing to views
     * after the activity is gone.
     */
    private CountDownTimer countTimer;
    //支付方式：0未选择，1支付宝，2微信，3银联
    private int payType;

    @Override public void setLayout() {
        setTitle(R.string.confirm_pay);
        setContentView(R.layout.activity_ipc_confirm_order);
    }

    /**
     * Handler() with no looper argument binds to the current thread's looper, so handleMessage
     * runs on the UI thread and may touch views directly.
     */
    @Override public void setHandler() {
        mHandler = new Handler() {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 120:
                        // obj is cast without a check, so whatever posts code 120 must put a
                        // UserAmountVO in it.
                        UserAmountVO data = (UserAmountVO) msg.obj;
                        setUserAmount(data);
                        break;

                    case 121:
                        // Concatenating with an empty string turns any obj, including null, into
                        // displayable text; the other failure codes below use the same pattern.
                        Toast(""+msg.obj);
                        break;

                    case 30110:
                    // Both codes carry a PayResultVO and share one success path, so a wallet
                    // payment and the other sender of 30110 lead to the same screen change.
                    case 10130:
                        PayResultVO payResultVO = (PayResultVO) msg.obj;
                        doPaySuccess(payResultVO);
                        break;
                    case 10131:
                        Toast(""+msg.obj);
                        break;
                    case 10120:
                        // Fee calculation result, requested by getPaidAmount; this is what fills
                        // feeDetail.
                        PayAmountVO result = (PayAmountVO) msg.obj;
                        doCalculatePaidAmountSuccess(result);
                        break;
                    case 10121:
                        Toast(""+msg.obj);
                        break;

                    case 30112://支付参数获取成功
                        PayParamsVO payParamsVO = (PayParamsVO) msg.obj;
                        doGetThirdParamsSuccess(payParamsVO);
                        break;
                    case 30113:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 1://支付宝支付结果
                        // For this code obj is the raw result map from the payment SDK, posted
                        // back through the handler that doGetThirdParamsSuccess passed to
                        // AliPayUtils.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            goPayResultPage();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            Toast.makeText(IPCConfirmPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            }
        };
    }

    /**
     * A server code of 0 means the parameter string is usable; only payType 1 launches an SDK
     * here, because thirdPayComplete sends a parameter request for no other type.
     */
    private void doGetThirdParamsSuccess(PayParamsVO payParamsVO) {
        if (payParamsVO.getCode() == 0) {
            LogUtils.e(payParamsVO.getPayParam());

            if (payType == 1) {
                AliPayUtils.toALiPay(this, payParamsVO.getPayParam(), mHandler);
            }
        } else {
            Toast(payParamsVO.getMsg());
        }
    }

    /**
     * Same navigation as a successful doPaySuccess, used when the SDK or the activity result
     * reports success instead of the server.
     */
    private void goPayResultPage() {
        Utils.gotoActivity(this, IPCPaySuccessActivity.class, true, "order", order);
    }

    private void doPaySuccess(PayResultVO payResultVO) {
        if (payResultVO.getCode() == 0) {
            Utils.gotoActivity(this, IPCPaySuccessActivity.class, true, "order", order);

        } else {
            Toast(payResultVO.getMsg());
        }
    }

    /**
     * The content layout stays hidden until the first successful calculation, so a failed
     * calculation leaves only a toast and an empty screen.
     */
    private void doCalculatePaidAmountSuccess(PayAmountVO payAmountVO) {
        if (payAmountVO.getCode() == 0) {
            layoutContent.setVisibility(View.VISIBLE);
            feeDetail = payAmountVO.getFeeDetail();
            //现金明细
            confirmPayAccountOfPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(feeDetail.getCostCash())));
            //代金券明细
            confirmPayAccountOfPaymentVoucher.setText(Utils.double2String(feeDetail.getCostStore()));
            //需支付现金
            if (feeDetail.getThirdPay().compareTo(new BigDecimal(0)) == -1 || feeDetail.getThirdPay().compareTo(new BigDecimal(0)) == 0) {
                llPayMethodItem.setVisibility(View.GONE);
                rlCashPayItem.setVisibility(View.GONE);
            } else {
                tvCashPay.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(feeDetail.getThirdPay())));
                llPayMethodItem.setVisibility(View.VISIBLE);
                rlCashPayItem.setVisibility(View.VISIBLE);
            }
        } else {
            Toast(payAmountVO.getMsg());
        }
    }

    /**
     * 设置用户余额
     */
    private void setUserAmount(UserAmountVO userAmountVO) {
        // Balances are shown only on code 0; any other code leaves the balance views untouched and
        // shows the server message.
        if (userAmountVO.getCode() == 0) {
            tvCashBalance.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.keep2DecimalDigits(userAmountVO.getCash())));
            tvVoucherBalance.setText(Utils.keep2DecimalDigits(userAmountVO.getStore()));
        } else {
            Toast(userAmountVO.getMsg());
        }
    }

    /**
     * initViews runs first so that the hidden rows are already gone before initData fills the
     * remaining ones and fires the network requests.
     */
    @Override public void initMember() {
        initViews();
        initData();
    }

    /**
     * countdown is the distance in milliseconds from now to the fixed deadline, and the timer
     * ticks once per 1000 ms; CountDownTimer calls onFinish at once when the distance is not
     * positive.
     */
    private void initCountDown() {
        long deadline = TimeUtils.string2Millis("2018-02-16 00:00:00");
        long now = TimeUtils.getNowMills();
        long countdown = deadline - now;
        countTimer = new CountTimer(countdown, 1000);
        countTimer.start();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * Requires a Serializable Map under "confirmOrder"; a null setMealDetails selects the
     * existing-order branch, which reads everything from order, while a present one selects the
     * new-purchase branch, which uses product, count and isNeedReceipt.
     */
    private void initData() {
        tvReceiptCheck.setVisibility(View.VISIBLE);
        confirmpayTvReceiptCheck.setVisibility(View.GONE);
        Map<String, Object> confirmOrder = (Map<String, Object>) getIntent().getSerializableExtra("confirmOrder");
        SetMealDetailsVO setMealDetails = (SetMealDetailsVO) confirmOrder.get("setMealDetails");
        SetMealPropertyVO.ProductsBean product = (SetMealPropertyVO.ProductsBean) confirmOrder.get("product");
        order = (IPCOrders) confirmOrder.get("order");
        String count = String.valueOf(confirmOrder.get("count"));
        int isNeedReceipt = 0;
        try {
            // String.valueOf turns a missing entry into the text "null", which parseInt rejects,
            // so the value stays 0; a stored 1 or "1" gives 1.
            isNeedReceipt = Integer.parseInt(String.valueOf(confirmOrder.get("isNeedReceipt")));
        } catch (Exception e) {
            // 缺失或非数字时按不需要发票处理
        }
        tvConsumptionPatterns.setVisibility(View.GONE);
        if (setMealDetails == null) {
            // In this branch the receipt choice comes from the order's own invoice flag, not from
            // the intent's isNeedReceipt.
            if (order.getIsInvoice() == 1) {
                tvReceiptCheck.setText(getString(R.string.icon_word_yes));
                tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_app));
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_checked);
            } else {
                tvReceiptCheck.setText(getString(R.string.icon_word_no));
                tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_gray));
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_uncheck);
            }
            IPCOrders.OrdersInfoBean ordersInfo = order.getOrdersInfo();
            Utils.showImg(this, ordersInfo.getImage(), ivSetImage);
            tvSetName.setText(ordersInfo.getTitle());
            tvSetProperties.setText(ordersInfo.getPropertyName());
            tvPaymentNumber.setText(String.format("x%s", ordersInfo.getNumber()));
            // Three partition values are handled: CASH+STORE shows both amounts, CASH hides the
            // store amounts and their icons, and STORE hides the cash amounts. Any other value
            // leaves the layout defaults in place.
            String partition = ordersInfo.getPartition();
            if ("CASH+STORE".equals(partition)) {
                tvPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(ordersInfo.getPrice())));
                tvPaymentVoucher.setText(Utils.double2String(ordersInfo.getStore()));
                // Unit values come from ordersInfo, while totals come from the order's payable
                // cash and store.
                tvTotalCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(order.getPayableCash())));
                tvTotalVoucher.setText(Utils.double2String(order.getPayableStore()));
                tvTotalVoucherIcon.setVisibility(View.VISIBLE);
                tvUnitVouchericon.setVisibility(View.VISIBLE);
                paymentVoucherIcon.setVisibility(View.VISIBLE);
            } else if("CASH".equals(partition)) {
                tvPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(ordersInfo.getPrice())));
                tvTotalCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(order.getPayableCash())));
                tvUnitVoucher.setVisibility(View.GONE);
                tvUnitVouchericon.setVisibility(View.GONE);
                tvTotalVoucher.setVisibility(View.GONE);
                tvPaymentVoucher.setVisibility(View.GONE);
                paymentVoucherIcon.setVisibility(View.GONE);
            } else if("STORE".equals(partition)) {
                tvPaymentVoucher.setText(Utils.double2String(ordersInfo.getStore()));
                tvTotalVoucher.setText(Utils.double2String(order.getPayableStore()));
                tvPaymentCash.setVisibility(View.GONE);
                tvTotalCash.setVisibility(View.GONE);
                paymentVoucherIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // For a new purchase the receipt choice comes from the intent, parsed above.
            if (isNeedReceipt == 1) {
                tvReceiptCheck.setText(getString(R.string.icon_word_yes));
                tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_app));
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_checked);
            } else {
                tvReceiptCheck.setText(getString(R.string.icon_word_no));
                tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_gray));
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_uncheck);
            }
            // Same partition handling as the order branch, but prices come from the selected
            // product, and the quantity shown is the intent's count.
            SetMealVO setMealVO = setMealDetails.getGoods();
            Utils.showImg(this, setMealVO.getImage(), ivSetImage);
            tvSetName.setText(setMealVO.getTitle());
            tvSetProperties.setText(product.getSkuValue());
            tvPaymentNumber.setText(String.format("x%s", count));
            String partition = setMealVO.getPartition();
            if ("CASH+STORE".equals(partition)) {
                tvPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(product.getPrice())));
                tvPaymentVoucher.setText(Utils.double2String(product.getStore()));
                tvTotalCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(product.getPrice())));
                tvTotalVoucher.setText(Utils.double2String(product.getStore()));
                tvTotalVoucherIcon.setVisibility(View.VISIBLE);
                tvUnitVouchericon.setVisibility(View.VISIBLE);
                paymentVoucherIcon.setVisibility(View.VISIBLE);
            } else if("CASH".equals(partition)) {
                tvPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(product.getPrice())));
                tvTotalCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(product.getPrice())));
                tvUnitVoucher.setVisibility(View.GONE);
                tvUnitVouchericon.setVisibility(View.GONE);
                tvTotalVoucher.setVisibility(View.GONE);
                tvPaymentVoucher.setVisibility(View.GONE);
                paymentVoucherIcon.setVisibility(View.GONE);
            } else if("STORE".equals(partition)) {
                tvPaymentVoucher.setText(Utils.double2String(product.getStore()));
                tvTotalVoucher.setText(Utils.double2String(product.getStore()));
                tvPaymentCash.setVisibility(View.GONE);
                tvTotalCash.setVisibility(View.GONE);
                paymentVoucherIcon.setVisibility(View.VISIBLE);
            }
        }
        // The receipt mark is display-only on this screen.
        confirmpayTvReceiptCheck.setEnabled(false);
        // The bottom bar always shows the order's payable cash and store, whichever branch filled
        // the upper views.
        activityConfirmorderTvActualPay.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(order.getPayableCash())));
        activityConfirmorderTvTotalNeedVoucherPay.setText(Utils.double2String(order.getPayableStore()));
        // Both requests are asynchronous and their replies can arrive in either order, since each
        // updates separate views through mHandler.
        getUserAmount();
        getPaidAmount(null, null);
    }

    /**
     * 获取账户余额（代金券、现金）
     */
    public void getUserAmount() {
        // Balance reply arrives in mHandler and is shown by setUserAmount.
        UserBussniess.getAccountInfo(this, mHandler);
    }

    /**
     * 预检测支付金额，现金、优惠券、第三方
     */
    public void getPaidAmount(String byIdCardCode, String couponId) {
        // Null arguments request the calculation without an id-card code or coupon; order must
        // already be set because its id is read here.
        IpcBussniess.ipcCalculatePaidAmount(this, mHandler, byIdCardCode, couponId, order.getId());
    }


    /**
     * Hides the label, unit-price, number and small-scale rows and relabels the submit button for
     * this confirm-payment flow.
     */
    private void initViews() {
        llLabelsItem.setVisibility(View.GONE);
        llUnitPriceItem.setVisibility(View.GONE);
        llNumberItem.setVisibility(View.GONE);
        llSmallScaleItem.setVisibility(View.GONE);
        activityConfirmorderTvSubmitOrder.setText(R.string.confirm_pay);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and resolves every @BindView field and the @OnClick
        // method below.
        ButterKnife.bind(this);
    }

    /**
     * One click handler covers the submit button and the three payment-method rows.
     */
    @OnClick({ R.id.activity_confirmorder_tv_submit_order, R.id.confirmpay_rl_alipay, R.id.confirmpay_rv_card_payment, R.id.confirmpay_rv_weixin })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_confirmorder_tv_submit_order:
                // Clicks before the fee calculation succeeds are ignored, since both payment paths
                // read amounts from feeDetail.
                if (feeDetail == null) break;
                feeDetail.getThirdPay();
                // compareTo returning 1 means thirdPay is above zero, so part of the amount must
                // go through a third-party method; payTypes 1 to 3 all go to thirdPayComplete,
                // which branches on payType again.
                if (feeDetail.getThirdPay().compareTo(new BigDecimal(0)) == 1) {
                    //如果第三方支付金额大于0
                    if (payType == 0) {
                        //未选择支付方式
                        Toast(R.string.confirm_order_select_payment);
                    } else if (1 == payType) {//支付宝支付
                        thirdPayComplete();
                    } else if (2 == payType) {//微信支付
                        thirdPayComplete();
                    } else if (3 == payType) {//银联支付
                        thirdPayComplete();
                    }
                } else {//无需第三方支付，余额支付
                    // A zero or negative third-party share means balance and vouchers cover the
                    // order.
                    walletPay();
                }
                break;
            case R.id.confirmpay_rl_alipay://阿里支付
                // Each method row sets payType and shows its own mark as checked and the other two
                // as unchecked, so exactly one mark is checked after any pick; the choice lasts
                // until another row is tapped.
                payType = 1;
                confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_checked);
                confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_uncheck);
                confirmpayTvCardCheck.setImageResource(R.mipmap.ic_uncheck);
                break;
            case R.id.confirmpay_rv_card_payment://银联支付
                payType = 3;
                confirmpayTvCardCheck.setImageResource(R.mipmap.ic_checked);
                confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_uncheck);
                confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_uncheck);
                break;
            case R.id.confirmpay_rv_weixin://微信支付
                payType = 2;
                confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_checked);
                confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_uncheck);
                confirmpayTvCardCheck.setImageResource(R.mipmap.ic_uncheck);
                break;
        }
    }

    /**
     * 余额支付（现金、代金券）
     */
    public void walletPay() {
        // Sends the string forms of the cash and store parts from feeDetail with the order id; the
        // reply comes back to mHandler and is handled by doPaySuccess.
        IpcBussniess.ipcWalletPay(this, mHandler, String.valueOf(feeDetail.getCostCash()), String.valueOf(feeDetail.getCostStore()), order.getId());
    }

    /**
     * 按所选方式获取第三方支付参数
     */
    public void thirdPayComplete() {
        // Only payType 1 sends a request, passing the three fee parts and the "ALIPAY" channel
        // string. The reply reaches doGetThirdParamsSuccess through mHandler. The other two types
        // only show a toast.
        if (1 == payType) {
            IpcBussniess.getThirdPayParams(this, mHandler, String.valueOf(feeDetail.getCostCash()), String.valueOf(feeDetail.getCostStore()), String.valueOf(feeDetail.getThirdPay()), "ALIPAY", order.getId());
        } else if (2 == payType) {
            Toast("微信支付暂未开通");
        } else {
            Toast("银联支付暂未开通");
        }
    }

    private void unionPay(String tn) {
        UPPayAssistEx.startPay(this, null, null, tn, serverMode);
    }

    /**
     * Shows the password pop-up anchored at the bottom centre of layoutContent; only a successful
     * password entry triggers walletPay.
     */
    public void showPayKeyBoard(View view) {
        PopEnterPassword popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IEnterPassWordListener() {
            @Override public void passWordSuccess() {
                walletPay();
            }
        });
        popEnterPassword.showAtLocation(findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override public void setListener() {

    }

    /**
     * Values expected in the "pay_result" extra; onActivityResult compares them ignoring case.
     */
    private final String R_SUCCESS  = "success";
    private final String R_FAIL     = "fail";
    private final String R_CANCEL   = "cancel";
    //银联支付环境模式
    private              String serverMode = "01";

    /**
     * Returns early without feedback when the intent, its extras or the "pay_result" value is
     * missing or empty. Only the three known values lead to a message.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }

        String resultString = bundle.getString("pay_result");

        if (TextUtils.isEmpty(resultString)) {
            return;
        }
        if (resultString.equalsIgnoreCase(R_SUCCESS)) {
            // When "result_data" is present it must be JSON with string fields "sign" and "data";
            // a malformed body or a missing field throws JSONException and is reported as a failed
            // payment.
            if (data.hasExtra("result_data")) {
                String result = bundle.getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");

                    boolean ret = verify(dataOrg, sign, serverMode);
                    if (ret) {
                        LogUtils.e("支付成功！");
                        goPayResultPage();
                    } else {
                        Toast("支付失败！");
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                    Toast("支付失败！");
                }
            } else {
                // Without "result_data" a success value goes straight to the result page with no
                // further check.
                LogUtils.e("支付成功！");
                goPayResultPage();
            }
        } else if (resultString.equalsIgnoreCase(R_FAIL)) {
            LogUtils.e("支付失败！");
            Toast("支付失败！");
        } else if (resultString.equalsIgnoreCase(R_CANCEL)) {
            LogUtils.e("你已取消了本次订单的支付！");
            Toast("你已取消了本次订单的支付！");
        }
    }

    public boolean verify(String data, String sign, String mode) {
        return false;
    }


    /**
     * Inner rather than static so that its callbacks can write to the hour, minute and second
     * views and call Toast on the activity.
     */
    class CountTimer extends CountDownTimer {
        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each part is padded to two digits: h=5 prints "05", m=42 prints "42", and values of 10
         * or more are printed as they are.
         */
        @Override public void onTick(long millisUntilFinished) {
            int h = Utils.millis2Hour(millisUntilFinished);
            int m = Utils.millis2Minute(millisUntilFinished);
            int s = Utils.millis2Second(millisUntilFinished);

            if (10 <= h) {
                tvHour.setText(String.valueOf(h));
            } else {
                tvHour.setText(String.format(Locale.getDefault(), "0%d", h));
            }
            if (10 <= m) {
                tvMinute.setText(String.valueOf(m));
            } else {
                tvMinute.setText(String.format(Locale.getDefault(), "0%d", m));
            }

            if (10 <= s) {
                tvSecond.setText(String.valueOf(s));
            } else {
                tvSecond.setText(String.format(Locale.getDefault(), "0%d", s));
            }
        }

        @Override public void onFinish() {
            // Called once when the time runs out; it only shows a toast and does not change the
            // order or close the screen.
            Toast("订单取消");
        }
    }
}
