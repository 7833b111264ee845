/*
 * Shows one order's details and lets the user act on it according to the order's status.
 * initMember reads the order id from the intent and asks for the details, handing the request
 * helpers the handler built in setHandler. handleMessage routes each reply by its message code to
 * a callback. The details callback stores the order and fills the address, status and goods
 * sections. Button taps and list taps start the follow-up requests (cancel, confirm receipt,
 * refund reasons, refund), whose replies return through the same handler, and an EventBus
 * subscription reloads the screen on events of type 2.
 */
package com.caltatro.tuanle.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.OrderDetailsVO;
import com.caltatro.tuanle.entity.RefundReasonVO;
import com.caltatro.tuanle.entity.RefundStateVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TOrdersInfo;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.shopping.ConfirmPayActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.activity_order_details_icontv_order_status)
    IconFontTextView activityOrderDetailsIcontvOrderStatus;
    @BindView(R.id.activity_order_details_tv_order_status)
    TextView activityOrderDetailsTvOrderStatus;
    @BindView(R.id.activity_order_details_tv_order_status_tip)
    TextView activityOrderDetailsTvOrderStatusTip;
    @BindView(R.id.activity_order_details_tv_operation_one)
    TextView activityOrderDetailsTvOperationOne;
    @BindView(R.id.activity_order_details_tv_operation_two)
    TextView activityOrderDetailsTvOperationTwo;
    @BindView(R.id.activity_order_details_tv_operation_three)
    TextView activityOrderDetailsTvOperationThree;
    @BindView(R.id.activity_order_details_tv_amount_of_payment_cash)
    TextView activityOrderDetailsTvAmountOfPaymentCash;
    @BindView(R.id.activity_order_details_tv_amount_of_payment_voucher)
    TextView activityOrderDetailsTvAmountOfPaymentVoucher;
    @BindView(R.id.activity_order_details_tv_order_payment_time)
    TextView activityOrderDetailsTvOrderPaymentTime;
    @BindView(R.id.activity_order_details_tv_order_delivery_time)
    TextView activityOrderDetailsTvOrderDeliveryTime;
    @BindView(R.id.activity_order_details_tv_order_received_time)
    TextView activityOrderDetailsTvOrderReceivedTime;
    @BindView(R.id.activity_order_details_tv_receiving_name)
    TextView activityOrderDetailsTvReceivingName;
    @BindView(R.id.activity_order_details_tv_receiving_phone)
    TextView activityOrderDetailsTvReceivingPhone;
    @BindView(R.id.activityConfirmorder_tv_receiving_address)
    TextView activityConfirmorderTvReceivingAddress;
    @BindView(R.id.activity_order_details_tv_merchant_name)
    TextView activityOrderDetailsTvMerchantName;
    @BindView(R.id.activity_order_details_rcv_goods)
    RecyclerView activityOrderDetailsRcvGoods;
    @BindView(R.id.activity_order_details_tv_price_cash)
    TextView activityOrderDetailsTvPriceCash;
    @BindView(R.id.activity_order_details_tv_price_voucher)
    TextView activityOrderDetailsTvPriceVoucher;
    @BindView(R.id.activity_order_details_tv_freight)
    TextView activityOrderDetailsTvFreight;
    @BindView(R.id.activity_order_details_tv_order_num)
    TextView activityOrderDetailsTvOrderNum;
    @BindView(R.id.activity_order_details_tv_order_creat_time)
    TextView activityOrderDetailsTvOrderCreatTime;
    @BindView(R.id.activity_order_details_rl_amount_of_payment)
    RelativeLayout activityOrderDetailsRlAmountOfPayment;
    @BindView(R.id.activity_order_details_ll_payment_time)
    LinearLayout activityOrderDetailsLlPaymentTime;
    @BindView(R.id.activity_order_details_ll_delivery_time)
    LinearLayout activityOrderDetailsLlDeliveryTime;
    @BindView(R.id.activity_order_details_ll_received_time)
    LinearLayout activityOrderDetailsLlReceivedTime;
    @BindView(R.id.activity_order_details_ll_daifu)
    LinearLayout activityOrderDetailsLlDaifu;
    @BindView(R.id.activity_order_details_tv_daifu_name)
    TextView activityOrderDetailsTvDaifuName;
    @BindView(R.id.activity_order_details_iv_merchant_logo)
    ImageView activityOrderDetailsIvMerchantLogo;
    @BindView(R.id.activity_order_details_rl_merchant_info)
    RelativeLayout activityOrderDetailsRlMerchantInfo;
    @BindView(R.id.activity_order_details_ll_contact_seller)
    LinearLayout activityOrderDetailsLlContactSeller;
    @BindView(R.id.activity_order_details_ll_tuanle_customer)
    LinearLayout activityOrderDetailsLlTuanleCustomer;
    @BindView(R.id.bottomlayout)
    RelativeLayout bottomLayout;
    /**
     * Goods list adapter; setOrderStatus switches on its per-item refund entry, and setListener
     * hooks up that entry and the item taps.
     */
    private OrderGoodsAdapter adapter;
    /**
     * Handed to every request helper in this class; the replies come back as messages that
     * handleMessage dispatches on msg.what.
     */
    private Handler mHandler;
    /**
     * Chooses which refund request the reason dialog sends: 1 refunds the whole order by orderId,
     * 2 refunds one item by refundOrderInfoId, and the initial 0 makes the dialog callback do
     * nothing.
     */
    private int refundType = 0;
    /**
     * Read from the "orderId" intent extra in initMember and reused for every reload and for the
     * whole-order refund.
     */
    private String orderId;
    /**
     * Id of the item whose refund the user started, stored as a string in setListener just before
     * the reasons are requested.
     */
    private String refundOrderInfoId;
    /**
     * Stays null until a details reply with code 0 arrives; onViewClicked guards against that for
     * every button that reads it.
     */
    private TOrders order;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order_details);
        mTvTitle.setText(R.string.order_order_details);
    }

    @Override
    public void setHandler() {
        // Replies arrive in pairs of codes: the first code of each pair casts msg.obj to a result
        // object, and the next code shows msg.obj as toast text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Details reply: the object is passed on, and only code 0 inside it updates
                    // the screen.
                    case 4020:
                        OrderDetailsVO orderDetailsVO = (OrderDetailsVO) msg.obj;
                        doGetOrderDetailsSuccess(orderDetailsVO);
                        break;
                    case 4021:
                        Toast("" + msg.obj);
                        break;
                    case 30102:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrderSuccess(commonResultStateVO);
                        break;
                    case 30103:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30070:
                        CommonResultStateVO state = (CommonResultStateVO) msg.obj;
                        receiveSuccess(state);
                        break;
                    case 30071:
                        Toast("" + msg.obj);

                        break;
                    case 30080:
                        RefundReasonVO refundReasonVO = (RefundReasonVO) msg.obj;
                        doGetReasonSuccess(refundReasonVO);
                        break;
                    case 30081:
                        Toast("" + msg.obj);
                        break;
                    // Codes 30090 and 30100 both carry a RefundStateVO and share one handler, so
                    // the whole-order and single-item refund replies end the same way.
                    case 30090:
                        RefundStateVO refundStateVO = (RefundStateVO) msg.obj;
                        doRefundOrderSuccess(refundStateVO);
                        break;
                    case 30091:
                        Toast("" + msg.obj);
                        break;
                    case 30100:
                        RefundStateVO orderRefundVO = (RefundStateVO) msg.obj;
                        doRefundOrderSuccess(orderRefundVO);
                        break;
                    case 30101:
                        Toast("" + msg.obj);
                        break;

                }
            }
        };
    }

    /**
     * On code 0 with a positive cancel result, posts an event of type 1, shows a toast and closes
     * the screen. Code 0 with a negative result does nothing at all, and any other code shows the
     * server message.
     */
    private void cancelOrderSuccess(CommonResultStateVO commonResultStateVO) {
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isCancelResult()) {
                EventBus.getDefault().post(new EventBusEntity(1));
                Toast("取消成功");
                finish();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * Same pattern as cancelOrderSuccess but without the event post: a successful refund shows a
     * toast and finishes the activity.
     */
    private void doRefundOrderSuccess(RefundStateVO orderRefundVO) {
        if (orderRefundVO.getCode() == 0) {
            if (orderRefundVO.isRefundResult()) {
                Toast("申请退款成功");
                finish();
            }
        } else {
            Toast(orderRefundVO.getMsg());
        }
    }

    /**
     * Opens the reason dialog even when the reply's code is not 0; in that case the dialog gets
     * the empty list made here instead of server reasons.
     */
    private void doGetReasonSuccess(RefundReasonVO refundReasonVO) {
        List<String> reasons = new ArrayList<>();
        if (refundReasonVO.getCode() == 0) {
            reasons = refundReasonVO.getRefundReason();
        }
        // The callback reads refundType when the user submits, not when the dialog opens. A reason
        // that is blank after trimming is rejected with a toast, and no request is sent.
        MaterialDialogUtils.setApplyRefundInfo(OrderDetailsActivity.this, reasons, new MaterialDialogUtils.IRefundReasonListener() {
            @Override
            public void setRefundReason(String reason) {
                if (refundType == 1) {
                    if (StringUtils.isTrimEmpty(reason)) {
                        Toast("请输入退款理由");
                        return;
                    }
                    //整单退款
                    OrderBussniess.refundOrderRefund(OrderDetailsActivity.this, mHandler, orderId, reason);
                } else if (refundType == 2) {
                    if (StringUtils.isTrimEmpty(reason)) {
                        Toast("请输入退款理由");
                        return;
                    }
                    //商品退款
                    OrderBussniess.refundGoodRefund(OrderDetailsActivity.this, mHandler, refundOrderInfoId, reason);
                }

            }
        });
    }

    /**
     * Unlike cancel and refund, a confirmed receipt keeps the screen open: it posts an event of
     * type 1 and then reloads the details, so the same views are filled again with the new status.
     */
    private void receiveSuccess(CommonResultStateVO state) {
        if (state.getCode() == 0) {
            if (state.isReceiveResult()) {
                EventBus.getDefault().post(new EventBusEntity(1));
                Toast(R.string.order_you_received);
                getOrderDetails();
            }
        } else {
            Toast(state.getMsg());
        }
    }

    /**
     * Fills the three sections in a fixed order, and every setter reads the order field assigned
     * first. A reply with a non-zero code leaves any earlier order and views untouched.
     */
    private void doGetOrderDetailsSuccess(OrderDetailsVO orderDetailsVO) {
        if (orderDetailsVO.getCode() == 0) {
            order = orderDetailsVO.getOrderDetail();
            setAddress();
            setOrderStatus();
            setOrderGoods();
        } else {
            Toast(orderDetailsVO.getMsg());
        }
    }

    @Override
    public void initMember() {
        // Together with the layout manager below returning false from canScrollVertically, this
        // stops the goods list from scrolling by itself.
        Utils.setRecyclerViewScrollingFalse(activityOrderDetailsRcvGoods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityOrderDetailsRcvGoods.setLayoutManager(layoutManager);
        // Starts with an empty list, which setOrderGoods replaces once the details arrive.
        adapter = new OrderGoodsAdapter(new ArrayList<>());
        activityOrderDetailsRcvGoods.setAdapter(adapter);
        // A missing extra gives null, which is passed unchanged to the details request.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetails();
        // Registration comes after the first request is sent; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reacts only to type 2 events, reloading the details. The type 1
     * events that this class posts itself are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusEntity messageEvent) {
        if (messageEvent.getType() == 2) {
            getOrderDetails();
        }
    }

    public void getOrderDetails() {
        Bussniess.getOrderDetails(OrderDetailsActivity.this, mHandler, orderId);
    }

    /**
     * Each branch sets only the views it cares about. Views a branch does not touch keep the
     * visibility from the layout or from an earlier call, and receiveSuccess makes such a later
     * call on this same screen. Fields after the switch are filled for every status.
     */
    public void setOrderStatus() {
        int conditionType = order.getStatus();
        String statusStr = getString(R.string.order_pending_payment);
        String tip = "请您耐心等待！";
        // Example: status 1 hides the paid amount and payment time and shows buttons one and two.
        // Status 3 shows buttons two and three. Status 2 hides all three and the bottom bar. Any
        // other value falls to default.
        switch (conditionType) {
            // The texts set here match onViewClicked: button one cancels and button two pays for
            // status 1.
            case 1:
                //等待支付------------
                statusStr = getString(R.string.order_pending_payment);
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.GONE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.GONE);
                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_payment);
                activityOrderDetailsTvOperationOne.setText("取消订单");
                activityOrderDetailsTvOperationTwo.setText("付款");
                activityOrderDetailsTvOperationOne.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationThree.setVisibility(View.GONE);
                tip = "7天未付款,则该订单自动取消";
                break;
            // Statuses 3 and 2 keep the default tip set above, because neither branch assigns tip.
            case 3:
                //等待收货---------------
                statusStr = "卖家已经发货";
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.VISIBLE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.VISIBLE);
                activityOrderDetailsLlDeliveryTime.setVisibility(View.VISIBLE);
                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_received);
                activityOrderDetailsTvOperationOne.setText("分享有奖");
                activityOrderDetailsTvOperationTwo.setText("确认收货");
                activityOrderDetailsTvOperationThree.setText("查看物流");
                activityOrderDetailsTvOperationOne.setVisibility(View.GONE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                //待发货------------------
                statusStr = "卖家正在安排发货";
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.VISIBLE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.VISIBLE);
                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_delivery);
                activityOrderDetailsTvOperationOne.setText("分享有奖");
                activityOrderDetailsTvOperationOne.setVisibility(View.GONE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.GONE);
                activityOrderDetailsTvOperationThree.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            // Every status other than 1, 2 and 3 lands here, including 4, which onViewClicked
            // treats as completed. The three buttons get texts but are hidden along with the
            // bottom bar.
            default:
                //交易完成--------------
                statusStr = "";
                tip = "订单已完成！";
                // Turns on the adapter's per-item refund entry, which leads to the applyRefund
                // listener in setListener.
                adapter.setShowApply(true);
                activityOrderDetailsTvOrderStatus.setVisibility(View.GONE);
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.VISIBLE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.VISIBLE);
                activityOrderDetailsLlDeliveryTime.setVisibility(View.VISIBLE);
                activityOrderDetailsLlReceivedTime.setVisibility(View.VISIBLE);
                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_received);
                activityOrderDetailsTvOperationOne.setText("分享有奖");
                activityOrderDetailsTvOperationThree.setText("订单退款");
                activityOrderDetailsTvOperationTwo.setText("评价");
                activityOrderDetailsTvOperationOne.setVisibility(View.GONE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.GONE);
                activityOrderDetailsTvOperationThree.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
        }
        activityOrderDetailsTvOrderStatusTip.setText(tip);
        activityOrderDetailsTvOrderStatus.setText(statusStr);
        activityOrderDetailsTvOrderPaymentTime.setText(order.getPayTime());
        activityOrderDetailsTvOrderDeliveryTime.setText(order.getDeliveryTime());
        activityOrderDetailsTvOrderReceivedTime.setText(order.getReceiptTime());
        // The daifu row appears only when the nickname has non-whitespace text; otherwise it is
        // hidden again, so a reload cannot leave an old name showing.
        if (!StringUtils.isTrimEmpty(order.getDaifuNickName())) {
            activityOrderDetailsTvDaifuName.setText(order.getDaifuNickName());
            activityOrderDetailsLlDaifu.setVisibility(View.VISIBLE);
        } else {
            activityOrderDetailsLlDaifu.setVisibility(View.GONE);
        }

        // Paid cash is the account part plus the third-party part added by Utils.bigDecAdd,
        // prefixed with the price icon and a space.
        activityOrderDetailsTvAmountOfPaymentCash.setText(String.format("%s %s", getString(R.string.common_price_icon),
                Utils.bigDecAdd(order.getPaidCashAccount(), order.getPaidCashThird())));
        // The second paid figure adds the two store-related amounts and, unlike the cash line, has
        // no price icon.
        activityOrderDetailsTvAmountOfPaymentVoucher.setText(Utils.bigDecAdd(order.getPaidCashStore(), order.getPaidStore()));
    }

    public void setAddress() {
        activityOrderDetailsTvReceivingName.setText(order.getReceiptUserName());
        activityOrderDetailsTvReceivingPhone.setText(order.getReceiptPhone());
        // The four parts are joined with no separators: province "A", city "B", area "C" and
        // address "D" give "ABCD". String.format writes any null part as "null".
        activityConfirmorderTvReceivingAddress.setText(String.format("%s%s%s%s",
                order.getReceiptProvince(), order.getReceiptCity(), order.getReceiptArea(), order.getReceiptAddress()));
    }

    public void setOrderGoods() {
        // setNewData replaces the adapter's list instead of appending to it, so reloads do not
        // duplicate items.
        adapter.setNewData(order.getOrdersInfoList());
        MerchantVO merchantVO = order.getMerchant();
        // A merchant that ObjectUtils reports as empty, including null, shows an empty name
        // instead of failing.
        activityOrderDetailsTvMerchantName.setText(ObjectUtils.isEmpty(merchantVO) ? "" : merchantVO.getName());
        // Payable cash and freight go through Utils.double2String with the price icon. The payable
        // store amounts are summed with bigDecAdd and shown without the icon.
        activityOrderDetailsTvPriceCash.setText(String.format("%s %s", getString(R.string.common_price_icon),
                Utils.double2String(order.getPayableCash())));
        activityOrderDetailsTvPriceVoucher.setText(Utils.bigDecAdd(order.getPayableCashStore(), order.getPayableStore()));
        activityOrderDetailsTvFreight.setText(String.format("%s %s", getString(R.string.common_price_icon),
                Utils.double2String(order.getDeliveryFee())));
        activityOrderDetailsTvOrderNum.setText(order.getId());
        activityOrderDetailsTvOrderCreatTime.setText(order.getCreateTime());
    }

    @Override
    public void setListener() {
        // Starting a refund for one item sets type 2 and stores that item's id before requesting
        // the reasons; the dialog opens only after the reasons reply arrives.
        adapter.setiGoodsApplyRefundListener(new OrderGoodsAdapter.IGoodsApplyRefundListener() {
            @Override
            public void applyRefund(TOrdersInfo tOrdersInfo) {
                refundType = 2;
                refundOrderInfoId = String.valueOf(tOrdersInfo.getId());
                getRefundReason();
            }
        });
        // Only taps on an item's whole layout are handled. They open the goods detail screen with
        // a map that holds the item's goods id under "goodId".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.order_goods_common_ll_all_layout:
                        TOrdersInfo item = (TOrdersInfo) adapter.getData().get(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("goodId", item.getGoodsId());
                        Utils.gotoActivity(OrderDetailsActivity.this, GoodsDetailsActivity.class, false, "goodInfo", map);
                        break;
                }
            }
        });
    }

    /**
     * Contact taps are let through without an order. Every other tap needs the order loaded and is
     * silently ignored before the first successful load.
     */
    @OnClick({R.id.activity_order_details_tv_operation_one,
            R.id.activity_order_details_tv_operation_two, R.id.activity_order_details_tv_operation_three,
            R.id.activity_order_details_rl_merchant_info, R.id.activity_order_details_ll_contact_seller,
            R.id.activity_order_details_ll_tuanle_customer})
    public void onViewClicked(View view) {
        if (order == null && view.getId() != R.id.activity_order_details_ll_contact_seller
                && view.getId() != R.id.activity_order_details_ll_tuanle_customer) {
            return;
        }
        switch (view.getId()) {
            // With no merchant, ShopHomeActivity still opens, but with an empty merchant id.
            case R.id.activity_order_details_rl_merchant_info:
                MerchantVO merchantVO = order.getMerchant();
                String id = ObjectUtils.isEmpty(merchantVO) ? "" : merchantVO.getId();
                Utils.gotoActivity(this, ShopHomeActivity.class, false, "merchantId", id);
                break;
            // Both contact entries make the same conversationWithWeb call with the same fixed id
            // and key strings.
            case R.id.activity_order_details_ll_contact_seller:
                TuanleUtils.conversationWithWeb(this, "YOUR_APP_ID", "YOUR_APP_KEY");
                break;
            case R.id.activity_order_details_ll_tuanle_customer:
                TuanleUtils.conversationWithWeb(this, "YOUR_APP_ID", "YOUR_APP_KEY");
                break;
            // Only status 1 asks for confirmation and sends a cancel request; any other status
            // shows a short toast.
            case R.id.activity_order_details_tv_operation_one:
                if (order.getStatus() == 1) {
                    MaterialDialogUtils.showCommonDialog(OrderDetailsActivity.this, R.string.warning_cancel_order, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The cancel request uses the dialog's context, and its reply arrives
                            // as code 30102 or 30103 in handleMessage.
                            OrderBussniess.orderCancel(dialog.getContext(), mHandler, order.getId());
                        }
                    });
                } else {
                    //分享有奖
                    ToastUtils.showShort("分享有奖");
                }
                break;
            // Action depends on the status at tap time: 3 confirms receipt after a dialog, 4 opens
            // the evaluation screen, 1 opens payment, and 2 or any other value does nothing.
            // Screens 4 and 1 receive the whole order under the "order" key.
            case R.id.activity_order_details_tv_operation_two:
                int status1 = order.getStatus();
                switch (status1) {
                    case 3:
                        //确认收货---------------
                        MaterialDialogUtils.showCommonDialog(OrderDetailsActivity.this, R.string.order_you_received, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                OrderBussniess.confirmReceive(OrderDetailsActivity.this, mHandler, order.getId());
                            }
                        });
                        break;
                    case 2:
                        break;
                    case 4:
                        //评价---------------
                        Utils.gotoActivity(OrderDetailsActivity.this, OrderEvaluateActivity.class, false, "order", order);
                        break;
                    case 1:
                        //付款---------------
                        Utils.gotoActivity(OrderDetailsActivity.this, ConfirmPayActivity.class, false, "order", order);
                        break;
                }
                break;
            // Status 3 opens logistics with the order's delivery number and an empty first
            // argument. Status 4 starts a whole-order refund, and any other status does nothing.
            case R.id.activity_order_details_tv_operation_three:
                int status2 = order.getStatus();
                switch (status2) {
                    case 3:
                        //查看物流---------------
                        TuanleUtils.goLogistics(this, "", order.getDeliveryNumber());
                        break;
                    case 2:
                        break;
                    case 4:
                        //订单退款
                        refundType = 1;
                        getRefundReason();
                        break;
                }
                break;
        }
    }

    /**
     * Shared by both refund paths; which refund is then sent depends only on refundType at submit
     * time.
     */
    public void getRefundReason() {
        OrderBussniess.getRefundReason(OrderDetailsActivity.this, mHandler);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
