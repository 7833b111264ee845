/*
 * Loads one order by the id passed in the intent, fills the address, status, goods and price
 * views, and offers the actions that fit the order's status: cancel, pay, confirm receipt, view
 * logistics, evaluate, and refund of the whole order or of one item. Each network request is given
 * the activity's Handler, and each result comes back as a Message whose what code selects a
 * success or failure branch. The shared order field is filled only by a successful detail load,
 * and the view fillers and most click branches read it. A refund takes two asynchronous steps: the
 * reason list is fetched and shown in a picker, and the chosen reason is then sent by the request
 * that refundType selects.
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

/**
 * 待评价订单详情页面
 */
public class OrderPendingEvaDetailsActivity extends BaseActivity  {

    @BindView(R.id.activity_order_details_ll_contact_seller)
    LinearLayout activityOrderDetailsLlContactSeller;
    @BindView(R.id.activity_order_details_ll_tuanle_customer)
    LinearLayout activityOrderDetailsLlTuanleCustomer;

    @BindView(R.id.activity_order_details_ll_received_time)
    LinearLayout activityOrderDetailsLlReceivedTime;
    @BindView(R.id.activity_order_details_ll_delivery_time)
    LinearLayout activityOrderDetailsLlDeliveryTime;
    @BindView(R.id.activity_order_details_ll_payment_time)
    LinearLayout activityOrderDetailsLlPaymentTime;
    @BindView(R.id.activity_order_details_tv_order_delivery_time)
    TextView activityOrderDetailsTvOrderDeliveryTime;
    @BindView(R.id.activity_order_details_tv_order_payment_time)
    TextView activityOrderDetailsTvOrderPaymentTime;
    @BindView(R.id.activity_order_details_tv_order_received_time)
    TextView activityOrderDetailsTvOrderReceivedTime;
    @BindView(R.id.activity_order_details_icontv_order_status)
    IconFontTextView activityOrderDetailsIcontvOrderStatus;
    @BindView(R.id.activity_order_details_tv_order_status)
    TextView activityOrderDetailsTvOrderStatus;
    @BindView(R.id.activity_order_details_tv_operation_two)
    TextView activityOrderDetailsTvOperationTwo;
    @BindView(R.id.activity_order_details_tv_operation_three)
    TextView activityOrderDetailsTvOperationThree;
    @BindView(R.id.activity_order_details_tv_operation_one)
    TextView activityOrderDetailsTvOperationOne;
    @BindView(R.id.activity_order_details_bottom_layout)
    RelativeLayout bottomLayout;

    /*收货人地址信息*/
    @BindView(R.id.activity_order_details_tv_receiving_name)
    TextView activityOrderDetailsTvReceivingName;               //收货人姓名
    @BindView(R.id.activity_order_details_tv_receiving_phone)
    TextView activityOrderDetailsTvReceivingPhone;              //收货人电话
    @BindView(R.id.activity_confirmorder_tv_receiving_address)
    TextView activityConfirmorderTvReceivingAddress;            //收货人详细地址

    @BindView(R.id.activity_order_details_icontv_order_status_tip)
    TextView activityOrderDetailsTvOrderStatusTip;             //状态消息提示

    @BindView(R.id.activity_order_details_rl_amount_of_payment)
    RelativeLayout activityOrderDetailsRlAmountOfPayment;      //订单付款金额 layout

    /*店铺信息*/
    @BindView(R.id.activity_order_details_rl_merchant_info)
    RelativeLayout activityOrderDetailsRlMerchantInfo;         //商家信息layout
    @BindView(R.id.activity_order_details_iv_merchant_logo)
    ImageView activityOrderDetailsIvMerchantLogo;              //商家logo
    @BindView(R.id.activity_order_details_tv_merchant_name)
    TextView activityOrderDetailsTvMerchantName;               //商家名称

    @BindView(R.id.activity_order_details_rcv_goods)
    RecyclerView activityOrderDetailsRcvGoods;                  //商品列表

    /*价格信息*/
    @BindView(R.id.activity_order_details_tv_price_cash)
    TextView activityOrderDetailsTvPriceCash;          //订单现金总价
    @BindView(R.id.activity_order_details_tv_amount_of_payment_cash)
    TextView activityOrderDetailsTvAmountOfPaymentCash;        //实际付款金额 现金
    @BindView(R.id.activity_order_details_tv_price_voucher)
    TextView activityOrderDetailsTvPriceVoucher;            //订单代金券总价
    @BindView(R.id.activity_order_details_tv_amount_of_payment_voucher)
    TextView activityOrderDetailsTvAmountOfPaymentVoucher;     //实际付款金额 代金券

    @BindView(R.id.activity_order_details_tv_freight)
    TextView activityOrderDetailsTvFreight;          //运费
    /*下单时间*/
    @BindView(R.id.activity_order_details_tv_order_num)
    TextView activityOrderDetailsTvOrderNum;
    @BindView(R.id.activity_order_details_tv_order_creat_time)
    TextView activityOrderDetailsTvOrderCreatTime;              //创建时间

    /**
     * Goods list adapter. It is created empty in initMember and gets the order's item list on each
     * successful load. It also carries the per-item refund callback that setListener wires up.
     */
    private OrderGoodsAdapter adapter;
    /**
     * The last order loaded with result code 0. It stays null until then, and the view fillers and
     * action buttons read it without their own checks.
     */
    private TOrders order;
    /**
     * Taken from the "orderId" intent extra in initMember. It is reused for every detail reload
     * and for the whole-order refund request.
     */
    private String orderId;
    /**
     * Item id kept as a String from TOrdersInfo.getId() when an item's refund is tapped. The
     * reason dialog's callback reads it later, after the reason list arrives.
     */
    private String refundOrderInfoId;
    /**
     * Read by the refund-reason dialog callback when a reason is picked. While it is still 0,
     * picking a reason sends no request.
     */
    private int refundType = 0;  // 1 订单退款 2 订单商品退款

    /**
     * Handed to every Bussniess and OrderBussniess call as the target for results. The no-argument
     * Handler constructor binds it to the Looper of the thread that creates it.
     */
    private Handler mHandler;

    @Override
    public void setLayout() {
        // The layout is shared with the other order-detail screens. Which controls show is decided
        // later by setOrderStatus. mTvTitle is a BaseActivity member.
        setContentView(R.layout.activity_order_details);
        mTvTitle.setText(R.string.order_order_details);

    }

    @Override
    public void setHandler() {
        // Each request kind pairs a success code, whose obj is cast to a typed result object, with
        // a failure code one higher, whose obj is shown as a toast. For example, 4020 goes to
        // doGetOrderDetailsSuccess and 4021 toasts msg.obj. The string concatenation turns a null
        // obj into the text "null". Codes not listed are ignored.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 4020: {
                        //获取订单详情成功
                        OrderDetailsVO orderDetailsVO = (OrderDetailsVO) msg.obj;
                        doGetOrderDetailsSuccess(orderDetailsVO);
                        break;
                    }
                    case 4021: {
                        Toast(msg.obj + "");
                        break;
                    }
                    case 30070: {
                        //确认收货结果
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        receiveSuccess(commonResultStateVO);
                        break;
                    }
                    case 30071: {
                        Toast(msg.obj + "");
                        break;
                    }
                    case 30080: {
                        //获取退款理由成功
                        RefundReasonVO refundReasonVO = (RefundReasonVO) msg.obj;
                        doGetReasonSuccess(refundReasonVO);
                        break;
                    }
                    case 30081: {
                        Toast(msg.obj + "");
                        break;
                    }
                    case 30090: {
                        //退款结果
                        RefundStateVO refundStateVO = (RefundStateVO) msg.obj;
                        doRefundOrderSuccess(refundStateVO);
                        break;
                    }
                    case 30091: {
                        Toast(msg.obj + "");
                        break;
                    }
                    // 30090 and this code both go to doRefundOrderSuccess, so two result codes
                    // lead to the same toast-and-close outcome.
                    case 30100: {
                        //退款结果
                        RefundStateVO refundStateVO = (RefundStateVO) msg.obj;
                        doRefundOrderSuccess(refundStateVO);
                        break;
                    }
                    case 30101: {
                        Toast(msg.obj + "");
                        break;
                    }
                    case 30102: {
                        //取消订单结果
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrderSuccess(commonResultStateVO);
                        break;
                    }
                    case 30103: {
                        Toast(msg.obj + "");
                        break;
                    }
                }
            }
        };
    }

    /**
     * 取消订单成功
     * @param commonResultStateVO
     */
    private void cancelOrderSuccess(CommonResultStateVO commonResultStateVO) {
        // Only code 0 with a true cancel result closes the screen. Code 0 with false gives no
        // feedback at all, and any other code shows the server's message.
        if (commonResultStateVO.getCode() == 0) {
           if (commonResultStateVO.isCancelResult()) {
               Toast("取消成功");
               finish();
           }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * 申请退款成功与订单商品退款成功
     * @param refundStateVO
     */
    private void doRefundOrderSuccess(RefundStateVO refundStateVO) {
        // Same three outcomes as cancelOrderSuccess. The screen closes only when code is 0 and the
        // refund result is true, so after a successful refund nothing on this page is reloaded.
        if (refundStateVO.getCode() == 0) {
            if (refundStateVO.isRefundResult()) {
                Toast("申请退款成功");
                finish();
            }
        } else {
            Toast(refundStateVO.getMsg());
        }
    }

    /**
     * 获取申请退款理由成功
     * @param refundReasonVO
     */
    private void doGetReasonSuccess(RefundReasonVO refundReasonVO) {
        // The list starts empty so that a failed reason fetch still opens the dialog, just with no
        // reasons. On code 0 it is replaced by the server's list.
        List<String> reasonList = new ArrayList<>();
        if (refundReasonVO.getCode() == 0) {
            reasonList= refundReasonVO.getRefundReason();
        }
        // The picker callback uses refundType, which was set before the fetch. With 1 it sends
        // orderId as a whole-order refund, and with 2 it sends refundOrderInfoId for one item. The
        // result arrives in mHandler and ends in doRefundOrderSuccess.
        MaterialDialogUtils.setApplyRefundInfo(OrderPendingEvaDetailsActivity.this,
                reasonList, new MaterialDialogUtils.IRefundReasonListener() {
                    @Override
                    public void setRefundReason(String reason) {
                        if (refundType == 1) {
                            //订单退款
                            OrderBussniess.refundOrderRefund(OrderPendingEvaDetailsActivity.this, mHandler,
                                    orderId, reason);
                        } else if (refundType == 2) {
                            //商品退款
                            OrderBussniess.refundGoodRefund(OrderPendingEvaDetailsActivity.this, mHandler,
                                    refundOrderInfoId, reason);
                        }
                    }
                });
    }

    /**
     * 确认收货成功
     * @param commonResultStateVO
     */
    private void receiveSuccess(CommonResultStateVO commonResultStateVO) {
        // After a confirmed receipt the details are fetched again instead of changing order
        // locally. The status-dependent layout is then rebuilt from the status the server now
        // reports.
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isReceiveResult()) {
                Toast(R.string.order_you_received);
                getOrderDetails();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }


    /**
     * 获取订单详情成功
     * @param orderDetailsVO
     */
    private void doGetOrderDetailsSuccess(OrderDetailsVO orderDetailsVO) {
        // order is replaced only on code 0. It is null until the first successful load, and the
        // click handlers ignore order actions until then.
        if (orderDetailsVO.getCode() == 0) {
            order = orderDetailsVO.getOrderDetail();
            // All three fillers read the order just assigned. setOrderStatus can switch off the
            // adapter's per-item refund option before setOrderGoods hands the item list to the
            // adapter.
            setAddress();
            setOrderStatus();
            setOrderGoods();
        } else {
            Toast(orderDetailsVO.getMsg());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to views in the current content view.
        // Those fields are null before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initMember() {
        //recycleView禁止滑动
        Utils.setRecyclerViewScrollingFalse(activityOrderDetailsRcvGoods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityOrderDetailsRcvGoods.setLayoutManager(linearLayoutManager);
        // Starts with an empty list. Real items arrive through setNewData after the first
        // successful load.
        adapter = new OrderGoodsAdapter(new ArrayList<>());
        activityOrderDetailsRcvGoods.setAdapter(adapter);

        // If the extra is missing, orderId is null and is still passed to the detail request
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetails();
    }

    /**
     * Used for the first load and again after a confirmed receipt. The reply is handled by the
     * 4020/4021 branches of the handler.
     */
    public void getOrderDetails(){
        //获取订单详情
        Bussniess.getOrderDetails(this, mHandler, orderId);
    }

    /**
     * Statuses 1, 2 and 3 each have a case, and every other value, 4 included, takes the default
     * branch, which sets up the evaluation layout. The two values set before the switch are what
     * statuses 2 and 3 keep as their tip: neither case assigns orderStatusTip, so both show
     * "请您耐心等待！".
     */
    public void setOrderStatus(){
        String orderStatusStr = getString(R.string.order_pending_payment);
        String orderStatusTip = "请您耐心等待！";
        //        1:待支付  2:待发货 3:待收货 4:待评价
        int status = order.getStatus();
        switch (status) {
            case 1: {
                orderStatusStr = getString(R.string.order_pending_payment);
                orderStatusTip = "7天未付款,则该订单自动取消";
                // An unpaid order has no paid amount and no payment time to show, so both rows are
                // hidden.
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.GONE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.GONE);
                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_payment);
                activityOrderDetailsTvOperationOne.setText("取消订单");
                activityOrderDetailsTvOperationTwo.setText("付款");
                activityOrderDetailsTvOperationOne.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationThree.setVisibility(View.GONE);
                break;
            }
            case 2: {
                orderStatusStr = "卖家正在安排发货";
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.VISIBLE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.VISIBLE);

                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_delivery);
                activityOrderDetailsTvOperationOne.setText("分享有奖");
                activityOrderDetailsTvOperationOne.setVisibility(View.GONE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.GONE);
                activityOrderDetailsTvOperationThree.setVisibility(View.GONE);
                // Only this case and the default branch touch bottomLayout. Statuses 1 and 3 leave
                // it as it already was.
                bottomLayout.setVisibility(View.GONE);
                break;
            }
            case 3: {
                orderStatusStr = "卖家已经发货";
                activityOrderDetailsRlAmountOfPayment.setVisibility(View.VISIBLE);
                activityOrderDetailsLlPaymentTime.setVisibility(View.VISIBLE);
                activityOrderDetailsLlDeliveryTime.setVisibility(View.VISIBLE);

                activityOrderDetailsIcontvOrderStatus.setText(R.string.icon_order_pending_received);
                activityOrderDetailsTvOperationOne.setText("分享有奖");
                activityOrderDetailsTvOperationThree.setText("查看物流");
                activityOrderDetailsTvOperationTwo.setText("确认收货");
                activityOrderDetailsTvOperationOne.setVisibility(View.GONE);
                activityOrderDetailsTvOperationTwo.setVisibility(View.VISIBLE);
                activityOrderDetailsTvOperationThree.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Switches off the per-item refund option in the goods adapter. The status text is
                // hidden and all three time rows are shown. Button two is labelled for evaluation
                // and button three for a whole-order refund.
                adapter.setShowApply(false);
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
                activityOrderDetailsTvOperationTwo.setVisibility(View.VISIBLE);
                // The third button gets the "订单退款" label and is shown in this state.
                activityOrderDetailsTvOperationThree.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                // Blanked even though the status view was hidden above, so the shared setText
                // after the switch writes an empty string.
                orderStatusStr = "";
                orderStatusTip = "等待您的评价！";
                break;
            }
        }

        activityOrderDetailsTvOrderStatusTip.setText(orderStatusTip);    //订单状态描述提示
        activityOrderDetailsTvOrderStatus.setText(orderStatusStr);       //订单状态

        // The three times are written for every status. Whether they appear depends only on the
        // row visibility set in the switch.
        activityOrderDetailsTvOrderPaymentTime.setText(order.getPayTime());    //支付完成时间
        activityOrderDetailsTvOrderDeliveryTime.setText(order.getDeliveryTime());  //发货时间
        activityOrderDetailsTvOrderReceivedTime.setText(order.getReceiptTime());   //收货时间
        // The paid cash shown is the account part and the third-party part combined by
        // Utils.bigDecAdd, after the currency icon and a space.
        activityOrderDetailsTvAmountOfPaymentCash.setText(String.format("%s %s",
                getString(R.string.common_price_icon), Utils.bigDecAdd(order.getPaidCashAccount(), order.getPaidCashThird())));
        // The voucher amount combines the store-paid cash part and the store-paid part. Unlike the
        // cash line, it has no currency icon.
        activityOrderDetailsTvAmountOfPaymentVoucher.setText(Utils.bigDecAdd(order.getPaidCashStore(), order.getPaidStore()));
    }

    /**
     * 订单地址相关
     */
    public void setAddress(){
        activityOrderDetailsTvReceivingName.setText(order.getReceiptUserName());         //收货人姓名
        activityOrderDetailsTvReceivingPhone.setText(order.getReceiptPhone());           //收货人手机号
        // The four address parts are joined with no separators, and String.format prints a null
        // part as "null". For example, "P", "C", "A" and "Road 1" become "PCARoad 1".
        activityConfirmorderTvReceivingAddress.setText(String.format("%s%s%s%s",
                order.getReceiptProvince(), order.getReceiptCity(), order.getReceiptArea(), order.getReceiptAddress()));      //收货人地址
    }

    /**
     * 设置订单商品相关
     */
    public void setOrderGoods(){
        //订单商品
        adapter.setNewData(order.getOrdersInfoList());
        // Expects the order to carry a merchant, because its name is read with no null check.
        MerchantVO merchant = order.getMerchant();
        //商家信息
        activityOrderDetailsTvMerchantName.setText(merchant.getName());

        // The payable cash total uses Utils.double2String and the same icon-space prefix as the
        // paid cash line.
        activityOrderDetailsTvPriceCash.setText(String.format("%s %s",
                getString(R.string.common_price_icon),
                Utils.double2String(order.getPayableCash())));       //订单现金总价
        // The payable voucher total combines the two store parts in the same way as the paid
        // voucher line in setOrderStatus.
        activityOrderDetailsTvPriceVoucher.setText(Utils.bigDecAdd(order.getPayableCashStore(), order.getPayableStore()));                 //订单抵用券总价
        activityOrderDetailsTvFreight.setText(String.format("%s %s",
                getString(R.string.common_price_icon), Utils.double2String(order.getDeliveryFee())));  //邮费
        activityOrderDetailsTvOrderNum.setText(order.getId());                 //订单id
        activityOrderDetailsTvOrderCreatTime.setText(order.getCreateTime());   //下单时间
    }

    @Override
    public void setListener() {
        // Tapping refund on an item records refundType 2 and that item's id before fetching
        // reasons. The asynchronous reason dialog depends on both fields being set.
        adapter.setiGoodsApplyRefundListener(new OrderGoodsAdapter.IGoodsApplyRefundListener() {
            @Override
            public void applyRefund(TOrdersInfo info) {
                refundType = 2;
                refundOrderInfoId = String.valueOf(info.getId());
                getRefundReason();
            }
        });
        // Tapping a goods row opens the goods detail screen. Its extra "goodInfo" holds a map with
        // the row's goods id under "goodId".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.order_goods_common_ll_all_layout: {
                        // This adapter is the callback parameter, not the field. position indexes
                        // the list the adapter currently holds.
                        TOrdersInfo info = (TOrdersInfo) adapter.getData().get(position);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("goodId", info.getGoodsId());
                        Utils.gotoActivity(OrderPendingEvaDetailsActivity.this, GoodsDetailsActivity.class, false,
                                "goodInfo", map);
                        break;
                    }
                }

            }
        });
    }

    /**
     * All six controls share one handler. The branch taken for the action buttons depends on both
     * the view id and order.getStatus().
     */
    @OnClick({R.id.activity_order_details_ll_contact_seller, R.id.activity_order_details_ll_tuanle_customer,
            R.id.activity_order_details_rl_merchant_info, R.id.activity_order_details_tv_operation_two,
            R.id.activity_order_details_tv_operation_three, R.id.activity_order_details_tv_operation_one})
    public void onViewClicked(View view) {
        // Until an order has loaded, only the two contact entries respond. Every other branch
        // dereferences order, so they return early here.
        if (order == null && view.getId() != R.id.activity_order_details_ll_contact_seller
                && view.getId() != R.id.activity_order_details_ll_tuanle_customer) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_order_details_ll_contact_seller:
            case R.id.activity_order_details_ll_tuanle_customer:
                // Both contact entries open the same web conversation, and this is the one branch
                // that does not need a loaded order.
                TuanleUtils.conversationWithWeb(this, "YOUR_SITE_ID",
                        "YOUR_APP_KEY");
                break;
            case R.id.activity_order_details_rl_merchant_info:
                //跳转到对应的商家页面
                Utils.gotoActivity(this, ShopHomeActivity.class, false, "merchantId", order.getMerchant().getId());
                break;

            case R.id.activity_order_details_tv_operation_one: {
                // Button one cancels only at status 1, and only after the confirmation dialog. At
                // any other status it just shows a short toast. setOrderStatus hides this button
                // at statuses 2 and 3 and in the default branch.
                if (order.getStatus() == 1) {
                    //取消订单
                    MaterialDialogUtils.showCommonDialog(OrderPendingEvaDetailsActivity.this, R.string.warning_cancel_order,
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //取消订单接口
                                    OrderBussniess.orderCancel(dialog.getContext(), mHandler , order.getId());
                                }
                            });

                } else {
                    //分享有奖
                    ToastUtils.showShort("分享有奖");
                }
                break;
            }
            case R.id.activity_order_details_tv_operation_two: {

                // Button two acts by status: 1 opens payment with the order as the "order" extra,
                // 3 asks for confirmation and then confirms receipt, and 4 opens evaluation. Any
                // other status does nothing.
                int status = order.getStatus();
                switch (status) {
                    case 1: {
                        //付款 跳转到付款界面
                        Utils.gotoActivity(this, ConfirmPayActivity.class, false,"order", order);
                        break;
                    }
                    case 3: {
                        // The confirmation dialog and the later success toast both use the
                        // order_you_received string.
                        MaterialDialogUtils.showCommonDialog(this, R.string.order_you_received, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //确认收货
                                OrderBussniess.confirmReceive(OrderPendingEvaDetailsActivity.this, mHandler,order.getId());
                            }
                        });
                        break;
                    }
                    // Only a status of exactly 4 opens evaluation. setOrderStatus shows the
                    // evaluation label for any status outside 1–3, so at other values the button
                    // has no effect.
                    case 4: {
                        //評價
                        Utils.gotoActivity(this, OrderEvaluateActivity.class, false,"order",order);
                    }
                }
                break;
            }
            case R.id.activity_order_details_tv_operation_three: {
                // Button three acts by status: 3 opens logistics and 4 starts a whole-order
                // refund. It is hidden at statuses 1 and 2.
                int status = order.getStatus();
                switch (status) {

                    case 3: {
                        //查看物流信息
                        //传物流单号 不传logistics_id logistics_id空
                        TuanleUtils.goLogistics(this, "", order.getDeliveryNumber());
                       break;
                    }
                    case 4: {
                        //订单退款
                        refundType = 1;
                        getRefundReason();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Shared by whole-order and per-item refunds, which differ only in the fields set beforehand.
     * The reply opens the reason picker in doGetReasonSuccess.
     */
    public void getRefundReason(){
        OrderBussniess.getRefundReason(this, mHandler);
    }
}
