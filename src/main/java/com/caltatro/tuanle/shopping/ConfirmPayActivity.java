/*
 * Runs the order payment screen. initMember reads the order from the launching intent, then
 * requests the user's balances and the merchant's enabled payment channels. When the balances
 * arrive, it requests the split of the order price into cash, voucher and third-party parts. Every
 * request is given mHandler, and handleMessage routes each reply by its what code to a method that
 * fills views or starts the next step. The tapped channel is kept in payType; the confirm button
 * reads it together with feeDetail to choose a wallet payment, a request for Alipay or WeChat
 * parameters, or a hand-off to ReplacePayActivity. Payment outcomes come back through SDK
 * listeners, the Handler or onActivityResult, and lead to PayResultActivity or the order list.
 */
package com.caltatro.tuanle.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.azalea365.shop.wxapi.WXPay;
import com.azalea365.shop.wxapi.WeiXinPay;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.alipay.AliPayUtils;
import com.caltatro.tuanle.alipay.PayResult;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.entity.MerchantPaymentVO;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.PayParamsVO;
import com.caltatro.tuanle.entity.PayResultVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.entity.WeChatPayParamVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.order.OrderFragmentActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.universal.PayUrlActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPayActivity extends BaseActivity {

    @BindView(R.id.confirmpay_tv_account_balance_Cash)
    TextView confirmPayAccountBalanceCash;
    @BindView(R.id.confirmpay_tv_account_balance_voucher)
    TextView confirmPayAccountBalanceVoucher;
    @BindView(R.id.confirmpay_tv_account_balance_voucher_icon)
    TextView confirmPayAccountBalanceVoucherIcon;
    @BindView(R.id.activity_confirpay_tv_actual_pay)
    TextView activityConfirpayTvActualPay;
    @BindView(R.id.activity_confirpay_tv_total_need_voucher_pay)
    TextView activityConfirpayTvTotalNeedVoucherPay;
    @BindView(R.id.activity_confirpay_tv_voucher_icon)
    TextView activityConfirpayTvVoucherIcon;
    @BindView(R.id.confirmpay_tv_alipay_check)
    ImageView confirmpayTvAlipayCheck;
    @BindView(R.id.confirmpay_tv_weixin_check)
    ImageView confirmpayTvWeixinCheck;
    @BindView(R.id.confirmpay_tv_card_check)
    ImageView confirmpayTvCardCheck;
    @BindView(R.id.activity_confirpay_tv_confirm_pay)
    TextView activityConfirpayTvConfirmPay;
    @BindView(R.id.confirmpay_tv_alipay_icon)
    TextView confirmpayTvAlipayIcon;
    @BindView(R.id.confirmpay_tv_weixin_icon)
    TextView confirmpayTvWeixinIcon;
    @BindView(R.id.confirmpay_tv_card_icon)
    TextView confirmpayTvCardIcon;
    @BindView(R.id.confirmpay_rl_alipay)
    RelativeLayout confirmpayRlAlipay;
    @BindView(R.id.confirmpay_rv_weixin)
    RelativeLayout confirmpayRvWeixin;
    @BindView(R.id.confirmpay_rv_card_payment)
    RelativeLayout confirmpayRvCardPayment;
    @BindView(R.id.confirmpay_tv_weixin_friend_check)
    ImageView confirmpayTvWeixinFriendCheck;
    @BindView(R.id.confirmpay_rv_weixin_friend)
    RelativeLayout confirmpayRvWeixinFriend;
    @BindView(R.id.confirmpay_rl_third_pay)
    RelativeLayout confirmpayRlThirdPay;
    @BindView(R.id.confirmpay_ll_payment_way)
    LinearLayout confirmpayLlPaymentWay;


    @BindView(R.id.confirmpay_tv_account_of_payment_Cash)
    TextView confirmPayAccountOfPaymentCash;
    @BindView(R.id.confirmpay_tv_account_of_payment_voucher)
    TextView confirmPayAccountOfPaymentVoucher;
    @BindView(R.id.confirmpay_tv_extra_payment_Cash)
    TextView confirmPayExtraPaymentCash;
    @BindView(R.id.rl_all_layout)
    RelativeLayout rlAllLayout;
    @BindView(R.id.confirmpay_tv_account_of_payment_voucher_icon)
    TextView confirmPayAccountOfPaymentVoucherIcon;
    /**
     * Built in setHandler and handed to every server request and to AliPayUtils, so it must exist
     * before initMember sends the first request.
     */
    private Handler mHandler;
    //0=未选择 1=支付宝支付 2=微信支付 3=银联支付 4=微信好友代付
    int payType = 0;
    /**
     * Read from the intent in initMember. Its id and merchant id go into every server request, and
     * the whole object is passed on to the result and friend-pay screens.
     */
    TOrders mOrder;

    /**
     * Set only by doCalculatePaidAmountSuccess; the confirm handler reads thirdPay, costCash and
     * costStore from it, so it must be filled before the confirm button is used.
     */
    PayAmountVO.FeeDetailBean feeDetail;

    /**
     * Comes only from the param map; when it is absent, the confirm handler builds one from the
     * order's Alipay and WeChat images.
     */
    private GoodsDetailsVO goodsDetailsVO;
    /**
     * Only forwarded in the map given to ReplacePayActivity.
     */
    List<TProduct> productList;
    /**
     * The three words the UnionPay control puts in the pay_result extra; onActivityResult compares
     * them without regard to case.
     */
    private final String R_SUCCESS = "success";
    private final String R_FAIL = "fail";
    private final String R_CANCEL = "cancel";
    /**
     * Passed both to UPPayAssistEx.startPay and to verify, so the payment call and the signature
     * check use the same mode.
     */
    private String serverMode = "01";



    /**
     * Sets the layout and restyles the title bar views held by BaseActivity.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_pay);
        mTvTitle.setText(R.string.confirm_pay);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked; any code that touches those fields
        // depends on this call having run.
        ButterKnife.bind(this);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        // finishLoading is called for every message before the switch, so any reply, success or
        // error, ends the loading state begun in initMember.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finishLoading();
                // Success codes cast obj to their value object and pass it on; the paired error
                // codes (121, 30031, 30061, 30113) only show obj as text.
                switch (msg.what) {
                    // The balance reply goes to setUserAmount, which then asks for the payment
                    // split.
                    case 120:
                        UserAmountVO userAmountVO = (UserAmountVO) msg.obj;
                        setUserAmount(userAmountVO);
                        break;
                    case 121:
                        Toast("" + msg.obj);
                        break;
                    case 30030:
                        PayAmountVO payAmountVO = (PayAmountVO) msg.obj;
                        doCalculatePaidAmountSuccess(payAmountVO);
                        break;
                    case 30031:
                        Toast("" + msg.obj);
                        break;
                    // Both 30060 and 30110 carry a PayResultVO and share doPaySuccess.
                    case 30060:
                        PayResultVO payResultVO = (PayResultVO) msg.obj;
                        doPaySuccess(payResultVO);
                        break;
                    case 30061:
                        Toast("" + msg.obj);
                        break;
                    case 30110:
                        PayResultVO payResultVO1 = (PayResultVO) msg.obj;
                        doPaySuccess(payResultVO1);
                        break;
                    case 30112:
                        PayParamsVO payParamsVO = (PayParamsVO) msg.obj;
                        doGetThirdParamsSuccess(payParamsVO);
                        break;
                    case 30113:
                        Toast("" + msg.obj);
                        break;
                    // 支付宝 SDK 支付结果回调
                    case 1: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Only status 9000 opens the result page; every other status just
                            // shows a failure toast and leaves the user here to try again.
                            goPayResultPage();
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败,正在处理中或支付取消
                            Toast.makeText(ConfirmPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 2200:
                        MerchantPaymentVO merchantPaymentVO = (MerchantPaymentVO) msg.obj;
                        doGetMerchantPaymentSuccess(merchantPaymentVO);
                        break;
                    case 30120:
                        PayParamsVO payAliVO = (PayParamsVO) msg.obj;
                        doGetAliPayParamsSuccess(payAliVO);
                        break;
                    case 30130:
                        WeChatPayParamVO weChatPayParamVO = (WeChatPayParamVO) msg.obj;
                        doGetWechatParamsSuccess(weChatPayParamVO);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Turns the merchant's channel list into visible rows. The provider in each entry maps to a
     * payWay number, and payWay together with paymentType picks which rows to show. Rows are only
     * ever made visible here, never hidden, so duplicate entries change nothing and rows not named
     * keep their layout visibility. A null or empty list, or a non-zero code, leaves every row
     * untouched.
     */
    private void doGetMerchantPaymentSuccess(MerchantPaymentVO vo) {
        if (vo.getCode() == 0) {
            List<MerchantPaymentVO.DataBean> data = vo.getData();
            if (data != null && data.size() > 0) {
                for (MerchantPaymentVO.DataBean entity : data) {
                    // This local shadows the payType field, so reading the merchant list never
                    // changes the selected channel.
                    final String payType = entity.getPayType(); //支付提供商
                    final String paymentType = entity.getPaymentType();
                    // Stays -1 for an unknown provider, which reaches the default branch and is
                    // decided by paymentType alone.
                    int payWay = -1;
                    switch (payType) {
                        case "WECHAT":
                            payWay = 3;
                            break;
                        case "CNMOBIPAY":
                            payWay = 2;
                            break;
                        case "ALIPAY":
                            payWay = 4;
                            break;
                        case "HUIJU":
                            payWay = 1;
                            break;
                        case "HUIFU":
                            payWay = 0;
                            break;
                        default:
                            break;
                    }
                    // Example: provider HUIJU with paymentType ALIPAY gives payWay 1 and shows
                    // only the Alipay row; provider WECHAT gives 3 and shows both WeChat rows
                    // whatever paymentType says.
                    switch (payWay) {
                        case 0:
                        case 1:
                            if ("WECHAT".equals(paymentType)) {
                                confirmpayRvWeixin.setVisibility(View.VISIBLE);
                            } else if ("ALIPAY".equals(paymentType)) {
                                confirmpayRlAlipay.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            if ("ALIPAY".equals(paymentType)) {
                                confirmpayRlAlipay.setVisibility(View.VISIBLE);
                            } else if ("WECHAT".equals(paymentType)) {
                                confirmpayRvWeixin.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            confirmpayRvWeixin.setVisibility(View.VISIBLE);
                            confirmpayRvWeixinFriend.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            confirmpayRlAlipay.setVisibility(View.VISIBLE);
                            break;
                        default:
                            if ("WECHAT".equals(paymentType)) {
                                confirmpayRvWeixin.setVisibility(View.VISIBLE);
                            } else if ("ALIPAY".equals(paymentType)) {
                                confirmpayRlAlipay.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * On code 0 opens PayUrlActivity with the returned QR code as detailUrl, then shows a
     * one-button dialog. Its button clears back to MainFragmentActivity and opens the order list
     * at page 1. The dialog is not tied to any payment callback.
     */
    private void doGetAliPayParamsSuccess(PayParamsVO vo) {
        if (vo.getCode() == 0) {
            Utils.gotoActivity(ConfirmPayActivity.this, PayUrlActivity.class, false, "detailUrl", vo.getQrCode());
            // getTopActivity picks the activity in front after the launch, so the dialog is
            // attached to it rather than to this screen.
            MaterialDialogUtils.showNOneBtnDialog(ActivityUtils.getTopActivity(), R.string.pay_info_tip, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    ActivityUtils.finishOtherActivities(MainFragmentActivity.class);
                    Utils.gotoActivity(ActivityUtils.getTopActivity(), OrderFragmentActivity.class, false, "page", 1);
                }
            });
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * A blank or empty partnerid selects the mini-program route with the returned g_id and path;
     * otherwise the app payment is started with the returned signed fields.
     */
    private void doGetWechatParamsSuccess(WeChatPayParamVO vo) {
        if (vo.getCode() == 0) {
            WeChatPayParamVO.PayParam payParam = vo.getPayParam();
            if (StringUtils.isTrimEmpty(payParam.getPartnerid())) {
                wxAppletPay("YOUR_WECHAT_APP_ID",payParam.getG_id(),payParam.getPath());
            } else {
                // On success a dialog leads to the order list after clearing back to
                // MainFragmentActivity; error and cancel only show a toast and keep the user on
                // this screen.
                WeiXinPay.getInstance(ConfirmPayActivity.this).startWXPay(payParam.getAppid(), payParam.getPartnerid(), payParam.getPrepayid(), payParam.getNoncestr(), payParam.getTimestamp(), payParam.getSign(), new WeiXinPay.JPayListener() {
                    @Override
                    public void onPaySuccess() {
                        MaterialDialogUtils.showNOneBtnDialog(ConfirmPayActivity.this, R.string.pay_success_tip, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                ActivityUtils.finishOtherActivities(MainFragmentActivity.class);
                                Utils.gotoActivity(ConfirmPayActivity.this, OrderFragmentActivity.class, false, "page", 1);
                            }
                        });
                    }

                    @Override
                    public void onPayError(int error_code, String msg) {
                        Toast("支付失败");
                    }

                    @Override
                    public void onPayCancel() {
                        Toast("取消支付");
                    }
                });
            }
        } else {
            Toast(vo.getMsg());
        }
    }
    /**
     * Starts a WeChat mini-program payment. Success is handled exactly as for app payment; error
     * code 1 shows the message from the SDK, and any other code shows a generic failure text.
     */
    public void wxAppletPay(String mAppid,String id,String path) {
        WeiXinPay.getInstance(ConfirmPayActivity.this).startWXAppletPay(mAppid,id,path,new WeiXinPay.JPayListener() {

            @Override
            public void onPaySuccess() {

                MaterialDialogUtils.showNOneBtnDialog(ConfirmPayActivity.this, R.string.pay_success_tip, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ActivityUtils.finishOtherActivities(MainFragmentActivity.class);
                        Utils.gotoActivity(ConfirmPayActivity.this, OrderFragmentActivity.class, false, "page", 1);
                    }
                });
            }

            @Override
            public void onPayError(int error_code, String msg) {
                if (error_code == 1) {
                    Toast(msg);
                } else {
                    Toast("支付失败");
                }
            }
            @Override
            public void onPayCancel() {
                Toast("取消支付");
            }
        });
    }
    /**
     * Acts on the payType in force when the reply arrives. Type 1 hands the parameter string to
     * AliPayUtils with mHandler, so the Alipay result returns as what 1. Type 2 calls WXPay with
     * the order id. Any other type does nothing after logging.
     */
    private void doGetThirdParamsSuccess(PayParamsVO vo) {
        if (vo.getCode() == 0) {
            LogUtils.e(vo.getPayParam());
            if (payType == 1) {
                AliPayUtils.toALiPay(ConfirmPayActivity.this, vo.getPayParam(), mHandler);
            } else if (payType == 2) {
                WXPay.wxPay(this, mOrder.getId(), "0.01");
            }
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Passes true as the third argument of gotoActivity, unlike doPaySuccess, which passes false.
     */
    private void goPayResultPage() {
        Utils.gotoActivity(this, PayResultActivity.class, true, "order", mOrder);
    }

    /**
     * Shows both balances and then requests the payment split with the same two-decimal strings,
     * so the split is only ever requested after the balance reply succeeds. On a non-zero code the
     * split is never requested and the amount layout stays as the layout defines it.
     */
    private void setUserAmount(UserAmountVO vo) {
        if (vo.getCode() == 0) {
            confirmPayAccountBalanceCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.keep2DecimalDigits(vo.getCash())));
            confirmPayAccountBalanceVoucher.setText(Utils.keep2DecimalDigits(vo.getStore()));
            getPaidAmount(Utils.keep2DecimalDigits(vo.getCash()), Utils.keep2DecimalDigits(vo.getStore()));
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Only a code 0 with a true payResult moves on to the result page; code 0 with false changes
     * nothing and shows no message.
     */
    private void doPaySuccess(PayResultVO vo) {
        if (vo.getCode() == 0) {
            boolean flag = vo.isPayResult();
            if (flag) {
                Utils.gotoActivity(ConfirmPayActivity.this, PayResultActivity.class, false, "order", mOrder);
            }
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Reveals the whole layout only once the split is known, and keeps feeDetail for the confirm
     * button. costCash fills both the cash-part and the actual-pay text.
     */
    private void doCalculatePaidAmountSuccess(PayAmountVO vo) {
        if (vo.getCode() == 0) {
            rlAllLayout.setVisibility(View.VISIBLE);
            feeDetail = vo.getFeeDetail();
            confirmPayAccountOfPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(feeDetail.getCostCash())));
            confirmPayAccountOfPaymentVoucher.setText(Utils.double2String(feeDetail.getCostStore()));
            confirmPayExtraPaymentCash.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(feeDetail.getThirdPay())));
            activityConfirpayTvActualPay.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(feeDetail.getCostCash())));
            activityConfirpayTvTotalNeedVoucherPay.setText(Utils.double2String(feeDetail.getCostStore()));
            // thirdPay at or below zero means the balances cover the order, so the extra-payment
            // row and the channel list are hidden. compareTo ignores scale, so 0.00 gives 0 and
            // hides them, while 5.30 gives 1 and keeps them.
            if (feeDetail.getThirdPay().compareTo(new BigDecimal(0)) == -1 || feeDetail.getThirdPay().compareTo(new
                    BigDecimal(0)) == 0) {
                confirmpayRlThirdPay.setVisibility(View.GONE);
                confirmpayLlPaymentWay.setVisibility(View.GONE);
            }
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Accepts two launch shapes: an order extra, or a param map holding order, goodsDetailsVO and
     * productList. mOrder must end up non-null, because its merchant id is read at the end.
     */
    @Override
    public void initMember() {
        if (getIntent().hasExtra("order")) {
            mOrder = (TOrders) getIntent().getSerializableExtra("order");
        } else if (getIntent().hasExtra("param")) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("param");
            mOrder = (TOrders) map.get("order");
            goodsDetailsVO = (GoodsDetailsVO) map.get("goodsDetailsVO");
            productList = (List<TProduct>) map.get("productList");
        }
        Utils.setALiIcon(this, confirmPayAccountBalanceVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        setPayMentData();
        // Loading starts before the three requests; the Handler ends it on each reply.
        showLoading();
        getUserAmount();
        getMerchantPayment(mOrder.getMerchantId());
    }

    public void getMerchantPayment(String merchantId) {
        Bussniess.getMerchantPayment(this, mHandler, merchantId);
    }

    public void getUserAmount() {
        UserBussniess.getAccountInfo(this, mHandler);
    }

    @Override
    public void setListener() {

    }

    /**
     * Sends the balance strings with the order id; the reply returns as what 30030 or 30031.
     */
    public void getPaidAmount(String cash, String voucher) {
        OrderBussniess.calculatePaidAmount(this, mHandler, cash, voucher, mOrder.getId());
    }

    /**
     * Draws each icon-font glyph with its own colour and size: 20 for the voucher marks, 32 for
     * the channel logos.
     */
    public void setPayMentData() {
        Utils.setALiIcon(this, confirmPayAccountBalanceVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.setALiIcon(this, confirmPayAccountOfPaymentVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
        Utils.setALiIcon(this, confirmpayTvAlipayIcon, R.string.icon_alipay_payment, "#07A0F8", 32);
        Utils.setALiIcon(this, confirmpayTvWeixinIcon, R.string.icon_wechat_payment, "#2AAC38", 32);
        Utils.setALiIcon(this, confirmpayTvCardIcon, R.string.icon_card_payment, "#F5A51E", 32);
        Utils.setALiIcon(this, activityConfirpayTvVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);
    }

    /**
     * Each select method sets payType and shows exactly one check mark among the four rows, so the
     * marks always match the stored channel.
     */
    public void selectAlipay() {
        payType = 1;
        confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_checked);
        confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvCardCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvWeixinFriendCheck.setImageResource(R.mipmap.ic_uncheck);
    }

    public void selectWechat() {
        payType = 2;
        confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_checked);
        confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvCardCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvWeixinFriendCheck.setImageResource(R.mipmap.ic_uncheck);
    }

    /**
     * Friend pay is code 4, apart from WeChat code 2, even though both rows appear for a WECHAT
     * merchant.
     */
    public void selectWechatFriend() {
        payType = 4;
        confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvCardCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvWeixinFriendCheck.setImageResource(R.mipmap.ic_checked);
    }

    public void selectCardPayment() {
        payType = 3;
        confirmpayTvCardCheck.setImageResource(R.mipmap.ic_checked);
        confirmpayTvWeixinCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvAlipayCheck.setImageResource(R.mipmap.ic_uncheck);
        confirmpayTvWeixinFriendCheck.setImageResource(R.mipmap.ic_uncheck);
    }

    @OnClick(value = {R.id.confirmpay_rl_alipay, R.id.confirmpay_rv_weixin, R.id.activity_confirpay_tv_confirm_pay, R
            .id.confirmpay_rv_card_payment, R.id.confirmpay_rv_weixin_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmpay_rl_alipay:
                selectAlipay();
                break;
            case R.id.confirmpay_rv_weixin:
                selectWechat();
                break;
            case R.id.confirmpay_rv_weixin_friend:
                selectWechatFriend();
                break;
            case R.id.confirmpay_rv_card_payment:
                selectCardPayment();
                break;
            case R.id.activity_confirpay_tv_confirm_pay:
                // Without goods details from the launch map, a minimal one is built from the
                // order's Alipay and WeChat images so later steps have one.
                if (goodsDetailsVO == null) {
                    goodsDetailsVO = new GoodsDetailsVO();
                    GoodsDetailsVO.GoodsBean goodsBean = new GoodsDetailsVO.GoodsBean();
                    goodsBean.setAlipayImag(mOrder.getAlipayImag());
                    goodsBean.setWechatImag(mOrder.getWechatImag());
                    goodsDetailsVO.setGoods(goodsBean);
                }
                // compareTo equal to 1 means a positive remainder that needs a third-party
                // channel. Otherwise the balances cover the order and walletPay sends only the
                // cash and voucher parts.
                if (feeDetail.getThirdPay().compareTo(new BigDecimal(0)) == 1) {
                    if (payType == 0) {
                        Toast(R.string.confirm_order_select_payment);
                    } else if (1 == payType) {
                        thirdPayComplete();
                    } else if (2 == payType) {
                        thirdPayComplete();
                    }else if (3 == payType) {
                        thirdPayComplete();
                    } else if (payType == 4){
                        // Friend pay hands productList, order and feeDetail to ReplacePayActivity
                        // under the param key instead of calling the server here.
                        Map<String,Object> map = new HashMap<>();
                        map.put("productList",productList);
                        map.put("order",mOrder);
                        map.put("feeDetail",feeDetail);
                        Utils.gotoActivity(ConfirmPayActivity.this, ReplacePayActivity.class, true, "param", map);
                    }
                } else {
                    OrderBussniess.walletPay(this, mHandler, String.valueOf(feeDetail.getCostCash()),
                            String.valueOf(feeDetail.getCostStore()), mOrder.getId());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sends the cash, voucher and third-party parts with a channel name and the order id. The
     * Handler's 30120 and 30130 branches take the Alipay and WeChat parameter objects. Card
     * payment only shows a toast and sends no request.
     */
    public void thirdPayComplete() {
        if (1 == payType) {
            OrderBussniess.getAliPayParams(this, mHandler, String.valueOf(feeDetail.getCostCash()),
                    String.valueOf(feeDetail.getCostStore()), String.valueOf(feeDetail.getThirdPay()), "ALIPAY",
                    mOrder.getId(), "0");
        } else if (2 == payType) {
            OrderBussniess.getWeChatPayParams(this, mHandler, String.valueOf(feeDetail.getCostCash()),
                    String.valueOf(feeDetail.getCostStore()), String.valueOf(feeDetail.getThirdPay()), "WECHAT",
                    mOrder.getId(), "0");
        } else if (3 == payType) {
            Toast("银联支付暂未开通");
        }
    }

    /**
     * Starts the UnionPay control with the transaction number tn; its outcome returns through
     * onActivityResult in the pay_result extra.
     */
    private void unionPay(String tn) {
        UPPayAssistEx.startPay(this, null, null, tn, serverMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent, missing extras or an empty pay_result ends the method without any
        // message.
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        String result = data.getExtras().getString("pay_result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel
         *	 分别代表支付成功，支付失败，支付取消
         */
        if (result.equalsIgnoreCase(R_SUCCESS)) {// 支付成功
            // When result_data is present, its data and sign fields are read from the JSON and
            // checked by verify with the same serverMode; a JSON error is only logged.
            if (data.hasExtra("result_data")) {
                String resultData = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(resultData);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, serverMode);
                    if (ret) {
                        LogUtils.e("支付成功！");
                        goPayResultPage();
                    } else {
                        LogUtils.e("支付失败！");
                        Toast("支付失败！");
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                }
            }
            LogUtils.e("支付成功！");
            goPayResultPage();
        } else if (result.equalsIgnoreCase(R_FAIL)) {
            LogUtils.e("支付失败！");
            Toast("支付失败！");
        } else if (result.equalsIgnoreCase(R_CANCEL)) {
            LogUtils.e("你已取消了本次订单的支付！");
            Toast("你已取消了本次订单的支付！");
        }
    }

    public boolean verify(String msg, String sign64, String mode) {
        // 验签未实现，始终返回 false
        return false;
    }
}
