/*
 * Binds each order to an order-card row showing shop name, status label, item count, cash and
 * voucher totals, a status time, up to two action buttons and a nested goods list. convert gets
 * the labels from getOrderStatus as a map keyed "status", "optionOne", "optionTwo" and "time",
 * then uses the status number to choose which buttons appear. The buttons are only registered as
 * child-click views, so whoever sets this adapter's item-child listener decides what they do.
 * Tapping the row or a goods item opens OrderPendingEvaDetailsActivity with the order id.
 */
package com.caltatro.tuanle.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitEvaOrderAdapter extends BaseQuickAdapter<TOrders, BaseViewHolder> {

    public WaitEvaOrderAdapter(List<TOrders> data) {
        super(R.layout.item_order_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final TOrders item) {
        MerchantVO merchant = item.getMerchant();
        final Map<String, String> orderStatus = getOrderStatus(item);
        // The cash total adds the delivery fee to the payable cash before formatting, so 10.00
        // plus 2.50 shows as 12.50 after the currency icon and a space. A null time becomes an
        // empty string, and any other time gets a leading space.
        baseViewHolder.setText(R.id.item_order_merchant_name, merchant.getName())
                .setText(R.id.item_order_tv_order_status, orderStatus.get("status"))
                .setText(R.id.item_order_tv_goods_num, "共" + item.getTotalNumber() + "件商品")
                .setText(R.id.item_order_order_price_cash, mContext.getString(R.string.common_price_icon) + " " + Utils.double2String(item.getPayableCash().add(item.getDeliveryFee()))) .setText(R.id.item_order_order_price_voucher, Utils.bigDecAdd(item.getPayableCashStore(), item.getPayableStore()))
                .setText(R.id.item_order_order_time, orderStatus.get("time") == null ? "" : " " + orderStatus.get("time"));

        // setGone(id, false) hides a view and true shows it. Status 2 shows no buttons, and
        // statuses 4, 5 and 6 show only the second button, labelled with optionTwo. Every other
        // status shows both buttons with their labels.
        if (2 == item.getStatus()) {
            baseViewHolder.setGone(R.id.item_order_tv_operation_one, false);
            baseViewHolder.setGone(R.id.item_order_tv_operation_two, false);
        } else {
            if (4 == item.getStatus() || 5 == item.getStatus() || 6 == item.getStatus()) {
                baseViewHolder.setText(R.id.item_order_tv_operation_two, orderStatus.get("optionTwo"));
                baseViewHolder.setGone(R.id.item_order_tv_operation_one, false);
                baseViewHolder.setGone(R.id.item_order_tv_operation_two, true);
            } else {
                baseViewHolder.setGone(R.id.item_order_tv_operation_one, true);
                baseViewHolder.setGone(R.id.item_order_tv_operation_two, true);
                baseViewHolder.setText(R.id.item_order_tv_operation_one, orderStatus.get("optionOne"))
                        .setText(R.id.item_order_tv_operation_two, orderStatus.get("optionTwo"));
            }
        }
        // Registering both buttons on every bind sends their taps to the adapter's item-child
        // listener with this row's position.
        baseViewHolder.addOnClickListener(R.id.item_order_tv_operation_one);
        baseViewHolder.addOnClickListener(R.id.item_order_tv_operation_two);

        RecyclerView rcv = baseViewHolder.getView(R.id.item_order_rcv_goods_list);
        // The inner list never scrolls on its own, so its goods lay out inside the row while the
        // outer list does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);
        // A fresh layout manager and goods adapter are made on each bind, so a recycled row never
        // keeps another order's goods.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(item.getOrdersInfoList());
        rcv.setAdapter(orderGoodsAdapter);

        orderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Utils.gotoActivity((Activity) mContext, OrderPendingEvaDetailsActivity.class, false, "orderId", item.getId());
            }
        });

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.gotoActivity((Activity) mContext, OrderPendingEvaDetailsActivity.class, false, "orderId", item.getId());
            }
        });
    }

    /**
     * Both options start as the pending-payment label and "付款". Cases 1 and 2 replace only
     * optionOne, so their optionTwo stays "付款". Any status other than 1, 2 or 3, including 0 or
     * negatives, takes the default branch and uses the receipt time. The time entry is null
     * whenever the chosen getter returns null.
     */
    public Map<String, String> getOrderStatus(TOrders order) {
        int status = order.getStatus();
        String statusStr = "";
        String timeStr = "";
        Map<String, String> resultMap = new HashMap<>();
        String optionOne = mContext.getString(R.string.order_pending_payment);
        String optionTwo = "付款";
        switch (status) {
            case 1:
                statusStr = mContext.getString(R.string.order_pending_payment);
                timeStr = order.getCreateTime();
                optionOne = "取消订单";
                break;
            case 2:
                statusStr = mContext.getString(R.string.order_pending_delivery);
                timeStr = order.getPayTime();
                optionOne = "取消订单";
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_pending_received);
                timeStr = order.getDeliveryTime();
                optionOne = "查看物流";
                optionTwo = "确认收货";
                break;
            default:
                statusStr = mContext.getString(R.string.order_pending_evaluated);
                timeStr = order.getReceiptTime();
                optionOne = "退款申请";
                optionTwo = "评价";
        }
        resultMap.put("status", statusStr);
        resultMap.put("optionOne", optionOne);
        resultMap.put("optionTwo", optionTwo);
        resultMap.put("time", timeStr);
        return resultMap;
    }
}
