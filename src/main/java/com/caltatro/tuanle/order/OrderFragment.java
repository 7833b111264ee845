/*
 * Shows one tab of the user's orders and runs the actions offered on each order row. A pull-down
 * refresh calls getNetData, which sends either the evaluate-list request (status 7) or the
 * order-list request for this status. Every reply comes back as a Message to mHandler, which stops
 * the refresh indicator and branches on msg.what to fill the adapter or show a toast. The cancel,
 * receive and refund replies start a new refresh when they succeed. A refund takes two requests in
 * order: getRefundReason fetches the reasons, and the reason picked in the dialog goes to
 * refundOrder, which also uses refundOrderId saved when the button was tapped.
 */
package com.caltatro.tuanle.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.OrderListResultVO;
import com.caltatro.tuanle.entity.RefundReasonVO;
import com.caltatro.tuanle.entity.RefundStateVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.shopping.ConfirmPayActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment  {

    /**
     * The tab's type as text, parsed with Integer.parseInt, so it must hold an integer by the time
     * initMember or getNetData runs.
     */
    private String status;
    /**
     * Leaves status null; initMember then takes it from the "status" argument.
     */
    public OrderFragment() {
    }

    public OrderFragment(int type) {
        this.status = String.valueOf(type);
        // Kept in the arguments too, so a fragment the system re-creates keeps its tab.
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;
    OrderAdapter orderAdapter;
    /**
     * Set by toRefresh, checked by onVisibleDo, and cleared by getNetData.
     */
    private boolean isRefresh;
    private Handler mHandler;
    /**
     * The order whose refund button was tapped last, kept here because the reason fetch and the
     * reason dialog both finish later and refundOrder receives only the reason.
     */
    private String refundOrderId;

    @Override
    public void setLayout() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initMember() {
        // Replaces the field with the argument value, so the parse below works both after the int
        // constructor and after re-creation.
        status = getArguments().getString("status");
        // Load-more is off, so every refresh replaces the whole list rather than appending a page.
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(layoutManager);
        orderAdapter=new OrderAdapter(new ArrayList<TOrders>());
        fragmentOrderListRcv.setAdapter(orderAdapter);
        Utils.showNoData(orderAdapter,fragmentOrderListRcv);
        // 7：待评价
        if (7 == Integer.parseInt(status)){
            orderAdapter.setPendEva(7);
        }

        // The first load goes through the refresh listener set in setListener, which calls
        // getNetData.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        // Only a fragment marked stale by toRefresh reloads when it becomes visible; otherwise it
        // keeps its current list.
        if (isRefresh) {
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }

    public void toRefresh() {
        isRefresh = true;
    }

    public void getNetData() {
        // Tab 7 uses a separate call that takes no account or status; every other tab sends the
        // account, this status and "20".
        if (7 == Integer.parseInt(status)){
            OrderBussniess.getEvaluateOrder(getActivity(), mHandler);
        }else {
            Bussniess.getOrderList(getActivity(), mHandler, Utils.getUserAccount(), status, "20");
        }

        // Cleared when the request is sent, not when the reply arrives.
        isRefresh = false;
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Runs for every reply, including the replies to row actions, so the indicator
                // stops on success and on failure alike.
                Utils.finishRefreshAndLoadMore(fragmentOrderListSmartrefreshlayout);
                // The codes come in pairs: in the first of each pair msg.obj is cast to a result
                // object, and in the second it is only shown as a toast. The pairs are 4000/4001,
                // 30104/30105, 30102/30103, 30070/30071, 30080/30081 and 30100/30101.
                switch (msg.what) {
                    case 4000:
                        OrderListResultVO listResultVO = (OrderListResultVO) msg.obj;
                        setOrderList(listResultVO);
                        break;
                    case 4001:
                        // Empties the list so that orders from an earlier load do not stay on
                        // screen after an error.
                        orderAdapter.setNewData(new ArrayList<TOrders>());
                        Toast(msg.obj + "");
                        break;
                    // 待评价空数据
                    case 30105:
                        orderAdapter.setNewData(new ArrayList<TOrders>());
                        Toast(msg.obj + "");
                        break;
                    case 30104:
                        OrderListResultVO waitResultVO = (OrderListResultVO) msg.obj;
                        setOrderList(waitResultVO);
                        break;
                    case 30102:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrderSuccess(commonResultStateVO);
                        break;
                    case 30103:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30070:
                        CommonResultStateVO commonResultReceive = (CommonResultStateVO) msg.obj;
                        receiveSuccess(commonResultReceive);
                        break;
                    case 30071:
                        Toast(msg.obj + "");
                        break;
                    case 30080:
                        RefundReasonVO reasonVO = (RefundReasonVO) msg.obj;
                        doGetReasonSuccess(reasonVO);
                        break;
                    case 30081:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 30100:
                        RefundStateVO stateVO = (RefundStateVO) msg.obj;
                        doRefundOrderSuccess(stateVO);
                        break;
                    case 30101:
                        Toast(String.valueOf(msg.obj));
                        break;

                }
            }
        };
    }



    /**
     * Toasts and reloads only when code is 0 and the cancel flag is true. For example, code 0 with
     * the flag false does nothing at all, while any other code shows the server's message.
     */
    private void cancelOrderSuccess(CommonResultStateVO commonResultStateVO) {
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isCancelResult()) {
                Toast("取消成功");
                fragmentOrderListSmartrefreshlayout.autoRefresh();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * Same rule as cancelOrderSuccess, applied to the receive flag.
     */
    private void receiveSuccess(CommonResultStateVO commonResultStateVO) {
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isReceiveResult()) {
                Toast(R.string.order_you_received);
                fragmentOrderListSmartrefreshlayout.autoRefresh();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * A nonzero code still opens the dialog, with an empty reason list. The reason the user picks
     * is sent by refundOrder.
     */
    private void doGetReasonSuccess(RefundReasonVO reasonVO) {

        List<String> strRefundReason = new ArrayList<>();
        if (reasonVO.getCode() == 0) {
            strRefundReason = reasonVO.getRefundReason();
        }

        MaterialDialogUtils.setApplyRefundInfo(getActivity(), strRefundReason, new MaterialDialogUtils.IRefundReasonListener() {
            @Override
            public void setRefundReason(String reason) {
                refundOrder(reason);
            }
        });
    }

    /**
     * Same rule as cancelOrderSuccess, applied to the refund flag.
     */
    private void doRefundOrderSuccess(RefundStateVO stateVO) {
        if (stateVO.getCode() == 0) {
            if (stateVO.isRefundResult()) {
                Toast("申请退款成功");
                fragmentOrderListSmartrefreshlayout.autoRefresh();
            }
        } else {
            Toast(stateVO.getMsg());
        }
    }

    /**
     * A nonzero code clears the list instead of keeping the previous orders.
     */
    private void setOrderList(OrderListResultVO listResultVO) {
        if (listResultVO.getCode() == 0) {
            List<TOrders> orderList = listResultVO.getOrders();
            orderAdapter.setNewData(orderList);
        } else {
            orderAdapter.setNewData(new ArrayList<TOrders>());
        }
    }

    @Override
    public void setListener() {
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetData();
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog callbacks below act on the order that was tapped.
                final TOrders orders = (TOrders) adapter.getData().get(position);
                // Each row has two buttons, and what they do depends on the order status: 1 is
                // pending payment, 3 is pending receipt and 4 is received. A tap on an order with
                // any other status does nothing.
                switch (view.getId()) {
                    case R.id.item_order_tv_operation_one:
                        switch (orders.getStatus()) {
                            case 1:
                                // The cancel request is sent only from the dialog's button
                                // callback.
                                MaterialDialogUtils.showCommonDialog(getContext(),
                                        R.string.warning_cancel_order, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                OrderBussniess.orderCancel(getContext(),mHandler, orders.getId());
                                            }
                                        });
                                break;
                            case 3:
                                String lNumber = orders.getDeliveryNumber();
                                TuanleUtils.goLogistics(getActivity(),"",lNumber);
                                break;
                            case 4:
                                // Saved before the reason request, because the refund is sent only
                                // once the reply and the dialog choice have come back.
                                refundOrderId=orders.getId();
                                getRefundReason();
                                break;
                        }
                        break;
                    case R.id.item_order_tv_operation_two:
                        switch (orders.getStatus()) {
                            case 1:
                                // Passes the whole order under the key "order" to the payment
                                // screen.
                                Utils.gotoActivity(getActivity(), ConfirmPayActivity.class, false, "order", orders);
                                break;
                            case 3:
                                // The receipt request is sent only from the dialog's button
                                // callback; mHandler's receive branch then reloads the list.
                                MaterialDialogUtils.showCommonDialog(getActivity(), R.string.order_you_received, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        OrderBussniess.confirmReceive(getActivity(), mHandler, orders.getId());
                                    }
                                });
                                break;
                            case 4:
                                // The evaluate screen receives the order under the same "order"
                                // key.
                                Utils.gotoActivity(getActivity(), OrderEvaluateActivity.class, false, "order", orders);
                                break;
                        }
                        break;
                }
            }
        });
    }

    // 获取售后原因
    public void getRefundReason(){
        // The reply goes to mHandler, and its reason branch opens the reason dialog.
        OrderBussniess.getRefundReason(getActivity(), mHandler);
    }

    // 申请退款
    public void refundOrder(String reason){
        // Sends the refund for refundOrderId, the row tapped last, together with the chosen
        // reason.
        OrderBussniess.refundOrderRefund(getActivity(), mHandler, refundOrderId, reason);
    }

}
