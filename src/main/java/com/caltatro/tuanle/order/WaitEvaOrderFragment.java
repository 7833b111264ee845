/*
 * Shows orders in a pull-to-refresh list and carries out the action buttons on each row. A pull or
 * autoRefresh calls getNetData, which asks OrderBussniess for the orders and has the reply posted
 * to mHandler. The handler stops the refresh animation, then fills or empties the
 * WaitEvaOrderAdapter. toRefresh and onVisibleDo let other code mark the list stale so that it
 * reloads the next time the fragment becomes visible.
 */
package com.caltatro.tuanle.order;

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
import com.caltatro.tuanle.entity.OrderListResultVO;
import com.caltatro.tuanle.entity.TOrders;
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

public class WaitEvaOrderFragment extends BaseFragment {
    /**
     * Both views are assigned by WaitEvaOrderFragment_ViewBinding and must be bound before
     * initMember or setListener use them.
     */
    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;

    WaitEvaOrderAdapter orderAdapter;
    /**
     * Set by toRefresh and cleared by getNetData; while it is true, the next onVisibleDo reloads
     * the list.
     */
    private boolean isRefresh;
    private String refundOrderId;
    private Handler mHandler;
    private String status;

    public WaitEvaOrderFragment() {
    }

    public WaitEvaOrderFragment(int status) {
        this.status = String.valueOf(status);
    }

    @Override
    public int setRootView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setLayout() {

    }


    @Override
    public void setHandler() {
        // Every message, whatever its code, first stops the refresh and load-more animations.
        // Codes other than 30104 and 30105 do nothing more here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Utils.finishRefreshAndLoadMore(fragmentOrderListSmartrefreshlayout);
                switch (message.what) {
                    case 30104:
                        OrderListResultVO data = (OrderListResultVO) message.obj;
                        setOrderList(data);
                        break;
                    case 30105:
                        // Empties the list and toasts message.obj; the "" prefix makes a null obj
                        // show as the text null instead of throwing.
                        orderAdapter.setNewData(new ArrayList<TOrders>());
                        Toast("" + message.obj);
                        break;
                    default:
                        break;
                }
            }
        };

    }

    private void setOrderList(OrderListResultVO data) {
        // A result code other than 0 shows an empty list rather than keeping the previous rows.
        if (data.getCode() == 0) {
            List<TOrders> list = data.getOrders();
            orderAdapter.setNewData(list);

        } else {
            orderAdapter.setNewData(new ArrayList<TOrders>());
        }
    }

    @Override
    public void initMember() {
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(layoutManager);
        // The adapter must exist before setListener attaches its child-click listener, so
        // initMember has to run first.
        orderAdapter = new WaitEvaOrderAdapter(new ArrayList<TOrders>());
        fragmentOrderListRcv.setAdapter(orderAdapter);
        Utils.showNoData(orderAdapter, fragmentOrderListRcv);

        // Starts the first load through the refresh listener, so it goes through the same path as
        // a user pull.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        if (isRefresh) {
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }

    public void toRefresh() {
        isRefresh = true;
    }

    public void getNetData() {
        OrderBussniess.getEvaluateOrder(getActivity(), mHandler);
        // The flag is cleared when the request is sent, not when the reply arrives, so a failed
        // load is not retried on the next visibility.
        isRefresh = false;

    }

    @Override
    public void setListener() {
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNetData();
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The action that runs depends on
                // both the button pressed and the order's status.
                final TOrders listInfo = (TOrders) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_order_tv_operation_one:
                        switch (listInfo.getStatus()) {
                            case 1: // 取消订单
                                OrderBussniess.orderCancel(getContext(), mHandler, listInfo.getId());
                                break;
                            case 3: // 查看物流
                                String number = listInfo.getDeliveryNumber();
                                TuanleUtils.goLogistics(getActivity(), "", number);
                                break;
                            case 4: // 退款申请
                                // The order id is kept in refundOrderId while the refund reasons
                                // are requested.
                                refundOrderId = listInfo.getId();
                                getRefundReason();
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.item_order_tv_operation_two:
                        switch (listInfo.getStatus()) {
                            case 1:// 付款
                                Utils.gotoActivity(getActivity(), ConfirmPayActivity.class, false, "order", listInfo);
                                break;
                            case 3: // 确认收货
                                // Receipt is confirmed only after the user accepts the dialog.
                                MaterialDialogUtils.showCommonDialog(getActivity(), R.string.order_you_received, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        OrderBussniess.confirmReceive(getActivity(), mHandler, listInfo.getId());
                                    }
                                });
                                break;
                            case 4: // 评价
                                Utils.gotoActivity(getActivity(), OrderEvaluateActivity.class, false, "order", listInfo);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public void getRefundReason() {
        OrderBussniess.getRefundReason(getActivity(), mHandler);
    }

}
