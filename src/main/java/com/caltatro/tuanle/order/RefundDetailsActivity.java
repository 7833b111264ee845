/*
 * Shows one refund and the order it came from, and lets the user act on the refund. initMember
 * reads refundId and requests the refund; the reply comes to mHandler, which fills the status,
 * steps and amounts and then requests the order. The order's reply fills the address, merchant,
 * goods, prices and times. Cancelling the refund or sending the express details fires a request,
 * and a successful reply reloads the refund, so the screen is redrawn from the new status. refund
 * and order stay null until their replies arrive, and the click handling checks for that.
 */
package com.caltatro.tuanle.order;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.LogisticsVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.OrderDetailsVO;
import com.caltatro.tuanle.entity.RefundDetailsVO;
import com.caltatro.tuanle.entity.RefundStateVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TRefund;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.HTMLConstants;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.VerticalStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 * <p>Loads the refund by the "refundId" extra, then the order it belongs to (address, merchant,
 * goods and order times). While the merchant has not handled it (status 1) the refund can be
 * cancelled; once the merchant agreed (status 2) the user sends the goods back and enters the
 * express company and number.</p>
 */
public class RefundDetailsActivity extends BaseActivity {
    /**
     * These view fields are only read in this class, never assigned here.
     */
    TextView activityRefundDetailsTvOrderStatus;
    TextView activityRefundDetailsTvOrderStatusTip;
    TextView activityRefundDetailsTvReceivingName;
    TextView activityRefundDetailsTvReceivingPhone;
    TextView activityRefundTvReceivingAddress;
    RelativeLayout activityRefundDetailsRlMerchantInfo;
    ImageView activityRefundDetailsIvMerchantLogo;
    TextView activityRefundDetailsTvMerchantName;
    RecyclerView activityRefundDetailsRcvGoods;
    TextView activityRefundDetailsTvPriceCash;
    TextView activityRefundDetailsTvPriceVoucher;
    TextView activityRefundDetailsTvRetreatingAmountCash;
    TextView activityRefundDetailsTvRetreatingAmountVoucher;
    TextView activityRefundDetailsTvRefundReason;
    LinearLayout rlExpressInfo;
    TextView activityRefundDetailsTvExpressName;
    TextView activityRefundDetailsTvExpressNum;
    TextView activityRefundDetailsTvRefunds;
    VerticalStepView activityRefundDetailsStepView;
    LinearLayout activityRefundDetailsLlContactSeller;
    LinearLayout activityRefundDetailsLlTuanleCustomer;
    TextView activityRefundDetailsTvOrderNum;
    TextView activityRefundDetailsTvOrderCreatTime;
    TextView activityRefundDetailsTvOrderPaymentTime;
    TextView activityRefundDetailsTvOrderDeliveryTime;
    TextView activityRefundDetailsTvOrderReceivedTime;
    TextView activityOrderDetailsTvOperation;
    LinearLayout refundProgress;
    RelativeLayout bottomLayout;
    LinearLayout llRejectReason;
    TextView tvRejectReason;

    /**
     * Created in setHandler; every request in this class passes it, and the replies come back as
     * the message codes switched on there.
     */
    private Handler mHandler;
    private OrderGoodsAdapter adapter;
    /**
     * Read from the "refundId" extra; used for reloading and for the cancel and deliver requests.
     */
    private String refundId;
    /**
     * Null until the first successful load; the operation button is only shown after it.
     */
    private TRefund refund;
    /**
     * Null until the order reply arrives, and that request is only sent after a successful refund
     * reply.
     */
    private TOrders order;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_refund_details);
        mTvTitle.setText("退款详情");
    }

    @Override
    public void setHandler() {
        // Codes come in pairs: the first carries the reply object, the second only an error text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 4030:
                        RefundDetailsVO refundDetailsVO = (RefundDetailsVO) msg.obj;
                        doGetRefundDetailsSuccess(refundDetailsVO);
                        break;
                    case 4031:
                        // String.valueOf keeps a null message object from throwing; the user then
                        // sees "null".
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 4020:
                        OrderDetailsVO orderDetailsVO = (OrderDetailsVO) msg.obj;
                        doGetOrderDetailsSuccess(orderDetailsVO);
                        break;
                    case 4021:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30106:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelRefundSuccess(commonResultStateVO);
                        break;
                    case 30107:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30108:
                        RefundStateVO refundStateVO = (RefundStateVO) msg.obj;
                        deliverSuccess(refundStateVO);
                        break;
                    case 30109:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    @Override
    public void initMember() {
        Utils.setRecyclerViewScrollingFalse(activityRefundDetailsRcvGoods);
        // Vertical scrolling of the goods list is turned off twice: by the helper above and by a
        // manager whose canScrollVertically always returns false.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityRefundDetailsRcvGoods.setLayoutManager(layoutManager);
        // Starts empty; setOrderInfo later replaces the data with the order's goods.
        adapter = new OrderGoodsAdapter(new ArrayList<>());
        activityRefundDetailsRcvGoods.setAdapter(adapter);

        refundId = getIntent().getStringExtra("refundId");
        // Only the refund is requested here; the order request is chained from the refund reply.
        getRefundDetails();
    }

    @Override
    public void setListener() {

    }

    /**
     * Public, and called again after a successful cancel or delivery, so the status, steps and
     * button are redrawn from the server's new state.
     */
    public void getRefundDetails() {
        Bussniess.getRefundDetails(this, mHandler, refundId);
    }

    private void doGetRefundDetailsSuccess(RefundDetailsVO refundDetailsVO) {
        // Code 0 means success. Any other code only shows the reply's msg and leaves the earlier
        // refund and the views as they were.
        if (refundDetailsVO.getCode() == 0) {
            refund = refundDetailsVO.getRefund();
            setRefundStatus();
            setRefundInfo();
            // The address, merchant, goods and order times come from the refunded order.
            Bussniess.getOrderDetails(this, mHandler, refund.getOrdersId());
        } else {
            Toast(refundDetailsVO.getMsg());
        }
    }

    private void doGetOrderDetailsSuccess(OrderDetailsVO orderDetailsVO) {
        if (orderDetailsVO.getCode() == 0) {
            order = orderDetailsVO.getOrderDetail();
            setOrderInfo();
        } else {
            Toast(orderDetailsVO.getMsg());
        }
    }

    /**
     * 1 applied, 2 merchant agreed, 3 goods sent back, 4 merchant received, 5 refunded,
     * 6 merchant rejected, 7 cancelled (OrderConstant.REFUND_*).
     */
    private void setRefundStatus() {
        // A null status is treated as "just applied", so the cancel button still shows.
        int status = refund.getStatus() == null ? OrderConstant.REFUND_USER_APPLY : refund.getStatus();
        // Defaults are the "applied" text, the "waiting for merchant" tip, no operation and step
        // 0; each case overrides only what differs. An unknown status keeps all the defaults, so
        // it shows as applied but with no button.
        String statusStr = getString(R.string.refund_has_been_applied);
        String tip = "等待商家处理";
        String operation = null;
        // Status 3 and status 4 both use step 2. The indicator stays on "goods sent back" after
        // the merchant receives the goods and moves to step 3 only when the refund completes.
        int step = 0;
        switch (status) {
            case OrderConstant.REFUND_USER_APPLY:
                operation = "取消申请";
                break;
            case OrderConstant.REFUND_PASS_THROUGH:
                statusStr = getString(R.string.refund_merchant_pass_through);
                tip = "商家已同意，请寄回商品并填写物流信息";
                operation = "填写物流";
                step = 1;
                break;
            case OrderConstant.REFUND_USER_SHIPPED:
                statusStr = getString(R.string.refund_user_shipped);
                tip = "等待商家收货";
                step = 2;
                break;
            case OrderConstant.REFUND_MERCHANT_RECEIPT:
                statusStr = getString(R.string.refund_merchant_receipt);
                tip = "商家已收货，等待退款";
                step = 2;
                break;
            case OrderConstant.REFUND_COMPLETE:
                statusStr = getString(R.string.refund_complete);
                tip = "退款已退回您的账户";
                step = 3;
                break;
            case OrderConstant.REFUND_MERCHANT_REJECT:
                statusStr = getString(R.string.refund_merchant_peject);
                tip = "商家拒绝了您的退款申请";
                break;
            case OrderConstant.REFUND_CANCELED:
                statusStr = getString(R.string.refund_order_canceled);
                tip = "您已取消退款申请";
                break;
        }
        activityRefundDetailsTvOrderStatus.setText(statusStr);
        activityRefundDetailsTvOrderStatusTip.setText(tip);

        // A rejected or cancelled refund has no progress to show; a rejection shows its reason.
        if (status == OrderConstant.REFUND_MERCHANT_REJECT || status == OrderConstant.REFUND_CANCELED) {
            refundProgress.setVisibility(View.GONE);
        } else {
            refundProgress.setVisibility(View.VISIBLE);
            setStepView(step);
        }
        if (status == OrderConstant.REFUND_MERCHANT_REJECT) {
            tvRejectReason.setText(refund.getMerchantRemark());
            llRejectReason.setVisibility(View.VISIBLE);
        } else {
            llRejectReason.setVisibility(View.GONE);
        }

        // Only statuses 1 and 2 set an operation, so the bottom bar is hidden in every other
        // state.
        if (operation == null) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            activityOrderDetailsTvOperation.setText(operation);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps in display order: applied, merchant agreed, goods sent back, refunded. position is the
     * index of the current one.
     */
    private void setStepView(int position) {
        // The list always has four entries, whatever the status. Each time comes straight from its
        // refund field, even for steps not reached yet.
        List<LogisticsVO> stepItems = new ArrayList<>();
        stepItems.add(new LogisticsVO("退款申请已提交", refund.getCreateTime(), "您的退款申请已成功提交"));
        stepItems.add(new LogisticsVO("商家已同意", refund.getMerchantTime(), "商家已同意退款，请寄回商品"));
        stepItems.add(new LogisticsVO("商品已寄回", refund.getDeliveryTime(), "等待商家收货"));
        stepItems.add(new LogisticsVO("退款成功", refund.getEndTime(), "退款已完成，请在您的账户中查看退款金额"));
        activityRefundDetailsStepView
                .setStepsViewIndicatorComplectingPosition(position)
                .reverseDraw(false)
                .setStepViewTexts(stepItems);
    }

    private void setRefundInfo() {
        // The amount from Utils.double2String follows the price icon and one space.
        activityRefundDetailsTvRetreatingAmountCash.setText(String.format("%s %s",
                getString(R.string.common_price_icon), Utils.double2String(refund.getBackMoney())));
        activityRefundDetailsTvRetreatingAmountVoucher.setText(Utils.double2String(refund.getBackStore()));
        activityRefundDetailsTvRefundReason.setText(refund.getBackReason());
        // The express block only shows once the goods were sent back.
        if (StringUtils.isTrimEmpty(refund.getDeliveryNumber())) {
            rlExpressInfo.setVisibility(View.GONE);
        } else {
            activityRefundDetailsTvExpressName.setText(refund.getDeliveryName());
            activityRefundDetailsTvExpressNum.setText(refund.getDeliveryNumber());
            rlExpressInfo.setVisibility(View.VISIBLE);
        }
    }

    private void setOrderInfo() {
        activityRefundDetailsTvReceivingName.setText(order.getReceiptUserName());
        activityRefundDetailsTvReceivingPhone.setText(order.getReceiptPhone());
        // The four parts are joined with no separator, and a null part prints as "null".
        activityRefundTvReceivingAddress.setText(String.format("%s%s%s%s",
                order.getReceiptProvince(), order.getReceiptCity(), order.getReceiptArea(), order.getReceiptAddress()));

        MerchantVO merchant = order.getMerchant();
        // Without a merchant, the name and logo keep whatever the layout shows.
        if (!ObjectUtils.isEmpty(merchant)) {
            activityRefundDetailsTvMerchantName.setText(merchant.getName());
            Utils.showImg(this, merchant.getLogo(), activityRefundDetailsIvMerchantLogo);
        }
        adapter.setNewData(order.getOrdersInfoList());

        activityRefundDetailsTvPriceCash.setText(String.format("%s %s",
                getString(R.string.common_price_icon), Utils.double2String(order.getPayableCash())));
        // The voucher price is the two store amounts combined by Utils.bigDecAdd.
        activityRefundDetailsTvPriceVoucher.setText(Utils.bigDecAdd(order.getPayableCashStore(), order.getPayableStore()));

        activityRefundDetailsTvOrderNum.setText(order.getId());
        activityRefundDetailsTvOrderCreatTime.setText(order.getCreateTime());
        activityRefundDetailsTvOrderPaymentTime.setText(order.getPayTime());
        activityRefundDetailsTvOrderDeliveryTime.setText(order.getDeliveryTime());
        activityRefundDetailsTvOrderReceivedTime.setText(order.getReceiptTime());
    }

    private void cancelRefundSuccess(CommonResultStateVO commonResultStateVO) {
        if (commonResultStateVO.getCode() == 0) {
            // A code 0 reply whose isIsSuccess is false shows nothing and does not reload.
            if (commonResultStateVO.isIsSuccess()) {
                Toast("取消申请成功");
                getRefundDetails();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    private void deliverSuccess(RefundStateVO refundStateVO) {
        if (refundStateVO.getCode() == 0) {
            // As with cancelling, a code 0 reply with a false result shows nothing and does not
            // reload.
            if (refundStateVO.isDeliverResult()) {
                Toast("物流信息已提交");
                getRefundDetails();
            }
        } else {
            Toast(refundStateVO.getMsg());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_refund_details_rl_merchant_info:
                // order is null until its reply arrives, so a tap before then does nothing.
                if (order != null && !ObjectUtils.isEmpty(order.getMerchant())) {
                    Utils.gotoActivity(this, ShopHomeActivity.class, false, "merchantId", order.getMerchant().getId());
                }
                break;
            case R.id.activity_refund_details_tv_refunds:
                Utils.gotoActivity(this, ProgressWebViewActivity.class, false, "detailUrl", HTMLConstants.REFUND_INSTRUCTION_RULE);
                break;
            case R.id.activity_refund_details_ll_contact_seller:
            case R.id.activity_refund_details_ll_tuanle_customer:
                TuanleUtils.conversationWithWeb(this, "YOUR_APP_ID", "YOUR_APP_KEY");
                break;
            case R.id.activity_order_details_tv_operation:
                // Before the first refund reply there is no status to choose an action by, so the
                // tap is ignored.
                if (refund == null) {
                    break;
                }
                // The null check comes first because comparing a null Integer with an int unboxes
                // it and throws.
                if (refund.getStatus() != null && refund.getStatus() == OrderConstant.REFUND_PASS_THROUGH) {
                    showDeliverDialog();
                } else {
                    // Every other status, null included, asks for confirmation and then cancels
                    // the application by refundId; the reply comes back as 30106 or 30107.
                    MaterialDialogUtils.showCommonDialog(this, R.string.warning_cancel_apply, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            OrderBussniess.orderRefundCancel(RefundDetailsActivity.this, mHandler, refundId);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks for the express company and number of the goods sent back, both required.
     */
    private void showDeliverDialog() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(this);
        etName.setHint("物流公司");
        etName.setSingleLine(true);
        final EditText etNumber = new EditText(this);
        etNumber.setHint("物流单号");
        etNumber.setSingleLine(true);
        // Plain text input, so express numbers containing letters can be typed.
        etNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        content.addView(etName);
        content.addView(etNumber);
        // autoDismiss(false) keeps the dialog open after a button tap, so bad input leaves it up
        // for correction; each button callback dismisses the dialog itself.
        new MaterialDialog.Builder(this)
                .title("填写退货物流")
                .customView(content, false)
                .positiveText("提交")
                .negativeText("取消")
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Both values are trimmed before the check and before sending, so
                        // surrounding spaces are never submitted.
                        String name = etName.getText().toString().trim();
                        String number = etNumber.getText().toString().trim();
                        if (StringUtils.isTrimEmpty(name) || StringUtils.isTrimEmpty(number)) {
                            Toast("请填写物流公司和物流单号");
                            return;
                        }
                        dialog.dismiss();
                        // The reply comes back as 30108 or 30109.
                        OrderBussniess.orderRefundDeliver(RefundDetailsActivity.this, mHandler, name, number, refundId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
