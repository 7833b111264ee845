/*
 * Binds each TOrders to an order card in a RecyclerView, filling merchant name, status, item
 * count, totals and time, and choosing which of the two operation buttons appear. getOrderStatus
 * turns the order's status code into a status text, two button labels and the matching timestamp,
 * which convert reads back by key. Each card holds a nested, non-scrolling goods list, and tapping
 * the card or a goods child opens a details screen keyed by the order id. The pendEva mode, set
 * through setPendEva before binding, changes the button layout and which details screen opens.
 */
package com.caltatro.tuanle.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseQuickAdapter<TOrders,BaseViewHolder> {


    /**
     * Stays 0 unless set, and only ORDER_PENDING_EVALUATED_NEW (7) changes behaviour. Button
     * visibility reads it at bind time, while the click handlers read it when the tap happens.
     */
    private int pendEva;

    public void setPendEva(int pendEva) {
        this.pendEva = pendEva;
    }

    public OrderAdapter(List<TOrders> data) {
        super(R.layout.item_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TOrders item) {
        MerchantVO merchant = item.getMerchant();
        ImageView imageView = helper.getView(R.id.item_order_merchant_logo);
        Map<String, String> orderStatus = getOrderStatus(item);
        helper.setText(R.id.item_order_merchant_name,merchant==null?"":merchant.getName());
        helper.setText(R.id.item_order_tv_order_status,orderStatus.get("status"));
        helper.setText(R.id.item_order_tv_goods_num,"共"+item.getTotalNumber()+"件商品");
        // The cash line is payable cash plus delivery fee: a payable of 10 with a fee of 2 shows
        // 12, formatted by Utils.double2String, after the price icon.
        helper.setText(R.id.item_order_order_price_cash,mContext.getString(R.string.common_price_icon)+ " "+ Utils.double2String(item.getPayableCash().add(item.getDeliveryFee())));
        helper.setText(R.id.item_order_order_price_voucher,Utils.bigDecAdd(item.getPayableCashStore(),item.getPayableStore()));
        // A missing timestamp gives an empty string; otherwise the time is prefixed with one
        // space.
        helper.setText(R.id.item_order_order_time, orderStatus.get("time")==null?"":" "+ orderStatus.get("time"));
        // In the pending-evaluation mode only the second button's text is set and the first button
        // is hidden, since setGone with false hides a view.
        if(OrderConstant.ORDER_PENDING_EVALUATED_NEW==pendEva){
            helper.setText(R.id.item_order_tv_operation_two,orderStatus.get("optionTwo"));
            helper.setGone(R.id.item_order_tv_operation_one, false);
        }else {
            // Awaiting delivery (2) and statuses 4, 5 and 6 hide both buttons; statuses 1 and 3,
            // and any other code, show both with labels from getOrderStatus.
            if(OrderConstant.ORDER_PENDING_DELIVERY==item.getStatus()){
                helper.setGone(R.id.item_order_tv_operation_one, false);
                helper.setGone(R.id.item_order_tv_operation_two, false);
            }else if(OrderConstant.ORDER_PENDING_EVALUATED==item.getStatus()||OrderConstant.ORDER_REFUND==item.getStatus()||OrderConstant.ORDER_NOT_END==item.getStatus()){
                helper.setGone(R.id.item_order_tv_operation_two, false);
                helper.setGone(R.id.item_order_tv_operation_one, false);
            }else{
                helper.setGone(R.id.item_order_tv_operation_one, true);
                helper.setGone(R.id.item_order_tv_operation_two, true);
                helper.setText(R.id.item_order_tv_operation_one,orderStatus.get("optionOne"));
                helper.setText(R.id.item_order_tv_operation_two,orderStatus.get("optionTwo"));
            }
        }
        // Registering both buttons sends their taps to the item-child click listener that the
        // adapter's owner sets.
        helper.addOnClickListener(R.id.item_order_tv_operation_one);
        helper.addOnClickListener(R.id.item_order_tv_operation_two);

        RecyclerView goodsList = helper.getView(R.id.item_order_rcv_goods_list);
        // the goods list does not scroll on its own inside the order item
        LinearLayoutManager lm = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(lm);
        // A fresh layout manager and goods adapter are built on every bind, so a recycled card
        // never keeps the previous order's goods.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(item.getOrdersInfoList());
        goodsList.setAdapter(adapter);

        // Taps on goods children and on the whole card open the same screen. mContext is cast to
        // Activity, so the adapter needs an Activity context.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(OrderConstant.ORDER_PENDING_EVALUATED_NEW==pendEva){
                    Utils.gotoActivity((Activity) mContext, OrderPendingEvaDetailsActivity.class, false, "orderId", item.getId());
                }else {
                    Utils.gotoActivity((Activity) mContext, OrderDetailsActivity.class, false, "orderId", item.getId());
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(OrderConstant.ORDER_PENDING_EVALUATED_NEW==pendEva){
                    Utils.gotoActivity((Activity) mContext, OrderPendingEvaDetailsActivity.class, false, "orderId", item.getId());
                }else {
                    Utils.gotoActivity((Activity) mContext, OrderDetailsActivity.class, false, "orderId", item.getId());
                }
            }
        });
    }

    /**
     * Returns the keys status, optionOne, optionTwo and time; time is null when the order lacks
     * that timestamp. The defaults are the pending-payment labels, which status 1 keeps.
     */
    public Map<String, String> getOrderStatus(TOrders order) {
        int status = order.getStatus();
        Map<String, String> statusData = new HashMap<>();
        String orderStatus = mContext.getString(R.string.order_pending_payment);
        String operationOne = "取消订单";
        String operationTwo = "付款";
        String orderDate = null;
        switch (status) {
            case OrderConstant.ORDER_PENDING_PAYMENT:
                orderStatus = mContext.getString(R.string.order_pending_payment);
                orderDate = order.getCreateTime();
                break;
            case OrderConstant.ORDER_PENDING_DELIVERY:
                orderStatus = mContext.getString(R.string.order_pending_delivery);
                orderDate = order.getPayTime();
                break;
            case OrderConstant.ORDER_PENDING_RECEIVED:
                orderStatus = mContext.getString(R.string.order_pending_received);
                operationOne = "查看物流";
                operationTwo = "确认收货";
                orderDate = order.getDeliveryTime();
                break;
            // Every other code, including 4 to 7 and unknown values, counts as received: status 5,
            // for example, yields the received text and getReceiptTime().
            default:
                orderStatus = mContext.getString(R.string.already_received);
                orderDate = order.getReceiptTime();
                operationOne = "退款申请";
                operationTwo = "评价";
                break;
        }
        statusData.put("status", orderStatus);
        statusData.put("optionOne", operationOne);
        statusData.put("optionTwo", operationTwo);
        statusData.put("time", orderDate);
        return statusData;
    }

}
