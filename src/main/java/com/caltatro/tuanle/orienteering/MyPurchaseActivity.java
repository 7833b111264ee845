/*
 * Lists the user's purchase requests. Each return to the screen starts a refresh, whose listener
 * sends the list request with mHandler. The handler then fills the adapter or shows the server's
 * message. The adapter, handler and refresh layout are shared across these steps, so the adapter
 * must exist before the first reply arrives.
 */
package com.caltatro.tuanle.orienteering;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.PurchaseOrderResultVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.orienteering.message.OrienteeringMsgActivity;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的代购: the signed-in user's purchase requests in every state, in the shared order list
 * layout. A row opens PurchaseDetailsActivity. The list reloads each time the screen comes back,
 * since a request may have been changed or given up there. The title's right button opens the
 * purchase-request messages.
 */
public class MyPurchaseActivity extends BaseActivity {
    /**
     * State "0" asks for the requests of every state.
     */
    private static final String ALL_STATES = "0";

    /**
     * Package-private so MyPurchaseActivity_ViewBinding can assign them directly.
     */
    RecyclerView fragmentOrderListRcv;
    SmartRefreshLayout fragmentOrderListSmartrefreshlayout;

    private OrienteeringAdapter adapter;
    private Handler mHandler;

    @Override
    public void setLayout() {
        setContentView(R.layout.fragment_order_list);
        mTvTitle.setText("我的代购");
        mTvRight.setText("代购消息");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        // Replies come back as messages: 21030 carries a PurchaseOrderResultVO, and 21031 carries
        // an error text that is shown as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs before the switch so the refresh is ended for every reply, whether success,
                // failure or an unknown what.
                Utils.finishRefreshAndLoadMore(fragmentOrderListSmartrefreshlayout);
                switch (msg.what) {
                    case 21030:
                        PurchaseOrderResultVO vo = (PurchaseOrderResultVO) msg.obj;
                        // Code 0 is success. Any other code shows the server's msg and leaves the
                        // old rows on screen.
                        if (vo.getCode() == 0) {
                            // setNewData replaces the rows rather than appending, which matches a
                            // full reload.
                            adapter.setNewData(vo.getPurchaseOrders());
                        } else {
                            Toast(vo.getMsg());
                        }
                        break;
                    case 21031:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    @Override
    public void initMember() {
        // Load-more is off, so a refresh is the only trigger for a request and the list arrives in
        // one reply.
        fragmentOrderListSmartrefreshlayout.setEnableLoadmore(false);
        fragmentOrderListRcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrienteeringAdapter(new ArrayList<PurchaseOrderVO>());
        fragmentOrderListRcv.setAdapter(adapter);
        Utils.showNoData(adapter, fragmentOrderListRcv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the listener set in setListener, so the request goes out from here
        // rather than from initMember.
        fragmentOrderListSmartrefreshlayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity(MyPurchaseActivity.this, OrienteeringMsgActivity.class, false, null, null);
            }
        });
        fragmentOrderListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                TemplateBussniess.getPurchaseOrderList(MyPurchaseActivity.this, mHandler, ALL_STATES);
            }
        });
    }
}
