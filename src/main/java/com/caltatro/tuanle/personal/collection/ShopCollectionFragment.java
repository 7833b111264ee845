/*
 * Shows one kind of collected shop as a paged list, with pull-to-refresh, load-more and bulk
 * editing driven by the host MyCollectionsActivity. Requests go through UserBussniess with
 * mHandler attached, and the handler sends each result code to getCollectList,
 * clearCollectSuccess, cancelCollect or a toast. The page field is shared state: refresh resets it
 * to 1, load-more raises it before requesting, and failures step it back. A successful clear or
 * cancel reloads from page 1 so the adapter shows the server's current list.
 */
package com.caltatro.tuanle.personal.collection;

import android.graphics.Color;
import android.os.Bundle;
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
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    private ShopCollectionAdapter collectionAdapter;
    /**
     * Read from the "collectMerchant" argument and sent with every list, clear and cancel request.
     */
    private int collectType;
    /**
     * page counts from 1; limit is the page size sent to the server and also the test for whether
     * another page may exist.
     */
    private int page = 1,
            limit = 10;
    /**
     * Holds only the most recently received page, not the data accumulated in the adapter.
     */
    private List<CollectList> collectLists;
    /**
     * Created in setHandler and passed to every UserBussniess call; the handler's cases below
     * receive those results.
     */
    private Handler mHandler;

    @Override
    public int setRootView() {
        return R.layout.item_recycler_view_with_refresh;
    }

    @Override
    public void initMember() {
        // Load-more stays off until getCollectList sees a full page.
        smartRefresh.setEnableLoadmore(false);

        Bundle arguments = getArguments();
        // Without arguments the recycler is never set up and no first load happens.
        if (arguments == null) return;
        collectType = arguments.getInt("collectMerchant");
        initRecycler();
        // collectType is read first so the request made by the refresh listener carries it;
        // autoRefresh starts the page 1 load.
        smartRefresh.autoRefresh();
    }

    /**
     * 获取商家收藏
     */
    private void getNetData() {
        UserBussniess.userCollectList(getContext(), mHandler, collectType, page, limit);
    }

    private void initRecycler() {
        // collectLists may still be null here; real rows arrive later through setNewData or
        // addData.
        collectionAdapter = new ShopCollectionAdapter(R.layout.item_shop_collection, collectLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#F3F3F3"), ConvertUtils.dp2px(1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(collectionAdapter);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Placed before the switch so the refresh or load-more indicator stops for every
                // message, success or failure.
                Utils.finishRefreshAndLoadMore(smartRefresh);
                switch (msg.what) {
                    //收藏列表
                    case 162:
                        CollectListVO collectListVO = (CollectListVO) msg.obj;
                        getCollectList(collectListVO);
                        break;
                    case 163:
                        // Undoes the page++ from load-more so the next attempt asks for the same
                        // page; for example, a failed page 3 sets page back to 2.
                        if (page > 1) page--;
                        Toast(String.valueOf(msg.obj));
                        Utils.showNoData(collectionAdapter, recyclerView);
                        break;
                    //清空收藏
                    case 164:
                        BaseVO baseVO = (BaseVO) msg.obj;
                        clearCollectSuccess(baseVO);
                        break;
                    case 165:
                        Toast(String.valueOf(msg.obj));
                        break;
                    //取消收藏
                    case 150:
                        cancelCollect((BaseVO) msg.obj);
                        break;
                    case 151:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    /**
     * On success page 1 replaces the adapter data and later pages are appended; a null list is
     * treated as empty.
     */
    private void getCollectList(CollectListVO collectListVO) {
        if (collectListVO.getCode() == 0) {
            collectLists = collectListVO.getCollectList();
            if (collectLists == null) collectLists = new ArrayList<>();
            if (Utils.isListEmpty(collectLists)) Utils.showNoData(collectionAdapter, recyclerView);
            //判断是否要打开上啦加载
            if (null != smartRefresh) {
                int size = collectLists.size();
                // Only an exactly full page suggests more may follow: with limit 10, sizes 10 or
                // 20 enable load-more, while 7 or 0 disable it.
                if (1 <= size && 0 == (size % limit)) {
                    smartRefresh.setEnableLoadmore(true);
                } else {
                    smartRefresh.setEnableLoadmore(false);
                }
            }
            if (1 == page) {
                collectionAdapter.setNewData(collectLists);
            } else {
                collectionAdapter.addData(collectLists);
            }
        } else {
            // Same rollback as case 163, so a failed page can be requested again.
            if (page > 1) page--;
            Toast(collectListVO.getMsg());
            Utils.showNoData(collectionAdapter, recyclerView);
        }
    }

    private void clearCollectSuccess(BaseVO baseVO){
        if (baseVO.getCode()==0){
           // Reloads from page 1 through the refresh listener so the cleared list is shown.
           smartRefresh.autoRefresh();
        }else {
            Toast(baseVO.getMsg());
        }
    }

    private void cancelCollect(BaseVO baseVO) {
        if (baseVO.getCode()==0){
            // Re-requests from page 1 with the current collectType, so the reply replaces the list.
            page = 1;
            getNetData();
        }else {
            Toast(baseVO.getMsg());
        }
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setListener() {

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getCollectList replace the adapter data instead of
                // appending.
                page = 1;
                getNetData();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; both failure paths lower it again.
                page++;
                getNetData();
            }
        });


        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectList item = (CollectList) adapter.getData().get(position);
                if (view.getId() == R.id.tv_go_to_shop) {//去商家
                    // Opens the shop page, passing the item's collectId under the "merchantId"
                    // key.
                    Utils.gotoActivity(getActivity(), ShopHomeActivity.class, false,
                            "merchantId",item.getCollectId()
                    );
                }
            }
        });

        collectionAdapter.setOnSelectAllListener(new ShopCollectionAdapter.IiSelectAll() {
            @Override
            public void isSelectAll(boolean isAll) {
                // Forwards the adapter's all-selected state to the host activity.
                if (getActivity() != null) {
                    ((MyCollectionsActivity) getActivity()).setSelectAll(isAll);
                }
            }
        });


        // The host must be a MyCollectionsActivity; it drives these operations by integer code,
        // and codes other than 0 to 5 do nothing.
        if (getActivity() != null)
            ((MyCollectionsActivity) getActivity()).
                    setOperationShop(new MyCollectionsActivity.IOperationCollections() {
                        @Override
                        public void operationCollections(int what) {
                            switch (what) {
                                //清空收藏
                                case 0:
                                    // Case 164 of the handler reloads the list if the clear
                                    // succeeds.
                                    UserBussniess.clearCollectList(getContext(), mHandler, collectType);
                                    break;
                                //编辑
                                case 1:
                                    collectionAdapter.editCollections();
                                    break;
                                //全选
                                case 2:
                                    collectionAdapter.editSelectAll();
                                    break;
                                //取消全选
                                case 3:
                                    collectionAdapter.editUnSelectAll();
                                    break;
                                //删除选中项
                                case 4:
                                    LogUtils.e(collectionAdapter.editDel());
                                    // editDel is called again here and a third time inside the
                                    // dialog callback, so the request uses the selection current
                                    // at confirmation; with nothing selected the dialog is never
                                    // shown.
                                    if (ObjectUtils.isEmpty(collectionAdapter.editDel())) {
                                        Toast("请选择要删除的项目");
                                        return;
                                    }
                                    MaterialDialogUtils.showCommonDialog(
                                            getContext(),
                                            R.string.ccancel_all_confirm,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog,
                                                                    DialogAction which) {
                                                    // Case 150 of the handler reloads from page 1 on
                                                    // success.
                                                    UserBussniess.cancelCollect(getContext(),
                                                            mHandler,
                                                            collectType,
                                                            collectionAdapter.editDel());
                                                }
                                            }

                                    );
                                    break;
                                //完成编辑
                                case 5:
                                    collectionAdapter.editComplete();
                                    break;
                            }
                        }
                    });
    }
}
