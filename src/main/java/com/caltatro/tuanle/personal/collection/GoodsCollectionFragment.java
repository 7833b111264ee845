/*
 * Shows one paged list of collected goods and carries out the edit operations sent by the host
 * MyCollectionsActivity. List, clear and cancel requests go through UserBussniess with collectType
 * from the arguments and the shared mHandler; their replies come back as Handler messages that
 * route to getCollectList, cancelCollect or clearCollectSuccess. Pull-to-refresh resets page to 1,
 * load-more increments it before requesting, and failures roll it back. Operation codes from
 * CollectionConstant drive the adapter's edit mode, select-all and deletion, and the adapter's
 * all-chosen state is pushed back to the activity. Both directions cast getActivity() to
 * MyCollectionsActivity, so the fragment must be hosted by that activity.
 */
package com.caltatro.tuanle.personal.collection;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CollectList;
import com.caltatro.tuanle.entity.CollectListVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCollectionFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;

    /**
     * One-based number of the page last requested; every request sends it together with limit.
     */
    private int page = 1;
    /**
     * Page size, also the divisor used to decide whether another page may exist.
     */
    private int limit = 10;
    private GoodsCollectionAdapter collectionAdapter;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    private List<CollectList> collectLists;
    /**
     * Read from the "collectGoods" argument and sent with every list, clear and cancel request.
     */
    private int collectType;
    private Handler mHandler;

    @Override
    public int setRootView() {
        return R.layout.item_recycler_view_with_refresh;
    }

    @Override
    public void setHandler() {
        // Requests receive this handler, so every network reply, success or failure, is handled
        // here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Both refresh and load-more indicators are stopped for every message, whatever
                // its code.
                Utils.finishRefreshAndLoadMore(smartRefresh);

                switch (msg.what) {
                    //收藏列表获取成功
                    case 162:
                        getCollectList((CollectListVO) msg.obj);
                        break;
                    //收藏列表获取失败
                    case 163:
                        Toast(String.valueOf(msg.obj));
                        // Rolling page back makes the next load-more ask for the same page again;
                        // page 1 is never taken below 1.
                        if (page > 1) {
                            page--;
                        }
                        //说明获取失败，应该显示目前没有数据
                        Utils.showNoData(collectionAdapter, recyclerView);
                        break;

                    //取消收藏成功
                    case 150:
                        cancelCollect((BaseVO) msg.obj);
                        break;
                    //取消收藏失败
                    case 151:
                        Toast(String.valueOf(msg.obj));
                        break;

                    //清空收藏成功
                    case 164:
                        clearCollectSuccess((BaseVO) msg.obj);
                        break;
                    //清空收藏失败
                    case 165:
                        Toast(String.valueOf(msg.obj));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void clearCollectSuccess(BaseVO obj) {
        // A code of 0 means success; autoRefresh then runs the refresh listener, which reloads
        // from page 1.
        if (obj.getCode() == 0) {
            smartRefresh.autoRefresh();
        } else {
            Toast(obj.getMsg());
        }
    }

    private void getCollectList(CollectListVO vo) {
        if (vo.getCode() == 0) {
            // A non-zero code takes the else branch, which rolls page back and shows the empty
            // view just like a failure message.
            collectLists = vo.getCollectList();

            if (Utils.isListEmpty(collectLists)) {
                Utils.showNoData(collectionAdapter, recyclerView);
            }
            //设置是否可以加载更多
            if (smartRefresh != null) {
                // Load-more stays enabled only when the page is non-empty and its size is a
                // multiple of limit: 10 items enables it, 7 or 0 disable it.
                if (1 <= collectLists.size() && collectLists.size() % limit == 0) {
                    smartRefresh.setEnableLoadmore(true);
                } else {
                    smartRefresh.setEnableLoadmore(false);
                }
            }

            // Page 1 replaces the adapter's data; later pages are appended after the rows already
            // shown.
            if (1 == page) {
                collectionAdapter.setNewData(collectLists);
            } else {
                collectionAdapter.addData(collectLists);
            }
        } else {
            Toast(vo.getMsg());
            if (page > 1) {
                page--;
            }
            Utils.showNoData(collectionAdapter, recyclerView);
        }
    }

    private void cancelCollect(BaseVO obj) {
        // After a successful cancel, page is reset to 1 and getNetData is called directly instead
        // of going through autoRefresh.
        if (obj.getCode() == 0) {
            //取消收藏成功，应该刷新列表
            page = 1;
            getNetData();
        } else {
            Toast(obj.getMsg());
        }
    }

    @Override
    public void setLayout() {
    }

    /**
     * Load-more starts disabled until the first page shows whether more may exist; with no
     * arguments the method returns before the adapter is created and nothing is fetched.
     */
    @Override
    public void initMember() {

        //设置是否可以加载更多
        smartRefresh.setEnableLoadmore(false);

        //来源
        if (getArguments() == null) {
            return;
        }

        collectType = getArguments().getInt("collectGoods");
        //初始化RecyclerView
        initRecycler();
        // autoRefresh starts a refresh that goes through the OnRefreshListener registered in
        // setListener, which loads page 1.
        smartRefresh.autoRefresh();
    }

    private void initRecycler() {
        // The adapter starts empty and uses the footprint goods row layout.
        collectionAdapter = new GoodsCollectionAdapter(R.layout.item_my_footprint_goods, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(collectionAdapter);
    }

    private void getNetData() {
        // Sends the current page and limit; the reply arrives through mHandler as code 162 or 163.
        UserBussniess.userCollectList(getContext(), mHandler, collectType, page, limit);
    }

    @Override
    public void setListener() {
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // page must be reset before the request so the reply replaces the list rather than
                // appending to it.
                page = 1;

                getNetData();
            }
        });
        //上拉加载
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the request; a failure reply lowers it again.
                page++;

                getNetData();
            }
        });

        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CollectList item = (CollectList) adapter.getData().get(position);

                Map<String, Object> objectMap = new HashMap<>();
                // The details screen gets getCollectId as "goodId", whereas deletion sends the ids
                // from getId.
                objectMap.put("goodId", item.getCollectId());
                Utils.gotoActivity(getActivity(), GoodsDetailsActivity.class, false, "goodInfo", objectMap);

            }
        });

        //1.setSelect all
        collectionAdapter.setOnSelectAllListener(new GoodsCollectionAdapter.IiSelectAll() {
            @Override
            public void isSelectAll(boolean isSelectAll) {
                // Passes the adapter's all-chosen state to the host activity so its select-all
                // control can follow the rows.
                if (getActivity() != null) {
                    ((MyCollectionsActivity) getActivity()).setSelectAll(isSelectAll);
                }
            }
        });

        //2.根据用户的点击，执行item的动作
        if (getActivity() != null) {
            ((MyCollectionsActivity) getActivity())
                    .setOperationGoods(new MyCollectionsActivity.IOperationCollections() {
                        @Override
                        public void operationCollections(int operationPoint) {
                            // operationPoint is one of the COLLECTION_* codes; any other value is
                            // ignored.
                            switch (operationPoint) {
                                case CollectionConstant.COLLECTION_CLEAR:
                                    //清空
                                    UserBussniess.clearCollectList(getContext(), mHandler, collectType);
                                    break;
                                case CollectionConstant.COLLECTION_EDIT:
                                    //编辑
                                    collectionAdapter.editCollections();
                                    break;
                                case CollectionConstant.COLLECTION_EDIT_ALL:
                                    //全选
                                    collectionAdapter.editSelectAll();
                                    break;
                                case CollectionConstant.COLLECTION_EDIT_UN_ALL:
                                    //全不选
                                    collectionAdapter.editUnSelectAll();
                                    break;
                                case CollectionConstant.COLLECTION_EDIT_DEL:

                                    // editDel rebuilds the id list by scanning the adapter on
                                    // every call, so each of the three calls here builds it
                                    // afresh.
                                    LogUtils.e(collectionAdapter.editDel());

                                    if (ObjectUtils.isEmpty(collectionAdapter.editDel())) {
                                        Toast("请选择要删除的项目");
                                        return;
                                    }
                                    // The cancel request is sent only after the dialog is
                                    // confirmed, with the ids chosen at that moment; its reply
                                    // arrives as code 150 or 151.
                                    MaterialDialogUtils.showCommonDialog(getContext(), R.string.ccancel_all_confirm, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            UserBussniess.cancelCollect(getContext(), mHandler, collectType, collectionAdapter.editDel());
                                        }
                                    });
                                    break;
                                //相当于complete
                                case CollectionConstant.COLLECTION_COMPLETE:
                                    // Hides the checkboxes but leaves each item's chosen flag as
                                    // it was.
                                    collectionAdapter.editComplete();

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }


    }

}
