/*
 * Binds each row of the voucher-order list. It fills in the cash and stored-value amounts, the
 * merchant name, the status text and the two action buttons chosen by order status. It also builds
 * a nested one-item goods list and sets click listeners that open the order details or the
 * merchant's shop. A row without order info is blanked and returns early. The action buttons are
 * registered as child clicks, so the host's OnItemChildClickListener decides what they do, while
 * row, goods and merchant taps are handled here.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoucherAdapter extends BaseQuickAdapter<IPCOrders, BaseViewHolder> {
    public VoucherAdapter(List<IPCOrders> data) {
        super(R.layout.item_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IPCOrders item) {
        // The amounts are set before the ordersInfo check, so even a blanked row shows its payable
        // cash and stored value.
        helper
                .setVisible(R.id.item_order_tv_goods_num, false)
                .setText(R.id.item_order_item_all_price, "小计")
                .setText(R.id.item_order_order_price_cash, String.format(Locale.getDefault(), "¥ %s", Utils.double2String(item.getPayableCash())))
                .setText(R.id.item_order_order_price_voucher, String.format(Locale.getDefault(), "%s", Utils.double2String(item.getPayableStore())));
        IPCOrders.OrdersInfoBean ordersInfo = item.getOrdersInfo();
        // With no ordersInfo, the merchant name, status, buttons, goods list and click listeners
        // are cleared for this row.
        if (ordersInfo == null) {
            // Row views are reused for other positions, so everything the full path sets is reset
            // here. Otherwise a previous row's text, goods adapter or click handlers would stay on
            // this row.
            helper
                    .setText(R.id.item_order_merchant_name, "")
                    .setText(R.id.item_order_tv_order_status, "")
                    .setText(R.id.item_order_order_time, "")
                    .setVisible(R.id.item_order_tv_operation_one, false)
                    .setVisible(R.id.item_order_tv_operation_two, false);
            ((RecyclerView) helper.getView(R.id.item_order_rcv_goods_list)).setAdapter(null);
            helper.getView(R.id.item_order_merchant_info).setOnClickListener(null);
            helper.itemView.setOnClickListener(null);
            return;
        }
        ImageView merchantLogo = helper.getView(R.id.item_order_merchant_logo);

        IPCOrders.MerchantBean merchantBean = item.getMerchant();
        // ObjectUtils.isEmpty also covers null, so a missing merchant falls back to the merchant
        // name stored in ordersInfo.
        if (ObjectUtils.isEmpty(merchantBean)) {
            helper.setText(R.id.item_order_merchant_name, ordersInfo.getMerchantName());
        } else {
            helper.setText(R.id.item_order_merchant_name, merchantBean.getName());
        }
        helper.setText(R.id.item_order_tv_order_status, getOrderStatus(item.getStatus(), item.getIsEvaluate()));
        // These taps reach the adapter's OnItemChildClickListener, which the hosting fragment
        // sets, instead of being handled in this class.
        helper
                .addOnClickListener(R.id.item_order_tv_operation_one)
                .addOnClickListener(R.id.item_order_tv_operation_two);
        // Status picks the time shown and the buttons. Status 1 shows the create time with cancel
        // and pay. Status 2 shows the pay time with refund only. Status 3 shows the finish time,
        // with an evaluate button only while isEvaluate is 0. Any other status hides both buttons.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.item_order_order_time, item.getCreateTime());
                helper.setText(R.id.item_order_tv_operation_one, "取消");
                helper.setText(R.id.item_order_tv_operation_two, "付款");
                break;
            case 2:
                helper.setText(R.id.item_order_order_time, item.getPayTime());
                helper.setVisible(R.id.item_order_tv_operation_one, false);
                helper.setText(R.id.item_order_tv_operation_two, "退款");
                break;
            case 3:
                helper.setText(R.id.item_order_order_time, item.getFinishTime());
                helper.setVisible(R.id.item_order_tv_operation_one, false);

                if (item.getIsEvaluate() == 0) {
                    helper.setText(R.id.item_order_tv_operation_two, "评价");
                } else {
                    helper.setVisible(R.id.item_order_tv_operation_two, false);
                }
                break;
            default:
                helper.setVisible(R.id.item_order_tv_operation_one, false);
                helper.setVisible(R.id.item_order_tv_operation_two, false);
        }
        RecyclerView rcvGoodsList = helper.getView(R.id.item_order_rcv_goods_list);
        // Vertical scrolling is turned off so the nested goods list does not take vertical scroll
        // gestures from the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvGoodsList.setLayoutManager(layoutManager);
        // The goods list always holds exactly one element, this order's ordersInfo, and a new
        // adapter is built on every bind.
        List<IPCOrders.OrdersInfoBean> ordersInfoBeanList = new ArrayList<>();
        ordersInfoBeanList.add(ordersInfo);
        VouhcerSetMealAdapter adapter = new VouhcerSetMealAdapter(ordersInfoBeanList);
        rcvGoodsList.setAdapter(adapter);
        // Tapping the goods item opens the same details screen as tapping the row, keyed by
        // "orderId".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.gotoActivity((Activity) mContext, IPCOrderDetailsActivity.class, false, "orderId", item.getId());
            }
        });
        helper.getView(R.id.item_order_merchant_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant is read when the tap happens; if it is null, the tap does nothing.
                IPCOrders.MerchantBean currentMerchant = item.getMerchant();
                if (currentMerchant == null) {
                    return;
                }
                Utils.gotoActivity((Activity) mContext, IPCShopHomeActivity.class, false, "merchantId", currentMerchant.getId());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity((Activity) mContext, IPCOrderDetailsActivity.class, false, "orderId", item.getId());

            }
        });
    }

    /**
     * Maps an order status to display text. The initial pending-payment value is overwritten in
     * every branch, and unknown statuses give an empty string. Both Integer arguments are unboxed,
     * so a null status or a null isEvaluate (for status 3) throws NullPointerException. Example:
     * status 3 with isEvaluate 1 gives the already-evaluated string.
     */
    public String getOrderStatus(Integer status, Integer isEvaluate) {
        String statusStr = mContext.getString(R.string.order_pending_payment);
        switch (status) {
            case 1:
                statusStr = mContext.getString(R.string.order_pending_payment);
                break;
            case 2:
                statusStr = mContext.getString(R.string.voucher_pending_used);
                break;
            case 3:
                if (isEvaluate == 0) {
                    statusStr = mContext.getString(R.string.order_pending_evaluated);
                } else {
                    statusStr = mContext.getString(R.string.order_already_evaluated);
                }
                break;
            default:
                statusStr = "";
        }
        return statusStr;
    }

}
