/*
 * Lets the user pick a delivery address and returns it to the calling screen. Each onResume
 * requests the account's address list through OrderBussniess, which replies to mHandler, and a
 * successful reply replaces the adapter's data. Tapping a row puts that AddressVO in the result
 * under "address" with RESULT_OK and finishes. The right title button opens AddressListActivity,
 * and coming back from it resumes this screen and reloads the list.
 */
package com.caltatro.tuanle.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.AddressListVO;
import com.caltatro.tuanle.entity.AddressVO;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.select_address_recyclerView)
    RecyclerView selectAddressRecyclerView;

    private Handler mHandler;

    private JustSelectAddressListAdapter mAdapter;
    /**
     * Starts empty and is the adapter's first data set; each successful reply replaces both this
     * reference and the adapter's data.
     */
    private List<AddressVO> addressVOList = new ArrayList<>();

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoActivity(SelectAddressActivity.this, AddressListActivity.class,false,null,null);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The address is read from the adapter's own data, so it matches the row that was
                // tapped.
                AddressVO addressVO = (AddressVO) adapter.getData().get(position);
                goToBack(addressVO);
            }
        });
    }

    /**
     * The caller reads the chosen address from the "address" extra; setResult must come before
     * finish for the result to be delivered.
     */
    private void goToBack(AddressVO addressVO){
        Intent intent = new Intent();
        intent.putExtra("address", addressVO);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void setLayout() {
        setTitle("选择收货地址");
        mTvRight.setText("管理");
        mTvRight.setTextColor(Color.parseColor("#101010"));
        mTvRight.setVisibility(View.VISIBLE);
        setContentView(R.layout.activity_select_address);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 40008 carries an AddressListVO and 40009 carries error text; any other code is
                // ignored.
                switch (msg.what){
                    case 40008:
                        AddressListVO addressListVO = (AddressListVO) msg.obj;
                        doGetSuccess(addressListVO);
                        break;
                    case 40009:
                        String errorMsg = String.valueOf(msg.obj);
                        Toast(errorMsg);
                        break;
                }
            }
        };
    }

    private void doGetSuccess(AddressListVO addressListVO){
        if (addressListVO.getCode() == 0){
            // A code of 0 swaps in the server list; otherwise the current list stays and the
            // server message is toasted.
            addressVOList = addressListVO.getAddressList();
            mAdapter.setNewData(addressVOList);
        }else {
            Toast(addressListVO.getMsg());
        }
    }

    @Override
    public void initMember() {
        initRecycler();
    }

    private void initRecycler(){
        mAdapter = new JustSelectAddressListAdapter(R.layout.item_just_select_address,addressVOList);
        selectAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The DividerDecoration draws a 2-unit light grey line between the rows.
        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#EDEDED"),2);
        selectAddressRecyclerView.addItemDecoration(decoration);
        selectAddressRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up changes made in the address management screen.
        getNetAddress();
    }

    private void getNetAddress(){
        OrderBussniess.getAddressByAccount(SelectAddressActivity.this,mHandler, Utils.getUserAccount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields to this activity's inflated views.
        ButterKnife.bind(this);
    }
}
