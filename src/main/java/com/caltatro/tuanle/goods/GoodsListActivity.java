/*
 * Shows a paged list of goods for one category, sorted by one of four orders the user picks from a
 * filter bar. Requests go through Bussniess.searchGoods, and the results come back as messages to
 * mHandler. The handler stops the refresh spinner and then passes the payload to doSearchSuccess
 * or setDataSuccess. Those methods replace the list for the first page, append for later pages,
 * and switch load-more on or off. Pull-to-refresh, load-more and the filter taps all change the
 * shared page and orderBy fields before calling searchGoods. mHandler must already exist when a
 * search is sent.
 */
package com.caltatro.tuanle.goods;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonPageVO;
import com.caltatro.tuanle.entity.GoodSearchVO;
import com.caltatro.tuanle.entity.GoodsListVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends BaseActivity {

    /**
     * One-based page index. It is reset to 1 on refresh or a filter change and increased by one on
     * load-more; the response handlers read it to decide between replacing and appending, and
     * between keeping and hiding earlier items.
     */
    int page = 1;
    /**
     * Page size sent with every request; doSearchSuccess compares the returned count with it, so
     * 20 items keep load-more on and, for example, 13 items turn it off.
     */
    int limit = 20;
    /**
     * Holds 1 to 4, written only by setFilterTextColor, and passed unchanged as the sort argument
     * of each search.
     */
    int orderBy = 1;//默认排序方式=综合
    GoodsListAdapter goodsListAdapter;


    /**
     * These view fields are filled by GoodsListActivity_ViewBinding and are null before binding
     * and after unbind.
     */
    LinearLayout llSearchByRootView;
    TextView tvSearchServiceScore;
    LinearLayout llSearchServiceScore;
    TextView tvSearchServiceEvaluation;
    LinearLayout llSearchServiceEvaluation;
    TextView tvSearchServiceSales;
    LinearLayout llSearchServiceSales;
    TextView tvSearchServiceEva;
    LinearLayout llServiceEva;
    RecyclerView activityGoodsListRecyclerView;
    SmartRefreshLayout activityGoodsListSmartRefresh;
    /**
     * Created in setHandler; searchGoods passes it to the request, so it must be set before the
     * first search.
     */
    private Handler mHandler;
    private String target;
    /**
     * categoryId and pageId come from the launching intent's map and are sent unchanged with every
     * search.
     */
    private String categoryId;
    private Integer pageId;
    
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_goods_list);
        mTvTitle.setText(R.string.type_goods_list);
    }

    @Override
    public void setHandler() {
        // A Handler created without a looper argument attaches to the looper of the thread that
        // calls setHandler, so the view updates below run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every response, whether success or failure, first ends any refresh or load-more
                // animation, so no spinner stays stuck.
                Utils.finishRefreshAndLoadMore(activityGoodsListSmartRefresh);
                switch (msg.what) {
                    // Codes 2000 and 2090 carry different payload types, so each case casts
                    // msg.obj to the type that its own method expects.
                    case 2000:
                        GoodsListVO searchVO = (GoodsListVO) msg.obj;
                        setDataSuccess(searchVO);
                        break;
                    case 2001:
                        Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
                        break;
                    case 2090:
                        GoodSearchVO goodSearchVO = (GoodSearchVO) msg.obj;
                        doSearchSuccess(goodSearchVO);
                        break;
                    case 2091:
                        // Appending "" turns the payload into text; a null payload shows as
                        // "null".
                        Toast(msg.obj + "");
                        activityGoodsListSmartRefresh.setEnableLoadmore(false);
                        // On later pages the items already loaded stay visible; only a first-page
                        // failure shows the empty state.
                        if (page == 1) {
                            Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
                        }
                        break;
                }
            }
        };
    }

    /**
     * A non-zero code stops paging and shows the server message, and an empty result also stops
     * paging. Otherwise page 1 replaces the list and later pages append. Example with limit 20:
     * page 2 returns 20 items, so load-more stays on; page 3 returns 7, so it turns off.
     */
    private void doSearchSuccess(GoodSearchVO searchVO) {
        if (searchVO.getCode() != 0) {
            activityGoodsListSmartRefresh.setEnableLoadmore(false);
            Toast(searchVO.getMsg());
            if (page == 1) {
                Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
            }
        } else {
            List<GoodsVO> data = searchVO.getData();
            if (Utils.isListEmpty(data)) {
                activityGoodsListSmartRefresh.setEnableLoadmore(false);
                if (page == 1) {
                    // Clears items from an earlier sort before showing the empty state, so stale
                    // results do not remain under the no-data view.
                    goodsListAdapter.setNewData(new ArrayList<>());
                    Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
                }
            } else {
                if (page == 1) {
                    // Copies the items into a list of MultiItemEntity, the element type that
                    // setNewData takes; addAll compiles because GoodsVO is a subtype of it.
                    List<MultiItemEntity> list = new ArrayList<>();
                    list.addAll(data);
                    goodsListAdapter.setNewData(list);
                    // Returns to the top so that a new sort or a refresh starts at its first item.
                    activityGoodsListRecyclerView.scrollToPosition(0);
                } else {
                    goodsListAdapter.addData(data);
                }
                if (data.size() == limit) {
                    activityGoodsListSmartRefresh.setEnableLoadmore(true);
                } else {
                    activityGoodsListSmartRefresh.setEnableLoadmore(false);
                }
            }
        }
    }

    /**
     * Whether to replace or append is decided from the server's currPage, but load-more is decided
     * by comparing the local page with totalPage. Example: with totalPage 3, load-more stays on
     * for pages 1 and 2 and turns off once page reaches 3.
     */
    public void setDataSuccess(GoodsListVO searchVO) {
        if(searchVO.getCode()==0){
            // This local page shadows the field; the comparison further down uses this.page to
            // reach the field.
            CommonPageVO<GoodsVO> page = searchVO.getPage();
            List<GoodsVO> list = page.getList();
            // Showing the empty state does not return, so the replace-or-append step below still
            // runs on the same list.
            if (page.getTotalCount() == 0) {
                ToastUtils.showShort("无数据");
                Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
            }
            if (page.getCurrPage() == 1) {
                List<MultiItemEntity> goodsVOLists = new ArrayList<>();
                goodsVOLists.addAll(list);
                goodsListAdapter.setNewData(goodsVOLists);
            } else {
                goodsListAdapter.addData(list);
            }

            if (this.page == page.getTotalPage()) {
                activityGoodsListSmartRefresh.setEnableLoadmore(false);
            } else {
                activityGoodsListSmartRefresh.setEnableLoadmore(true);
            }
        } else{
            Toast(searchVO.getMsg());
            Utils.showNoData(goodsListAdapter, activityGoodsListRecyclerView);
        }

    }

    @Override
    public void initMember() {
        llServiceEva.setVisibility(View.VISIBLE);
        llSearchByRootView.setVisibility(View.VISIBLE);//设置可见
        Intent intent = getIntent();
        // Precondition: the intent must carry a "map" extra holding categoryId as a String and
        // pageId as an Integer. A missing map fails at map.get, and other value types fail at the
        // casts.
        Map<String,Object> map = (Map<String, Object>) intent.getSerializableExtra("map");
        categoryId= (String)map.get("categoryId");
        pageId= (Integer)map.get("pageId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activityGoodsListRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled only by the response handlers.
        goodsListAdapter = new GoodsListAdapter(new ArrayList<>());
        activityGoodsListRecyclerView.setAdapter(goodsListAdapter);
        target = "0";
        // The first load goes through the refresh listener registered in setListener, which sets
        // page to 1, rather than through a direct searchGoods call.
        activityGoodsListSmartRefresh.autoRefresh();
    }

    //搜索商品
    public void searchGoods() {
        // Sends the current orderBy, page and limit with the category and pageId; the reply
        // arrives later as a message to mHandler, not as a return value.
        Bussniess.searchGoods(GoodsListActivity.this, mHandler, "", orderBy, 0, page, limit, categoryId,pageId);
    }

    @Override
    public void setListener() {
        //下拉刷新
        activityGoodsListSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes the response replace the list rather
                // than append to it.
                page = 1;
                searchGoods();
            }
        });
        //上拉加载
        activityGoodsListSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is increased before the request, so the response handlers see the page
                // number that is being fetched.
                page = page + 1;
                searchGoods();
            }
        });
    }


    public void onViewClicked(View view) {
        // Maps each filter container's id to a sort index from 0 to 3; clicks from any other id
        // are ignored.
        switch (view.getId()) {
            case R.id.ll_search_service_score://综合
                setFilterTextColor(0);
                break;
            case R.id.ll_search_service_evaluation://评分
                setFilterTextColor(1);
                break;
            case R.id.ll_search_service_sales://销量
                setFilterTextColor(2);
                break;
            case R.id.ll_search_service_eva://评价
                setFilterTextColor(3);
                break;
        }
    }


    /**
     * Highlights the chosen label, greys the other three and sets orderBy to the index plus one
     * (the sales tap gives index 2, so orderBy becomes 3). It then restarts from page 1. An index
     * outside 0 to 3 leaves the colours and orderBy unchanged but still triggers a new search.
     */
    private void setFilterTextColor(int sort) {
        switch (sort) {
            case 0:
                //综合
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 1;
                break;
            case 1:
                //评分
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 2;
                break;
            case 2:
                //销量
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 3;
                break;
            case 3:
                //评价
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_app));
                orderBy = 4;
                break;
        }
        page = 1;
        searchGoods();
    }


}
