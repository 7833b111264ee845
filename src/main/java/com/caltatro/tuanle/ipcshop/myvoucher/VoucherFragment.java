/*
 * Shows one tab of the voucher-order list for a status code. The status constructor stores the
 * code and an evaluated flag in the arguments, and initMember reads them back, builds a
 * VoucherAdapter over a shared list and starts an auto refresh. The refresh listener calls
 * getNetData, and results return as Handler messages that end the refresh and loading states, then
 * either fill the list, show the empty state or handle a cancel result. Taps on the action buttons
 * either cancel the order after a confirm dialog or open the pay, refund or evaluate screens
 * according to the order status.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.IPCOrdersVO;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.order.IPCConfirmPayActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherFragment extends BaseFragment {
    private VoucherAdapter adapter;
    private List<IPCOrders> ordersList;
    private boolean isRefresh;
    private Handler mHandler;
    Unbinder unbinder;
    /**
     * True only for the already-evaluated tab. That tab asks the server for the pending-evaluation
     * code and then filters the results locally.
     */
    private boolean isEvaluate = false;
    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;

    private String status;

    public VoucherFragment() {
    }

    /**
     * Example: tab "5" becomes status "3" with isEvaluate true, while tab "2" keeps status "2"
     * with isEvaluate false.
     */
    public VoucherFragment(String status) {
        if (VoucherConstant.ORDER_ALREADY_EVALUATED.equals(status)) {
            isEvaluate = true;
            status = VoucherConstant.ORDER_PENDING_EVALUATED;
        } else {
            isEvaluate = false;
        }
        this.status = status;
        // Kept in the arguments too, so a fragment the system re-creates keeps its tab.
        Bundle args = new Bundle();
        args.putString("status", this.status);
        args.putBoolean("isEvaluate", isEvaluate);
        setArguments(args);
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setHandler() {
        // Each message first ends the pull-to-refresh and the loading indicator. Then msg.what
        // selects the handling: 10022 carries an IPCOrdersVO to display, 10023 and 10033 carry
        // text shown as a toast (10023 also shows the empty state), and 10032 carries a
        // CommonResultStateVO.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The view fields are set to null on unbind, so the layout is checked before use.
                if (fragmentOrderListSmartrefreshlayout != null) {
                    fragmentOrderListSmartrefreshlayout.finishRefresh();
                }
                finishLoading();
                switch (msg.what) {
                    case 10022:
                        IPCOrdersVO orderListVO = (IPCOrdersVO) msg.obj;
                        setOrderList(orderListVO);
                        break;
                    case 10023:
                        Toast(String.valueOf(msg.obj));
                        Utils.showNoData(adapter, fragmentOrderListRcv);
                        break;
                    case 10032:
                        CommonResultStateVO resultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrder(resultStateVO);
                        break;
                    case 10033:
                        Toast(String.valueOf(msg.obj));
                }
            }

        };
    }

    private void cancelOrder(CommonResultStateVO resultStateVO) {
        // Code 0 with success shows a toast and reloads the list. Code 0 without success does
        // nothing. A non-zero code shows the server message.
        if (resultStateVO.getCode() == 0) {
            if (resultStateVO.isSuccess()) {
                Toast("订单已取消");
                getNetData();
            }
        } else {
            Toast(resultStateVO.getMsg());
        }
    }

    /**
     * 获取普通订单
     */
    private void setOrderList(IPCOrdersVO ipcOrdersVO) {
        // The list is cleared and refilled in place because the adapter was built over this same
        // instance. The already-evaluated tab keeps only orders with isEvaluate 1, and every other
        // tab keeps only those with isEvaluate 0. Example: on tab "2", an order with isEvaluate 1
        // is dropped.
        if (ipcOrdersVO.getCode() == 0) {
            ordersList.clear();
            if (isEvaluate) {//判断是否是已评价订单
                for (IPCOrders ordersBean : ipcOrdersVO.getOrders()) {
                    if (1 == ordersBean.getIsEvaluate()) {
                        ordersList.add(ordersBean);
                    }
                }
            } else {
                for (IPCOrders ordersBean : ipcOrdersVO.getOrders()) {
                    if (0 == ordersBean.getIsEvaluate()) {
                        ordersList.add(ordersBean);
                    }
                }
            }
            adapter.setNewData(ordersList);
            // An empty list after filtering also shows the empty state, even though the request
            // itself succeeded.
            if (Utils.isListEmpty(ordersList)) {
                Utils.showNoData(adapter, fragmentOrderListRcv);
            }
        } else {
            Toast(ipcOrdersVO.getMsg());
            Utils.showNoData(adapter, fragmentOrderListRcv);
        }
    }

    @Override
    public void initMember() {
        // These values are the ones the status constructor stored in the arguments, and they
        // replace the field values.
        status = getArguments().getString("status");
        isEvaluate = getArguments().getBoolean("isEvaluate");
        // Load-more is off; each refresh reloads the whole list.
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        ordersList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(layoutManager);
        adapter = new VoucherAdapter(ordersList);
        fragmentOrderListRcv.setAdapter(adapter);
        // autoRefresh fires the refresh listener from setListener, which calls getNetData.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
    }

    @Override
    public int setRootView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        // The tab reloads on becoming visible only after toRefresh has set the flag.
        if (isRefresh) {
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }

    public void toRefresh() {
        isRefresh = true;
    }

    public void getNetData() {
        IpcBussniess.getOrderList(getContext(), mHandler, Utils.getUserAccount(), status);
        // The flag is cleared when the request is sent, not when the result comes back.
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

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the filtered ordersList.
                final IPCOrders ordersBean = (IPCOrders) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_order_tv_operation_one:
                        // The cancel runs only after the dialog is confirmed, and its result comes
                        // back to mHandler as 10032 or 10033.
                        MaterialDialogUtils.showCommonDialog(view.getContext(), R.string.warning_cancel_order, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                showLoading();
                                IpcBussniess.cancelOrder(getContext(), mHandler, ordersBean.getId());
                            }
                        });
                        break;
                    case R.id.item_order_tv_operation_two:
                        onTwoClicked(ordersBean);
                        break;
                }
            }
        });
    }

    /**
     * Matches the second button's label from VoucherAdapter. Status 1 opens payment with the order
     * in a map under "order", 2 opens details under "vOrderId" for a refund, and 3 opens
     * evaluation with the whole order. Other statuses do nothing.
     */
    private void onTwoClicked(IPCOrders ordersBean) {
        switch (ordersBean.getStatus()) {
            case 1:
                Map<String, Object> map = new HashMap<>();
                map.put("order", ordersBean);
                Utils.gotoActivity(getActivity(), IPCConfirmPayActivity.class, false, "confirmOrder", map);
                break;
            case 2:
                gotoRefund(ordersBean);//退款
                break;
            case 3:
                evaluate(ordersBean);//评值
                break;
        }
    }

    private void gotoRefund(IPCOrders ordersBean) {
        Utils.gotoActivity(getActivity(), IPCOrderDetailsActivity.class, false, "vOrderId", ordersBean.getId());
    }

    private void evaluate(IPCOrders ordersBean) {
        Utils.gotoActivity(getActivity(), IPCOrderEvaActivity.class, false, "IPCOrders", ordersBean);
    }

}
