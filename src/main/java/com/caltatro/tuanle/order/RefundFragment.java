/*
 * Shows the current user's refund list in a pull-to-refresh RecyclerView. initMember builds the
 * list and its adapter and then asks Bussniess.getRefundList for data, passing mHandler. The reply
 * comes back as a Message on that handler, which stops the refresh animation and then either fills
 * the adapter or shows the no-data state. Pulling down repeats the same request, and load-more is
 * turned off.
 */
package com.caltatro.tuanle.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/售后---逻辑
 */
public class RefundFragment extends BaseFragment {

    @BindView(R.id.fragment_order_list_rcv)
    RecyclerView fragmentOrderListRcv;
    @BindView(R.id.fragment_order_list_smartrefreshlayout)
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;
    /**
     * This is passed into every request, so setHandler must run before getNetData.
     */
    private Handler mHandler;
    private String status;
    RefundAdapter refundAdapter;
    private List<TOrders> ordersList;

    public RefundFragment() {

    }

    /**
     * When Android recreates the fragment it uses the no-argument constructor, and in that case
     * status stays null.
     */
    @SuppressLint("ValidFragment")
    public RefundFragment(int status) {
        // The int is kept as its decimal text, so 3 becomes "3".
        this.status = String.valueOf(status);
    }

    @Override
    public int setRootView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setHandler() {
        // The no-argument Handler binds to the Looper of the thread that calls setHandler, which
        // is where the replies are handled.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // This runs before the switch, so any reply, including one with an unlisted what,
                // ends the refresh spinner.
                fragmentOrderListSmartrefreshlayout.finishRefresh();

                switch (msg.what) {
                    // what 4010 carries a RefundListResultVO in obj; 4011 carries something whose
                    // text is toasted.
                    case 4010:
                        RefundListResultVO refundListResultVO = (RefundListResultVO) msg.obj;
                        setOrderList(refundListResultVO);
                        break;
                    case 4011:
                        // Concatenating with "" turns a null obj into the text "null" instead of
                        // throwing.
                        Toast(msg.obj + "");
                        Utils.showNoData(refundAdapter, fragmentOrderListRcv);
                        break;
                }
            }
        };
    }

    private void setOrderList(RefundListResultVO refundListResultVO) {
        // Only a code of 0 is treated as success, and any other code shows the no-data state
        // without touching the current rows.
        if (refundListResultVO.getCode() == 0) {
            List<RefundListResultVO.RefundsBean> refundsBeans = refundListResultVO.getRefunds();
            // Rows are replaced before the empty check, so an empty or null result also clears the
            // old rows before the no-data view is shown.
            refundAdapter.setNewData(refundsBeans);
            //判空
            if (ObjectUtils.isEmpty(refundsBeans) || refundsBeans.size() < 1) {
                Utils.showNoData(refundAdapter, fragmentOrderListRcv);
            }

        } else {
            Utils.showNoData(refundAdapter, fragmentOrderListRcv);
        }
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        // Load-more is off because a single request returns the whole list.
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderListRcv.setLayoutManager(linearLayoutManager);
        refundAdapter = new RefundAdapter(new ArrayList<>());
        fragmentOrderListRcv.setAdapter(refundAdapter);
        // autoRefresh shows the refresh header, and getNetData sends the request directly.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
        getNetData();
    }

    public void getNetData() {
        // The request is scoped to the account returned by Utils.getUserAccount.
        Bussniess.getRefundList(getActivity(), mHandler, Utils.getUserAccount());
    }

    @Override
    public void setListener() {
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNetData();
            }
        });

        // refundAdapter is used here, so initMember must have created it before setListener runs.
        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks from other ids are ignored, and this one only shows a toast without
                // sending any request.
                if (view.getId() == R.id.item_order_tv_operation_one) { //取消申请退款
                    Toast("取消申请退款");
                }
            }
        });
    }
}
