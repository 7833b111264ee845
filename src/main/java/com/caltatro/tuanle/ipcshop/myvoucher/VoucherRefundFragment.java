/*
 * Lists the user's refund applications in a pull-to-refresh view and lets the user cancel one.
 * initMember and onVisibleDo load by calling autoRefresh, whose listener calls getNetData, and the
 * answer arrives later as a Message on mHandler. The handler stops the spinner and the loading
 * indicator, then dispatches on msg.what to fill the list, handle a cancel result or toast an
 * error. setListener registers on the adapter, so initMember must have run first.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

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
import com.caltatro.tuanle.entity.IPCOrderRefund;
import com.caltatro.tuanle.entity.IPCOrderRefundVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VoucherRefundFragment extends BaseFragment {
    /**
     * Both views are assigned by VoucherRefundFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;

    private Handler mHandler;
    /**
     * Stale flag: toRefresh sets it, onVisibleDo reads it and getNetData clears it.
     */
    private boolean isRefresh;
    private String status;

    /**
     * Starts as the empty list handed to the adapter, and each successful load replaces it with
     * the server's list.
     */
    private List<IPCOrderRefund> orderRefunds;

    public VoucherRefundFragment() {
    }

    public VoucherRefundFragment(String status) {
        this.status = status;
    }


    @Override
    public int setRootView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setHandler() {
        // The Handler is created without a Looper, so it runs on the looper of the thread that
        // calls setHandler, and the replies update views on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after unbind has cleared the view fields, hence the null
                // check.
                if(fragmentOrderListSmartrefreshlayout != null) {
                    fragmentOrderListSmartrefreshlayout.finishRefresh();
                }
                // This runs for every reply, so the indicator shown before a cancel request is
                // hidden whether the cancel succeeds or fails.
                finishLoading();
                switch(msg.what) {
                    case 10028:
                        IPCOrderRefundVO ipcOrderRefundVO = (IPCOrderRefundVO) msg.obj;
                        setRefundList(ipcOrderRefundVO);
                        break;
                    case 10037:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrder(commonResultStateVO);
                        break;
                    case 10029:
                        Toast(String.valueOf(msg.obj));
                        Utils.showNoData(adapter, fragmentOrderListRcv);
                        break;
                    case 10038:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    /**
     * The lists reload only when code is 0 and success is true, which drops the cancelled entry.
     * Code 0 without success shows nothing.
     */
    private void cancelOrder(CommonResultStateVO commonResultStateVO) {
        if(commonResultStateVO.getCode() == 0) {
            if(commonResultStateVO.isSuccess()) {
                Toast("已取消申请");
                // as the refund-details screen does: every tab is marked stale and this one reloads
                EventBus.getDefault().post(new EventBusEntity(3));
            }
        }else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * Code 0 replaces the adapter data with the server list and shows the empty-state view when
     * Utils.isListEmpty reports it empty. Any other code toasts the server message and shows the
     * empty-state view.
     */
    private void setRefundList(IPCOrderRefundVO ipcOrderRefundVO) {
        if(ipcOrderRefundVO.getCode() == 0) {
            orderRefunds = ipcOrderRefundVO.getRefunds();
            adapter.setNewData(orderRefunds);
            if(Utils.isListEmpty(orderRefunds)) {
                Utils.showNoData(adapter, fragmentOrderListRcv);
            }
        } else {
            Toast(ipcOrderRefundVO.getMsg());
            Utils.showNoData(adapter, fragmentOrderListRcv);
        }
    }

    VoucherRefundAdapter adapter;

    @Override
    public void initMember() {
        //禁止加载更多
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        orderRefunds = new ArrayList<>();
        //初始化订单列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(linearLayoutManager);
        adapter = new VoucherRefundAdapter(orderRefunds);
        fragmentOrderListRcv.setAdapter(adapter);
        // Triggers the refresh listener, so the first load follows the same path as a
        // pull-to-refresh.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        // Reloads only if toRefresh was called since the last request. Otherwise becoming visible
        // keeps the current list.
        if(isRefresh) {
            fragmentOrderListSmartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void setLayout() {

    }

    /**
     * Loads nothing itself; the reload happens on the next onVisibleDo.
     */
    public void toRefresh(){
        isRefresh = true;
    }

    public void getNetData() {
        IpcBussniess.geOrderRefundList(getContext(), mHandler, Utils.getUserAccount());
        // The flag is cleared as soon as the request is sent, not when it answers, so a failed
        // load does not leave the fragment marked stale.
        isRefresh = false;
    }

    @Override
    public void setListener() {
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read when it is clicked and kept final so the dialog callback can use
                // its id.
                final IPCOrderRefund ipcOrderRefund = (IPCOrderRefund) adapter.getData().get(position);
                MaterialDialogUtils.showCommonDialog(getContext(), R.string.warning_cancel_apply, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The indicator stays up until the next message reaches mHandler, normally
                        // the cancel reply.
                        showLoading();
                        IpcBussniess.cancelApplyRefund(getContext(), mHandler, ipcOrderRefund.getId());
                    }
                });
            }
        });
    }
}
