/*
 * Shows one category of collected items in a paged list with pull-to-refresh and load-more; the
 * category comes from the "collectIPCMerchant" argument. Refresh and load-more set page and call
 * getNetData, which sends a request carrying mHandler. Replies come back as Messages that the
 * handler routes to the success or failure methods. Page 1 replaces the adapter data and later
 * pages append to it. The host MyCollectionsActivity sends edit commands through the callback
 * registered in setListener, and the adapter reports its select-all state back to the host.
 * setListener uses collectionAdapter, which only initRecycler creates, so initMember must already
 * have run with non-null arguments.
 */
package com.caltatro.tuanle.personal.collection;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CollectList;
import com.caltatro.tuanle.entity.CollectListVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IPCCollectionFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    private Handler mHandler;
    /**
     * 1-based index of the page last requested. Load-more raises it before the request, and a
     * failed reply lowers it again.
     */
    private int page=1;
    /**
     * Page size sent with each request; also used to decide whether another page may exist.
     */
    private int limit=10;
    private IPCCollectionAdapter collectionAdapter;
    private List<CollectList> collectLists;
    /**
     * Category sent with every list, clear and cancel request; the host activity stores 3 under
     * this key.
     */
    private int collectType;

    @Override
    public void setLayout() {

    }

    @Override
    public int setRootView() {
        return R.layout.item_recycler_view_with_refresh;
    }

    @Override
    public void setHandler() {
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every reply, success or failure, first ends the refresh or load-more animation,
                // so the spinner stops whatever the outcome.
                Utils.finishRefreshAndLoadMore(smartRefresh);
                switch (msg.what){
                    case 164://清空收藏
                        clearCollectSuccess((BaseVO) msg.obj);
                        break;
                    case 150://取消收藏
                        cancelCollect((BaseVO) msg.obj);
                        break;
                    case 162://获取用户收藏商品
                        getCollectList((CollectListVO) msg.obj);
                        break;
                    case 163://收藏列表失败
                        // Steps back so that the next load-more asks for the same page again; for
                        // example, a failed page 3 resets page to 2, and the next load-more
                        // requests 3.
                        if (page > 1) page -= 1;
                        Toast(String.valueOf(msg.obj));
                        Utils.showNoData(collectionAdapter,recyclerView);
                        break;
                    case 165://清空失败
                    case 151://取消收藏失败
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    /**
     * A success reply reloads from page 1 through autoRefresh and its refresh listener; any other
     * code shows the server message.
     */
    private void clearCollectSuccess(BaseVO msg){
        if (msg.getCode() == 0) {
            smartRefresh.autoRefresh();
        } else {
            Toast(msg.getMsg());
        }
    }

    /**
     * Code 0 is success; anything else is handled like the 163 failure message.
     */
    private void getCollectList(CollectListVO collectListVO){
        if (collectListVO.getCode() == 0) {
            collectLists = collectListVO.getCollectList();
            // An empty reply shows the no-data view but still goes on, so on page 1 the adapter is
            // reset to the empty list.
            if(Utils.isListEmpty(collectLists)){
                Utils.showNoData(collectionAdapter,recyclerView);
            }
            if (smartRefresh != null) {
                // Load-more stays on only when the reply is non-empty and a multiple of limit.
                // With limit 10, a reply of 10 items enables it, and a reply of 7 or 0 turns it
                // off, since that page was the last.
                if (1 <= collectLists.size() && collectLists.size() % limit == 0) {
                    smartRefresh.setEnableLoadmore(true);
                } else {
                    smartRefresh.setEnableLoadmore(false);
                }
            }
            // Page 1 comes from a refresh or reload, so it replaces the data; later pages append.
            if(1==page){
                collectionAdapter.setNewData(collectLists);
            }else {
                collectionAdapter.addData(collectLists);
            }
        } else {
            if (page > 1) page -= 1;
            Toast(collectListVO.getMsg());
            Utils.showNoData(collectionAdapter,recyclerView);

        }
    }

    /**
     * Handles the reply to a batch removal; a failure leaves the list as it is and shows the
     * server message.
     */
    private void cancelCollect(BaseVO msg){
        if (msg.getCode() == 0) {
            // Reloads from page 1, so the reply replaces the list instead of being appended.
            page = 1;
            getNetData();
        } else {
            Toast(msg.getMsg());
        }
    }

    @Override
    public void initMember() {
        smartRefresh.setEnableLoadmore(false);
        // Without arguments the adapter is never created and no first load is started.
        if (getArguments() == null)return;
        collectType= getArguments().getInt("collectIPCMerchant");
        initRecycler();
        // Starts the first load through the refresh listener, which requests page 1.
        smartRefresh.autoRefresh();
    }

    private void getNetData(){
        UserBussniess.userCollectList(getContext(),mHandler,collectType,page,limit);
    }

    private void initRecycler(){
        collectionAdapter=new IPCCollectionAdapter(R.layout.item_ipc_collection,new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1dp light-grey divider between rows.
        DividerDecoration itemDecoration=new DividerDecoration(Color.parseColor("#F3F3F3"), ConvertUtils.dp2px(1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(collectionAdapter);
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 so that getCollectList replaces the list instead of appending
                // to it.
                page=1;
                getNetData();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page+=1;
                getNetData();
            }
        });
        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop home page and passes the item's collectId as "merchantId".
                CollectList collectList = (CollectList) adapter.getData().get(position);
                Utils.gotoActivity(getActivity(), IPCShopHomeActivity.class, false, "merchantId", collectList.getCollectId());
            }
        });
        // Each check-box toggle in the adapter reports whether every item is chosen; the host
        // mirrors this in its select-all box.
        collectionAdapter.setOnSelectAllListener(new IPCCollectionAdapter.IiSelectAll() {
            @Override
            public void isSelectAll(boolean isSelectAll) {
                if(getActivity()!=null){
                    ((MyCollectionsActivity)getActivity()).setSelectAll(isSelectAll);
                }
            }
        });
        // Registers this fragment's command handler with the host; the cast requires the host to
        // be MyCollectionsActivity.
        if(getActivity()!=null){
            ((MyCollectionsActivity)getActivity())
                    .setOperationIPC(new MyCollectionsActivity.IOperationCollections() {
                        @Override
                        public void operationCollections(int operation) {
                            switch (operation){
                                case 0://清空
                                    // Clears the whole category on the server; the reply arrives
                                    // as 164 or 165.
                                    UserBussniess.clearCollectList(getContext(),mHandler,collectType);
                                    break;
                                case 1://批量操作
                                    collectionAdapter.editCollections();
                                    break;
                                case 2://全选
                                    collectionAdapter.editSelectAll();
                                    break;
                                case 3://取消全选
                                    collectionAdapter.editUnSelectAll();
                                    break;
                                case 4://删除
                                    LogUtils.e(collectionAdapter.editDel());
                                    // With nothing selected, a toast is shown and no confirmation
                                    // dialog opens.
                                    if (ObjectUtils.isEmpty(collectionAdapter.editDel())) {
                                        Toast("请选择要删除的项目");
                                        return;
                                    }
                                    MaterialDialogUtils.showCommonDialog(getContext(),
                                            R.string.ccancel_all_confirm, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // The selected ids are read again when the user
                                            // confirms; the reply arrives as 150 or 151.
                                            UserBussniess.cancelCollect(getContext(),mHandler,collectType,collectionAdapter.editDel());
                                        }
                                    });
                                    break;
                                case 5://完成
                                    collectionAdapter.editComplete();
                                    break;
                            }
                        }
                    });
        }
    }
}
