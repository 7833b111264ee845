/*
 * Shows a vertical list of product categories fetched over the network. initMember sets up the
 * RecyclerView layout and requests the category list through IpcBussniess, passing mHandler. A
 * reply with what 1000 carries a CategoryBean, and loadData turns its categories into a new
 * YiyeTypeAdapter. mHandler must exist before the request is made, because it is the only way the
 * result gets back to this activity.
 */
package com.caltatro.tuanle.ipcshop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.classify.YiyeTypeAdapter;
import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CategoryOneVO;
import com.caltatro.tuanle.http.IpcBussniess;

import java.util.List;

public class IPCShopFilterActivity extends BaseActivity {

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    private Handler mHandler;
    private YiyeTypeAdapter mAdapter;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.goods_filter));
        setContentView(R.layout.item_only_recycler_view);
    }

    @Override
    public void setHandler() {
        // The no-argument Handler is tied to the Looper of the thread that creates it, so
        // handleMessage and the adapter swap in loadData run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1000: category list loaded successfully
                if (msg.what == 1000) {
                    CategoryBean beans = (CategoryBean) msg.obj;
                    loadData(beans);
                }
            }
        };
    }

    private void loadData(CategoryBean bean) {
        List<CategoryOneVO> typeList = bean.getCategories();
        // Each reply builds a fresh adapter rather than updating the previous one.
        mAdapter = new YiyeTypeAdapter(this, typeList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        getNetData();
    }

    public void getNetData() {
        IpcBussniess.getClassifyList(this, mHandler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recyclerView from the layout; the field stays null until this runs.
        ButterKnife.bind(this);
    }
}
