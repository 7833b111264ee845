/*
 * Shows the shop-search page inside SearchResultActivity. Before a search it shows three tag
 * groups: local search history read from a DBFlow table, and hot keywords and hot categories
 * fetched from the server. After onSearchShop it requests paged, sortable shop results and shows
 * them in a RecyclerView. Every request goes through Bussniess with mHandler, and every response
 * comes back as a Message that the handler from setHandler routes by msg.what to doSearchSuccess
 * or doGetHotSuccess. The fields keyword, page, orderBy and searchMultipleItem are shared by all
 * paths. The refresh, load-more, sort and search handlers reset or advance them before calling
 * searchShop, which reads them.
 */
package com.caltatro.tuanle.search;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.data.SearchMultipleItem;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.entity.ShopSearchKeyWords;
import com.caltatro.tuanle.entity.ShopSearchKeyWords_Table;
import com.caltatro.tuanle.entity.ShopSearchVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with SearchResultActivity as the ISearchShopClick receiver, so searches typed
 * in the activity reach onSearchShop.
 */
public class SearchShopFragment extends BaseFragment implements SearchResultActivity.ISearchShopClick {

    // Views are bound by SearchShopFragment_ViewBinding
    TextView tvSearchHistory;
    IconFontTextView ivSearchDelete;
    TagFlowLayout flowLayoutHistory;
    TextView tvSearchHot;
    TagFlowLayout flowLayoutHot;
    TextView tvSearchCommon;
    TagFlowLayout flowLayoutCommon;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    NestedScrollView llSearchTagRootView;
    ImageView ivSearchServiceScore;
    LinearLayout llSearchServiceScore;
    ImageView ivSearchServiceEvaluation;
    LinearLayout llSearchServiceEvaluation;
    ImageView ivSearchServiceSales;
    LinearLayout llSearchServiceSales;
    LinearLayout llSearchByRootView;
    TextView tvSearchServiceScore;
    TextView tvSearchServiceEvaluation;
    TextView tvSearchServiceSales;
    /**
     * Receives every network result for this page; it is assigned only in setHandler, so getHot
     * and searchShop pass whatever it holds when they are called.
     */
    private Handler mHandler;
    /**
     * Backs the history tags; the history click listener indexes it by tag position, so it must be
     * the same list handed to the history TagAdapter.
     */
    List<ShopSearchKeyWords> keyWordsList=new ArrayList<>();
    /**
     * Stay null until the hot-keyword response arrives; the hot and common tag listeners index
     * them by position.
     */
    List<String> mHot;
    List<String> mCommon;
    SearchResultItemQuickAdapter quickAdapter;
    String keyword;
    /**
     * One-based page number: set to 1 for a new keyword, a refresh or a sort change, and
     * incremented by load-more.
     */
    int page = 1;
    /**
     * A page with exactly this many shops enables load-more; a shorter page marks the end.
     */
    int limit = 10;
    int orderBy = 1;//排序方式 1-综合，2-评论分数从高到低，3-销量从高到低
    /**
     * Accumulates every loaded page into one item, which the adapter receives as a single-element
     * list.
     */
    SearchMultipleItem searchMultipleItem = new SearchMultipleItem();

    @Override
    public int setRootView() {
        return R.layout.fragment_search_classify;
    }

    @Override
    public void initMember() {
        tvSearchServiceEvaluation.setText(R.string.search_evaluation_time);

        if (getActivity() != null) {
            ((SearchResultActivity) getActivity()).setSearchShopClick(this);
        }

        showRecycler(new ArrayList<>());

        getHot();

        // Selects only the word column, newest id first, grouped by word so repeated searches show
        // once, capped at 10 tags.
        keyWordsList = SQLite.select(ShopSearchKeyWords_Table.word).from(ShopSearchKeyWords.class).orderBy(ShopSearchKeyWords_Table.id, false).groupBy(ShopSearchKeyWords_Table.word).limit(10).queryList();
        // With no stored history, the heading, the tag group and the delete icon are all hidden
        // together.
        if (!ObjectUtils.isEmpty(keyWordsList) && keyWordsList.size() >= 1) {
            tvSearchHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            ivSearchDelete.setVisibility(View.VISIBLE);
            flowLayoutHistory.setAdapter(new TagAdapter<ShopSearchKeyWords>(keyWordsList) {
                @Override
                public View getView(FlowLayout parent, int position, ShopSearchKeyWords s) {
                    // Inflates without attaching, because TagFlowLayout adds the returned view
                    // itself.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutHistory, false);
                    tv.setText(s.getWord());
                    return tv;
                }
            });
        } else {
            tvSearchHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            ivSearchDelete.setVisibility(View.GONE);
        }
    }

    public void getHot() {
        Bussniess.getGoodsHot(getActivity(), mHandler, "2");
    }

    /**
     * Always installs a new, empty adapter; listData only decides whether the tag panel shows or
     * the empty-search header is added. initMember passes an empty list, so the tag panel is
     * shown.
     */
    private void showRecycler(List<?> listData) {
        quickAdapter = new SearchResultItemQuickAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        if (quickAdapter.getHeaderLayoutCount() > 0) {
            quickAdapter.removeAllHeaderView();
        }

        if (listData.size() <= 0) {
            llSearchTagRootView.setVisibility(View.VISIBLE);
        } else {
            llSearchTagRootView.setVisibility(View.GONE);
            // The header uses layout_search_empty and a listener that does nothing.
            View headerViewByNoData =getHeaderView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            quickAdapter.addHeaderView(headerViewByNoData);
        }

        recyclerView.setAdapter(quickAdapter);
    }
    @Override
    public void setListener() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; doSearchSuccess appends when page is above
                // 1 instead of replacing.
                page++;
                searchShop();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                searchShop();
            }
        });

        flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position matches keyWordsList because the history adapter was built from
                // that list.
                String keyWords = keyWordsList.get(position).getWord();

                // Sends the keyword back through the activity rather than searching here directly.
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(keyWords);
                }

                return true;
            }
        });

        flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyWords = mHot.get(position);
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(keyWords);
                }
                return true;
            }
        });

        flowLayoutCommon.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyWords = mCommon.get(position);
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(keyWords);
                }
                return true;
            }
        });
    }

    private View getHeaderView(View.OnClickListener onClickListener) {
        // The parent is given only for layout parameters; attachToRoot is false, so the caller
        // adds the view as a header.
        View view = getLayoutInflater().inflate(R.layout.layout_search_empty , (ViewGroup) recyclerView.getParent(), false);
        view.setOnClickListener(onClickListener);
        return view;
    }
    @Override
    public void onSearchShop(String keyword) {
        llSearchTagRootView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        this.keyword = keyword;
        page = 1;
        searchShop();
    }

    /**
     * Returns to the tag view: shows the tag panel and hides the sort bar and the result list.
     */
    public void setTagRotViewVisibility() {
        llSearchTagRootView.setVisibility(View.VISIBLE);
        llSearchByRootView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    public void searchShop() {
        // Passes keyword, orderBy, a fixed 1, page and limit; the reply arrives at mHandler as
        // message 2090 or 2091.
        Bussniess.searchGoodsShop(getActivity(), mHandler, keyword, orderBy, 1, page, limit);
    }

    /**
     * Called from the view binding for the delete icon and the three sort bars.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                deleteHistory();
                break;
            case R.id.ll_search_service_score:
                setFilterTextColor(0);
                break;
            case R.id.ll_search_service_evaluation:
                setFilterTextColor(1);
                break;
            case R.id.ll_search_service_sales:
                setFilterTextColor(2);
                break;
        }
    }

    public void deleteHistory() {
        MaterialDialogUtils.showCommonDialog(getActivity(), R.string.common_is_delete, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Clears the whole keyword table; keyWordsList keeps its entries, but the history
                // views are hidden.
                Delete.tables(ShopSearchKeyWords.class);
                tvSearchHistory.setVisibility(View.GONE);
                flowLayoutHistory.setVisibility(View.GONE);
                ivSearchDelete.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Maps index 0, 1, 2 to orderBy 1, 2, 3 and highlights the chosen label. For example, tapping
     * the sales bar gives index 2, which sets orderBy to 3, colours sales with the app colour and
     * the other two grey, then re-queries from page 1. Any other index leaves colours and orderBy
     * unchanged but still re-queries.
     */
    private void setFilterTextColor(int index) {
        switch (index) {
            case 0:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 1;
                break;
            case 1:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 2;
                break;
            case 2:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_app));
                orderBy = 3;
                break;
        }
        page = 1;
        searchShop();
    }

    @Override
    public void setHandler() {
        // Created with no Looper argument, so messages are handled on the thread that ran
        // setHandler.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops the refresh and load-more indicators for every message, including the
                // hot-keyword result.
                Utils.finishRefreshAndLoadMore(smartRefreshLayout);

                switch (msg.what) {
                    case 2090: // shop search succeeded
                        ShopSearchVO data = (ShopSearchVO) msg.obj;
                        doSearchSuccess(data);
                        break;
                    case 2091: // shop search failed
                        Toast(msg.obj + "");
                        smartRefreshLayout.setEnableLoadmore(false);
                        // Only a failed first page shows the empty view; a failed later page keeps
                        // the shops already loaded.
                        if (page == 1)
                            Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
                        break;

                    case 2104: // hot keywords loaded
                        SearchKeyWordsVO recentData = (SearchKeyWordsVO) msg.obj;
                        doGetHotSuccess(recentData);
                        break;

                }
            }
        };
    }

    private void doGetHotSuccess(SearchKeyWordsVO data) {
        // Only code 0 updates the tags; other codes, or a null keywords bean, leave both tag
        // groups as they were.
        if (data.getCode() == 0) {
            SearchKeyWordsVO.KeywordsBean bean = data.getKeywords();
            if (ObjectUtils.isEmpty(bean)) {
                return;
            }
            mHot = bean.getSearchKeywords();
            if (!ObjectUtils.isEmpty(mHot) && mHot.size() >= 1) {
                tvSearchHot.setVisibility(View.VISIBLE);
                flowLayoutHot.setVisibility(View.VISIBLE);
                flowLayoutHot.setAdapter(new TagAdapter<String>(mHot) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutHot, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                tvSearchHot.setVisibility(View.GONE);
                flowLayoutHot.setVisibility(View.GONE);
            }

            // Hot categories fill the third ("common") tag group, which follows the same
            // show-or-hide rule as hot keywords.
            mCommon = bean.getHotCategory();
            if (!ObjectUtils.isEmpty(mCommon) && mCommon.size() >= 1) {
                tvSearchCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setAdapter(new TagAdapter<String>(mCommon) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutCommon, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                tvSearchCommon.setVisibility(View.GONE);
                flowLayoutCommon.setVisibility(View.GONE);
            }
        }
    }

    private void doSearchSuccess(ShopSearchVO data) {
        if (data.getCode() == 0) {
            List<MerchantVO> searchList = data.getData();
            // An empty page ends paging; on page 1 it also clears the list before showing the
            // empty view.
            if (Utils.isListEmpty(searchList)) {
                smartRefreshLayout.setEnableLoadmore(false);
                if (page == 1) {
                    quickAdapter.setNewData(new ArrayList<>());
                    Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
                }
                return;
            }
            llSearchByRootView.setVisibility(View.VISIBLE);

            // With limit 10, a page of 10 shops enables load-more and a page of 7 disables it as
            // the last page.
            if (searchList.size() == limit)
                smartRefreshLayout.setEnableLoadmore(true);
            else
                smartRefreshLayout.setEnableLoadmore(false);

            // Page 1 replaces the accumulator and scrolls to the top; later pages append to the
            // same object.
            if (page == 1) {//添加第一页数据
                searchMultipleItem = new SearchMultipleItem();
                searchMultipleItem.addNewShopList(searchList);
                recyclerView.scrollToPosition(0);
            } else {
                searchMultipleItem.addShopList(searchList);
            }

            List<SearchMultipleItem> searchMultipleItems = new ArrayList<>();
            searchMultipleItems.add(searchMultipleItem);

            // Rebinds the whole accumulated list on every page, wrapped as one item.
            quickAdapter.setNewData(searchMultipleItems);
        } else {
            // A non-zero server code stops paging, shows the server message, and on page 1 shows
            // the empty view.
            smartRefreshLayout.setEnableLoadmore(false);
            Toast(data.getMsg());
            if (page == 1)
                Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
        }
    }

    @Override
    public void setLayout() {

    }

}
