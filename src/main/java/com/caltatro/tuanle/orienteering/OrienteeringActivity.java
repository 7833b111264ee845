/*
 * Shows the completed purchase requests and offers the way in to a new one. A refresh, started
 * once by initMember, makes the refresh listener send the index request with mHandler. Its replies
 * either fill the shared adapter or become toasts. onViewClicked, reached through the view
 * binding, opens the request form after a login check.
 */
package com.caltatro.tuanle.orienteering;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.PurchaseOrderResultVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 定向代购: the purchase requests already done for users (the same list the home page shows in
 * short), and the entry to a request of one's own.
 */
public class OrienteeringActivity extends BaseActivity {
    /**
     * Assigned by OrienteeringActivity_ViewBinding, hence package-private.
     */
    SmartRefreshLayout activityOrienteeringSmartrefreshlayout;
    RecyclerView activityOrienteeringRcv;
    TextView activityOrienteeringTvApply;

    private OrienteeringAdapter adapter;
    private Handler mHandler;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_orienteering);
        mTvTitle.setText("定向代购");
    }

    @Override
    public void setHandler() {
        // Reply 21010 carries a PurchaseOrderResultVO, read here through getPurchaseOrderList;
        // 21011 carries an error text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Placed before the switch so the refresh is finished for every reply, whatever
                // its what.
                Utils.finishRefreshAndLoadMore(activityOrienteeringSmartrefreshlayout);
                switch (msg.what) {
                    case 21010:
                        PurchaseOrderResultVO vo = (PurchaseOrderResultVO) msg.obj;
                        // Code 0 replaces all rows. Any other code keeps the current rows and
                        // shows the server's msg.
                        if (vo.getCode() == 0) {
                            adapter.setNewData(vo.getPurchaseOrderList());
                        } else {
                            Toast(vo.getMsg());
                        }
                        break;
                    case 21011:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    @Override
    public void initMember() {
        // One request returns the whole list.
        activityOrienteeringSmartrefreshlayout.setEnableLoadmore(false);
        activityOrienteeringRcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrienteeringAdapter(new ArrayList<PurchaseOrderVO>());
        activityOrienteeringRcv.setAdapter(adapter);
        Utils.showNoData(adapter, activityOrienteeringRcv);
        // Unlike MyPurchaseActivity, the load starts once here, so returning to this screen does
        // not reload it.
        activityOrienteeringSmartrefreshlayout.autoRefresh();
    }

    @Override
    public void setListener() {
        activityOrienteeringSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                TemplateBussniess.getPurchaseOrderIndex(OrienteeringActivity.this, mHandler);
            }
        });
    }

    /**
     * Only the apply button is wired to this method; any other id falls through the switch and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_orienteering_tv_apply:
                // A request is made in the user's name, so a guest logs in first.
                if (!Utils.isLogin(this)) {
                    // The return keeps the form closed; the user taps again after logging in.
                    Utils.goLogin(this);
                    return;
                }
                Utils.gotoActivity(this, IPurchaseActivity.class, false, null, null);
                break;
        }
    }
}
