/*
 * Renders each refund request as a row of item_order_item. A row shows the merchant name, a status
 * text and a time chosen from the status code, the refunded cash and stored amounts, and a nested
 * non-scrolling list of the refunded goods. Tapping the row, or a child click inside the goods
 * list, opens RefundDetailsActivity with the refund's id under the key refundId. The first
 * operation view appears as a cancel option only for status 1. It is registered as a child click,
 * so the hosting activity's OnItemChildClickListener decides what it does.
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
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundAdapter extends BaseQuickAdapter<RefundListResultVO.RefundsBean, BaseViewHolder> {
    /**
     * 退款列表的Adapter
     */
    public RefundAdapter(List<RefundListResultVO.RefundsBean> data) {
        super(R.layout.item_order_item, data);

    }

    /**
     * Called for each row being bound, and rows are recycled, so any view whose visibility depends
     * on the item is set in both branches. A new layout manager, goods adapter and listeners are
     * created on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, RefundListResultVO.RefundsBean item) {
        // merchant is used without a null check below, so each item needs a merchant.
        RefundListResultVO.RefundsBean.MerchantBean merchant = item.getMerchant();
        ImageView logoView = helper.getView(R.id.item_order_merchant_logo);
        Map<String, String> status = getOrderStatus(item);
        //填充数据
        helper.setText(R.id.item_order_merchant_name, merchant.getName());
        helper.setText(R.id.item_order_tv_order_status,status.get("status"));
        helper.setGone(R.id.item_order_tv_goods_num,false);
        helper.setText(R.id.item_order_item_all_price,"实退");
        helper.setText(R.id.item_order_order_price_cash, mContext.getString(R.string.common_price_icon)+" "+item.getBackMoney());
        helper.setText(R.id.item_order_order_price_voucher, " "+item.getBackStore());
        // For an unknown status, getOrderStatus returns an empty time, which still shows as a
        // single space. Only a null time from the bean's getter shows nothing.
        helper.setText(R.id.item_order_order_time, status.get("time")==null?"":" "+status.get("time"));
            // Only status 1 gets the cancel option; for example, status 2 hides the view. The else
            // branch matters because a recycled row may still show the view from an earlier
            // status-1 item.
            if (1 == item.getStatus()){
                helper.setText(R.id.item_order_tv_operation_one,"取消申请");
                helper.setGone(R.id.item_order_tv_operation_one,true);
            }else {
                helper.setGone(R.id.item_order_tv_operation_one,false);
            }
            helper.setGone(R.id.item_order_tv_operation_two,false);
        RecyclerView rcvGoodsList = helper.getView(R.id.item_order_rcv_goods_list);
        // Vertical scrolling is disabled, so the goods list does not scroll on its own inside the
        // outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvGoodsList.setLayoutManager(linearLayoutManager);
        List<RefundListResultVO.RefundsBean.RefundInfosBean> refundInfos = item.getRefundInfos();
        RefundGoodsAdapter refundGoodsAdapter=new RefundGoodsAdapter(refundInfos);
        rcvGoodsList.setAdapter(refundGoodsAdapter);
        // A child click in the goods list and a tap on the row both open the same details screen,
        // keyed by this refund's id.
        refundGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.gotoActivity((Activity) mContext, RefundDetailsActivity.class,false,
                        "refundId",item.getId());
            }
        });
        //商品项的点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.gotoActivity((Activity) mContext, RefundDetailsActivity.class,false,
                        "refundId",item.getId());
            }
        });
        //条目的一个点击事件
        helper.addOnClickListener(R.id.item_order_tv_operation_one);
    }

    /**
     * 获取订单状态
     */
    public Map<String, String> getOrderStatus(RefundListResultVO.RefundsBean refundsBean){
        // Builds a map with the keys status and time. It pairs each status code with its display
        // text and the time recorded for that stage. Codes 2 and 6 both read merchantTime, and
        // codes 1 and 7 both read createTime. A code outside 1 to 7 keeps the applied text and an
        // empty time.
        Map<String, String> status = new HashMap<>();
        String currentStatus = mContext.getString(R.string.refund_has_been_applied);
        String time = "";
        switch (refundsBean.getStatus()){
            case 1:
                currentStatus = mContext.getString(R.string.refund_has_been_applied);
                time = refundsBean.getCreateTime();
                break;
            case 2:
                currentStatus = mContext.getString(R.string.refund_merchant_pass_through);
                time = refundsBean.getMerchantTime();
                break;
            case 3:
                currentStatus = mContext.getString(R.string.refund_user_shipped);
                time = refundsBean.getDeliveryTime();
                break;
            case 4:
                currentStatus = mContext.getString(R.string.refund_merchant_receipt);
                time = refundsBean.getReceiveTime();
                break;
            case 5:
                currentStatus = mContext.getString(R.string.refund_complete);
                time = refundsBean.getEndTime();
                break;
            case 6:
                currentStatus = mContext.getString(R.string.refund_merchant_peject);
                time = refundsBean.getMerchantTime();
                break;
            case 7:
                currentStatus = mContext.getString(R.string.refund_order_canceled);
                time = refundsBean.getCreateTime();
                break;
        }
        // Both keys are always present, so callers can read status and time without checking,
        // though time may still be null if the bean's getter returns null.
        status.put("status",currentStatus);
        status.put("time",time);
        return status;
    }
}
