/*
 * Shows the user's delivery addresses and lets them delete, edit, make default or add one.
 * Requests go through OrderBussniess with mHandler, and each result comes back as a Message whose
 * what code picks the reaction. A successful delete or default change calls onResume, which
 * refetches the list. Every resume refetches too, so returning from the edit screen shows fresh
 * data. mAdapter is built in initMember and used in setListener, so initMember must run first.
 */
package com.caltatro.tuanle.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.AddressListVO;
import com.caltatro.tuanle.entity.AddressVO;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {
    private String type;
    /**
     * Starts empty so the adapter can be built before the first fetch. doSuccess later replaces it
     * with the server's list.
     */
    private List<AddressVO> addressVOList = new ArrayList<>();
    private AddressListAdapter mAdapter;
    private Handler mHandler;

    RecyclerView recyclerView;
    TextView tvAddAddress;

    @Override
    public void setLayout() {
        setTitle("收货地址");
        setContentView(R.layout.activity_address_list);
    }

    @Override
    public void setHandler() {
        // A Handler built without a Looper binds to the current thread's Looper. So setHandler
        // must run on the main thread, and results are then handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Each code sends msg.obj to its own handler, cast to the type that branch
                    // expects. Codes 40009 and 40007 only toast the text of msg.obj.
                    case 40006:
                        doSetDefaultSuccess((BaseVO) msg.obj);
                        break;
                    case 40008:
                        doSuccess((AddressListVO) msg.obj);
                        break;
                    case 40009:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 40004:
                        doDelSuccess((BaseVO) msg.obj);
                        break;
                    case 40007:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    private void doDelSuccess(BaseVO object) {
        if (object.getCode() == 0) {
            Toast("删除成功");
            // Calling onResume reruns getNetData so the deleted address leaves the list. A
            // non-zero code shows the server's message instead.
            onResume();
        } else Toast(object.getMsg());
    }

    private void doSetDefaultSuccess(BaseVO object) {
        if (object.getCode() == 0) {
            // A non-zero code is ignored without any message to the user.
            onResume();
        }
    }

    private void doSuccess(AddressListVO object) {
        if (object.getCode() == 0) {
            // setNewData swaps in the fetched list and redraws the rows. A non-zero code leaves
            // the current list unchanged.
            addressVOList = object.getAddressList();
            mAdapter.setNewData(addressVOList);
        }
    }

    @Override
    public void initMember() {
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first. So the list loads after creation and
        // again after returning from AddressNewActivity.
        getNetData();
    }

    private void getNetData() {
        OrderBussniess.getAddressByAccount(this, mHandler, Utils.getUserAccount());
    }

    private void initRecycler() {
        mAdapter = new AddressListAdapter(R.layout.item_address_list, addressVOList);
        SpaceDecoration decoration = new SpaceDecoration(12);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The address is read from the adapter's current data at this position. It is kept
                // final so the dialog callback can use it after the click.
                final AddressVO addressVO = (AddressVO) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_delete:
                        MaterialDialogUtils.showCommonDialog(AddressListActivity.this, R.string.delete_warning, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Deletion starts only when the dialog's button callback fires,
                                // and its result comes back through mHandler as a Message.
                                OrderBussniess.deleteAddress(dialog.getContext(), mHandler, String.valueOf(addressVO.getId()));
                            }
                        });
                        break;
                    case R.id.ll_edit:
                        Utils.gotoActivity(AddressListActivity.this, AddressNewActivity.class, false, "AddressVO", addressVO);
                        break;
                    case R.id.tv_default:
                        // The result of setDefault arrives later through mHandler and, on success,
                        // triggers a refetch. The notifyDataSetChanged call below redraws the rows
                        // right away with the unchanged data.
                        OrderBussniess.setDefault(view.getContext(), mHandler, String.valueOf(addressVO.getId()));
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no extra, so AddressNewActivity gets no AddressVO. The edit path instead
                // passes the selected address under the key "AddressVO".
                Utils.gotoActivity(AddressListActivity.this, AddressNewActivity.class, false, null, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate. Until this call, recyclerView and tvAddAddress are
        // null.
        ButterKnife.bind(this);
    }
}
