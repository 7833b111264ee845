/*
 * Shows the user's refund and after-sale requests in a pull-to-refresh list and lets a pending
 * request be cancelled. A refresh calls Bussniess.getRefundList and is started on every onResume
 * or by pulling. Replies come back as Handler messages whose what code picks the branch: 4010 and
 * 4011 for the list, 30106 and 30107 for a cancel. A successful cancel triggers another refresh,
 * so the list is reloaded from the server rather than edited locally. setListener uses
 * refundAdapter, which initMember creates, and every request passes mHandler, which setHandler
 * creates.
 */
package com.caltatro.tuanle.order;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundActivity extends BaseActivity{
    /**
     * Both views are assigned by OrderRefundActivity_ViewBinding from the fragment_order_list
     * layout, so they are null until binding has run.
     */
    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;
    private Handler mHandler;
    private List<TOrders> ordersList;
    RefundAdapter refundAdapter;
    @Override
    public void setLayout() {
        // The screen reuses the order-list layout, which is why its view ids carry the
        // fragment_order_list prefix.
        setTitle(R.string.order_refund_after_sale);
        setContentView(R.layout.fragment_order_list);
    }

    @Override
    public void setHandler() {
        // Every network reply for this screen arrives here. Both getNetData and the cancel request
        // pass mHandler, so it must exist before either one runs.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs for every message, success or failure, so the refresh indicator stops once
                // any reply comes back.
                Utils.finishRefreshAndLoadMore(fragmentOrderListSmartrefreshlayout);
                switch (msg.what) {
                    // refund list loaded
                    case 4010:
                        // msg.obj is cast without a check, so the sender of code 4010 must attach
                        // a RefundListResultVO.
                        RefundListResultVO refundListResultm = (RefundListResultVO) msg.obj;
                        setOrderList(refundListResultm);
                        break;
                    // refund list failed
                    case 4011:
                        // String concatenation turns any obj, including null, into text for the
                        // toast.
                        Toast("" + msg.obj);
                        Utils.showNoData(refundAdapter,fragmentOrderListRcv);
                        break;
                    // refund cancel succeeded
                    case 30106:
                        CommonResultStateVO stateVO = (CommonResultStateVO) msg.obj;
                        // The request reached the server, but a nonzero code means it was refused.
                        // The server's message is shown and no refresh happens.
                        if (stateVO.getCode() != 0) { Toast(stateVO.getMsg()); break; }
                        setRefundCancelSuccess();
                        break;
                    // refund cancel failed
                    case 30107:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }
    /**
     * Reloads the list instead of changing the row in place, so the row shows whatever status the
     * server now reports.
     */
    private void setRefundCancelSuccess(){
        Toast("取消申请成功");
        if (fragmentOrderListSmartrefreshlayout!=null){
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }
    /**
     * A code of 0 means success. Any other code, or an empty or null refund list, ends with the
     * no-data view. setNewData runs before the emptiness check, so an empty result also replaces
     * the rows shown before.
     */
    private void setOrderList(RefundListResultVO refundListResultm) {
        if (refundListResultm.getCode() == 0) {
            List<RefundListResultVO.RefundsBean> refunds = refundListResultm.getRefunds();
            refundAdapter.setNewData(refunds);
            if (ObjectUtils.isEmpty(refunds)||refunds.size()<1){
                Utils.showNoData(refundAdapter,fragmentOrderListRcv);
            }
        }else {
            Utils.showNoData(refundAdapter,fragmentOrderListRcv);
        }
    }

    @Override
    public void initMember() {
        // Load-more is turned off because getRefundList takes only the user account, with no page
        // argument, so one call returns the whole list.
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(linearLayoutManager);
        // Starts empty. Rows arrive through setNewData after the first refresh.
        refundAdapter = new RefundAdapter(new ArrayList<>());
        fragmentOrderListRcv.setAdapter(refundAdapter);
    }

    @Override
    protected void onResume() {
        // autoRefresh starts the refresh animation and fires the OnRefreshListener set in
        // setListener. This means every return to this screen reloads the list.
        super.onResume();
        if (fragmentOrderListSmartrefreshlayout!=null){
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }

    public void getNetData() {
        Bussniess.getRefundList(this, mHandler, Utils.getUserAccount());
    }

    @Override
    public void setListener() {
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNetData();
            }
        });
        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the RefundsBean items
                // passed to setNewData.
                RefundListResultVO.RefundsBean refundsBean = (RefundListResultVO.RefundsBean) adapter.getData().get(position);
                String refundId = refundsBean.getId();
                // RefundAdapter registers only the first operation view as a child click, so that
                // is the only id handled here.
                switch (view.getId()){
                    case R.id.item_order_tv_operation_one:
                        // The cancel request is sent from the dialog's callback, not directly on
                        // the tap. Its result returns through mHandler as code 30106 or 30107.
                        MaterialDialogUtils.showCommonDialog(OrderRefundActivity.this, R.string.warning_cancel_apply, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                OrderBussniess.orderRefundCancel(OrderRefundActivity.this,mHandler,refundId);
                            }
                        });
                        break;
                }
            }
        });
    }
}
