/*
 * Binds each refund row into the same item layout as the order list. It fills in the refund
 * amounts, the merchant name, the refund status and the creation time, plus a single
 * cancel-application button and a nested goods list holding the row's refund info. Taps on the row
 * or the goods item open the refund details, and a tap on the merchant area opens the merchant's
 * shop. A row without refund info is still fully bound, with an empty goods list.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.IPCOrderRefund;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoucherRefundAdapter extends BaseQuickAdapter<IPCOrderRefund, BaseViewHolder> {
    public VoucherRefundAdapter(List<IPCOrderRefund> data) {
        super(R.layout.item_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IPCOrderRefund item) {
        IPCOrderRefund.RefundInfoBean refundInfoBean = item.getRefundInfo();
        // A row without refund info still binds its amounts, status and listeners, with an empty
        // goods list.
        boolean hasRefundInfo = !ObjectUtils.isEmpty(refundInfoBean);
        ImageView merchantLogo = helper.getView(R.id.item_order_merchant_logo);

        // The amounts shown are the refunded cash and the refunded stored value.
        helper
                .setVisible(R.id.item_order_tv_goods_num, false)
                .setText(R.id.item_order_item_all_price, "小计")
                .setText(R.id.item_order_order_price_cash, String.format(Locale.getDefault(), "¥ %s", Utils.double2String(item.getBackMoney())))
                .setText(R.id.item_order_order_price_voucher, String.format(Locale.getDefault(), "%s", Utils.double2String(item.getBackStore())));
        IPCOrderRefund.MerchantBean merchantBean = item.getMerchant();
        if (ObjectUtils.isEmpty(merchantBean)) {
            // Without a merchant bean, the name comes from the refund info, or is empty when that
            // is missing too.
            helper.setText(R.id.item_order_merchant_name, hasRefundInfo ? refundInfoBean.getMerchantName() : "");
        } else {
            helper.setText(R.id.item_order_merchant_name, merchantBean.getName());
        }
        helper.setText(R.id.item_order_tv_order_status, getOrderStatus(item.getStatus()));
        helper.setText(R.id.item_order_order_time, " " + item.getCreateTime());
        // Only the first button is routed to the host's child-click listener; the second is hidden
        // on every bind.
        helper
                .setText(R.id.item_order_tv_operation_one, R.string.cancel_apply)
                .addOnClickListener(R.id.item_order_tv_operation_one);

        TextView operationOne = helper.getView(R.id.item_order_tv_operation_one);
        TextView operationTwo = helper.getView(R.id.item_order_tv_operation_two);
        operationTwo.setVisibility(View.GONE);
        // Visibility is set in both branches so a reused row does not keep a hidden button. Status
        // 3 hides the cancel button.
        if (3 == item.getStatus()) {
            operationOne.setVisibility(View.GONE);
        } else {
            operationOne.setVisibility(View.VISIBLE);
        }

        RecyclerView rcvGoodsList = helper.getView(R.id.item_order_rcv_goods_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvGoodsList.setLayoutManager(layoutManager);
        // The list holds the refund info when present, and otherwise stays empty.
        List<IPCOrderRefund.RefundInfoBean> refundInfoList = new ArrayList<>();
        if (hasRefundInfo) {
            refundInfoList.add(refundInfoBean);
        }
        VouhcerRefundSetMealAdapter adapter = new VouhcerRefundSetMealAdapter(refundInfoList);
        rcvGoodsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.gotoActivity((Activity) mContext, IPCOrderRefundDetailsActivity.class, false, "orderId", item.getId());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity((Activity) mContext, IPCOrderRefundDetailsActivity.class, false, "orderId", item.getId());
            }
        });
        helper.getView(R.id.item_order_merchant_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant id comes straight from the item, so this tap works even when the
                // merchant bean is empty.
                Utils.gotoActivity((Activity) mContext, IPCShopHomeActivity.class, false, "merchantId", item.getMerchantId());
            }
        });
    }

    /**
     * Statuses 1 to 3 map to fixed labels, and any other value keeps the pending-payment string
     * resource. A null status throws NullPointerException when the switch unboxes it.
     */
    public String getOrderStatus(Integer status) {
        String statusStr = mContext.getString(R.string.order_pending_payment);
        switch (status) {
            case 1:
                statusStr = "已提交";
                break;
            case 2:
                statusStr = "已审核";
                break;
            case 3:
                statusStr = "已退款";
                break;
        }
        return statusStr;
    }
}
