/*
 * Shows goods search in two modes: before a keyword is searched, a tag panel lists up to ten
 * stored history words plus hot keywords and hot categories fetched from the server; after a
 * search, a sort bar and paged results appear. Requests go through Bussniess with mHandler, and
 * each reply comes back as a Message whose what code selects doSearchSuccess, the failure branch
 * or doGetHotSuccess. The fields page, limit, keyword and orderBy are shared state read by
 * searchGoods. Refresh, sort changes and new keywords reset page to 1, while load-more increments
 * it. All result pages accumulate in one SearchMultipleItem, which is the adapter's only row.
 */
package com.caltatro.tuanle.search;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.caltatro.tuanle.entity.GoodSearchVO;
import com.caltatro.tuanle.entity.GoodsSearchKeyWords;
import com.caltatro.tuanle.entity.GoodsSearchKeyWords_Table;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description 商品搜索
 */

public class SearchGoodsFragment extends BaseFragment implements SearchResultActivity.ISearchGoodsClick {

    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.iv_search_delete)
    IconFontTextView ivSearchDelete;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.tv_search_hot)
    TextView tvSearchHot;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.tv_search_common)
    TextView tvSearchCommon;
    @BindView(R.id.flow_layout_common)
    TagFlowLayout flowLayoutCommon;
    @BindView(R.id.classify_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.classify_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_tag_root_view)
    NestedScrollView llSearchTagRootView;
    @BindView(R.id.iv_search_service_score)
    ImageView ivSearchServiceScore;
    @BindView(R.id.ll_search_service_score)
    LinearLayout llSearchServiceScore;
    @BindView(R.id.iv_search_service_evaluation)
    ImageView ivSearchServiceEvaluation;
    @BindView(R.id.ll_search_service_evaluation)
    LinearLayout llSearchServiceEvaluation;
    @BindView(R.id.iv_search_service_sales)
    ImageView ivSearchServiceSales;
    @BindView(R.id.ll_search_service_sales)
    LinearLayout llSearchServiceSales;
    @BindView(R.id.ll_search_by_root_view)
    LinearLayout llSearchByRootView;
    @BindView(R.id.tv_search_service_score)
    TextView tvSearchServiceScore;
    @BindView(R.id.tv_search_service_evaluation)
    TextView tvSearchServiceEvaluation;
    @BindView(R.id.tv_search_service_sales)
    TextView tvSearchServiceSales;
    @BindView(R.id.tv_search_service_eva)
    TextView tvSearchServiceEva;
    @BindView(R.id.ll_search_service_eva)
    LinearLayout llServiceEva;
    private List<String> history = new ArrayList<>();
    /**
     * Created in setHandler and passed to both getHot and searchGoods, so every reply handled here
     * is dispatched through it.
     */
    private Handler mHandler;
    /**
     * Rows read from the local keyword table in initMember. History tag clicks index into this
     * list by position, so it must stay the same list the history adapter was built from.
     */
    List<GoodsSearchKeyWords> keyWordsList;
    /**
     * Hot keyword list from the last successful hot reply; the hot tag listener reads it by tap
     * position.
     */
    List<String> mHot;
    List<String> mCommon;


    /**
     * One-based result page. A value of 1 makes the next reply replace the results, and any higher
     * value makes it append.
     */
    int page = 1;
    /**
     * Page size sent with each search, and also the count that decides whether load-more stays
     * enabled.
     */
    int limit = 20;
    /**
     * Keyword of the current search, set only by onSearchGoods and reused by refresh, load-more
     * and sort changes.
     */
    String keyword;
    /**
     * Sort code sent with each search. It starts at 1, which matches the first sort option, and
     * setFilterTextColor sets it to a value from 1 to 4.
     */
    int orderBy = 1;
    SearchResultItemQuickAdapter quickAdapter;
    /**
     * Single row holding every goods item loaded for the current keyword; it is replaced on page 1
     * and extended on later pages.
     */
    SearchMultipleItem searchMultipleItem = new SearchMultipleItem();

    @Override
    public int setRootView() {
        return R.layout.fragment_search_classify;
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {

        // Makes the fourth sort option visible; its click maps to orderBy 4 in setFilterTextColor.
        llServiceEva.setVisibility(View.VISIBLE);

        // Registers this fragment with the host activity so the activity can pass keyword searches
        // to onSearchGoods; this is skipped when the fragment is detached.
        if (getActivity() != null) {
            ((SearchResultActivity) getActivity()).setSearchGoodsClick(this);
        }

        // An empty list keeps the tag panel visible and adds no header, so the screen opens on the
        // history and hot tags.
        showRecycler(new ArrayList());

        // Hot keywords load asynchronously, and their sections appear only once doGetHotSuccess
        // runs.
        getHot();
        // Reads only the word column, grouped so each word appears once, in descending id order,
        // and capped at ten rows.
        keyWordsList = SQLite.select(GoodsSearchKeyWords_Table.word).from(GoodsSearchKeyWords.class).orderBy(GoodsSearchKeyWords_Table.id, false).groupBy(GoodsSearchKeyWords_Table.word).limit(10).queryList();
        // With no stored words, the history heading, the tags and the delete icon are all hidden.
        if (!ObjectUtils.isEmpty(keyWordsList) && keyWordsList.size() >= 1) {
            tvSearchHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            ivSearchDelete.setVisibility(View.VISIBLE);

            flowLayoutHistory.setAdapter(new TagAdapter<GoodsSearchKeyWords>(keyWordsList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsSearchKeyWords s) {
                    // Each tag inflates the same TextView layout used by the other tag sections
                    // and is not attached to the parent.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutHistory, false);
                    textView.setText(s.getWord());
                    return textView;
                }
            });
        } else {
            tvSearchHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            ivSearchDelete.setVisibility(View.GONE);
        }
    }


    @Override
    public void setHandler() {
        // Created without a Looper argument, so it binds to the thread that calls setHandler, and
        // replies run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops both the refresh and load-more spinners for every reply, including the hot
                // keyword reply, before the what code is checked.
                Utils.finishRefreshAndLoadMore(smartRefreshLayout);
                switch (msg.what) {
                    // 搜索成功
                    case 2090:
                        GoodSearchVO goodSearchVO = (GoodSearchVO) msg.obj;
                        doSearchSuccess(goodSearchVO);
                        break;
                    // 搜索失败
                    case 2091:
                        Toast("" + msg.obj);
                        // After a failure no further pages are offered. On page 1 the empty-search
                        // view replaces the list, while on later pages the goods already loaded
                        // stay shown.
                        smartRefreshLayout.setEnableLoadmore(false);
                        if (page == 1) {
                            Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
                        }
                        break;

                    // 获取热门关键词成功
                    case 2104:
                        SearchKeyWordsVO searchKeyWordsVO = (SearchKeyWordsVO) msg.obj;
                        doGetHotSuccess(searchKeyWordsVO);
                        break;
                }
            }
        };
    }

    private void doGetHotSuccess(SearchKeyWordsVO searchKeyWordsVO) {
        // A non-zero code or a missing keywords bean leaves the hot and common sections as they
        // were.
        if (searchKeyWordsVO.getCode() == 0) {
            SearchKeyWordsVO.KeywordsBean keywords = searchKeyWordsVO.getKeywords();
            if (ObjectUtils.isEmpty(keywords)) {
                return;
            }

            mHot = keywords.getSearchKeywords();
            if (!ObjectUtils.isEmpty(mHot) && mHot.size() >= 1) {
                tvSearchHot.setVisibility(View.VISIBLE);
                flowLayoutHot.setVisibility(View.VISIBLE);
                // The adapter is built from the same list stored in mHot, so tap positions resolve
                // to the right word; the category section below follows the same pattern with
                // mCommon.
                flowLayoutHot.setAdapter(new TagAdapter<String>(mHot) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutHot, false);
                        textView.setText(s);
                        return textView;
                    }
                });
            } else {
                tvSearchHot.setVisibility(View.GONE);
                flowLayoutHot.setVisibility(View.GONE);
            }

            mCommon = keywords.getHotCategory();
            if (!ObjectUtils.isEmpty(mCommon) && mCommon.size() >= 1) {
                tvSearchCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setAdapter(new TagAdapter<String>(mCommon) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_apply_refund_reason, flowLayoutCommon, false);
                        textView.setText(s);
                        return textView;
                    }
                });
            } else {
                tvSearchCommon.setVisibility(View.GONE);
                flowLayoutCommon.setVisibility(View.GONE);
            }
        }
    }

    private void doSearchSuccess(GoodSearchVO goodSearchVO) {
        // A reply with code 0 is a result page. Any other code shows its message, disables
        // load-more and, on page 1, shows the empty view.
        if (goodSearchVO.getCode() == 0) {
            List<GoodsVO> dataList = goodSearchVO.getData();
            // An empty page ends paging. On page 1 it also clears earlier results before the empty
            // view is shown.
            if (Utils.isListEmpty(dataList)) {
                smartRefreshLayout.setEnableLoadmore(false);
                if (page == 1) {
                    quickAdapter.setNewData(new ArrayList<>());
                    Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
                }
                return;
            }
            // The sort bar is shown only once a search has returned goods.
            llSearchByRootView.setVisibility(View.VISIBLE);
            // Load-more stays enabled only after a full page. With limit 20, a reply of 20 items
            // keeps it on, while 13 items marks the last page and turns it off.
            if (dataList.size() == limit) {
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                smartRefreshLayout.setEnableLoadmore(false);
            }

            // Page 1 starts a fresh row and scrolls to the top. Later pages append to the existing
            // row so earlier goods stay.
            if (page == 1) {
                searchMultipleItem = new SearchMultipleItem(5, dataList);
                recyclerView.scrollToPosition(0);
            } else {
                searchMultipleItem.addGoodsList(dataList);
            }
            // The adapter receives a one-element list holding the accumulating row, so each
            // successful page redraws the whole result set.
            List<SearchMultipleItem> dataSearchMultipleItem = new ArrayList<>();
            dataSearchMultipleItem.add(searchMultipleItem);


            quickAdapter.setNewData(dataSearchMultipleItem);
        } else {
            smartRefreshLayout.setEnableLoadmore(false);
            Toast(goodSearchVO.getMsg());

            if (page == 1) {
                Utils.showEmptySearch(getActivity(), quickAdapter, recyclerView);
            }
        }
    }

    public void getHot() {
        // Passes mHandler as it is at call time; the reply is handled in the 2104 case.
        Bussniess.getGoodsHot(getActivity(), mHandler, "1");
    }


    /**
     * Creates a fresh adapter with an empty list. The list argument only decides whether the tag
     * panel shows or a header view is added.
     */
    private void showRecycler(List list) {
        quickAdapter = new SearchResultItemQuickAdapter(new ArrayList<>());
        LinearLayoutManager layout = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layout);

        if (quickAdapter.getHeaderLayoutCount() > 0) {
            quickAdapter.removeAllHeaderView();
        }

        if (list.size() <= 0) {
            llSearchTagRootView.setVisibility(View.VISIBLE);
        } else {
            llSearchTagRootView.setVisibility(View.GONE);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            View headerView = getHeaderView(listener);
            quickAdapter.addHeaderView(headerView);
        }
        recyclerView.setAdapter(quickAdapter);
    }

    @Override
    public void setListener() {


        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Advances the page before requesting, so doSearchSuccess appends the reply.
                page++;

                searchGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting to page 1 makes the reply replace the current results.
                page = 1;
                searchGoods();
            }

        });

        flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes keyWordsList, the list the history adapter was built from.
                // The word is handed to the activity rather than searched here.
                String s = keyWordsList.get(position).getWord();
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(s);
                }
                return true;
            }
        });

        flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = mHot.get(position);
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(s);
                }
                return true;
            }
        });

        flowLayoutCommon.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = mCommon.get(position);
                if (getActivity() != null) {
                    ((SearchResultActivity) getActivity()).search(s);
                }
                return true;
            }
        });
    }

    private View getHeaderView(View.OnClickListener clickListener) {
        // Inflated against the RecyclerView's parent for its layout params but not attached,
        // because the adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_search_empty, (ViewGroup) recyclerView.getParent(), false);

        headerView.setOnClickListener(clickListener);
        return headerView;
    }

    @Override
    public void onSearchGoods(String keyword) {

        // Switches from the tag panel to the result list and restarts at page 1 with the new
        // keyword.
        llSearchTagRootView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        this.keyword = keyword;
        page = 1;

        searchGoods();
    }

    /**
     * Returns to the tag panel and hides both the sort bar and the results; page and keyword keep
     * their values.
     */
    public void setTagRotViewVisibility() {
        llSearchTagRootView.setVisibility(View.VISIBLE);
        llSearchByRootView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    public void searchGoods() {
        // Sends the shared keyword, orderBy, page and limit; the reply comes back to mHandler as
        // the 2090 or 2091 case.
        Bussniess.searchGoods(getActivity(), mHandler,
                keyword,
                orderBy,
                0,
                page, limit,
                "", 0);


    }

    /**
     * One handler covers the delete icon and the four sort options, and each sort option passes
     * its own index to setFilterTextColor.
     */
    @OnClick({R.id.iv_search_delete, R.id.ll_search_service_score, R.id.ll_search_service_evaluation, R.id.ll_search_service_sales, R.id.ll_search_service_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                deleteHistory();
                break;
            case R.id.ll_search_service_score:
                setFilterTextColor(0);
                break;
            case R.id.ll_search_service_eva:
                setFilterTextColor(3);
                break;
            case R.id.ll_search_service_evaluation:
                setFilterTextColor(1);
                break;
            case R.id.ll_search_service_sales:
                setFilterTextColor(2);
                break;
        }
    }

    // 删除搜索历史
    public void deleteHistory() {
        // Deletion happens only in the dialog's confirm callback. It removes every stored keyword
        // and hides the history section without reloading keyWordsList.
        MaterialDialogUtils.showCommonDialog(getActivity(), R.string.common_is_delete, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Delete.tables(GoodsSearchKeyWords.class);
                tvSearchHistory.setVisibility(View.GONE);
                flowLayoutHistory.setVisibility(View.GONE);
                ivSearchDelete.setVisibility(View.GONE);
            }
        });
    }

    // 高亮选中的排序方式并重新搜索
    private void setFilterTextColor(int filterType) {
        // Highlights exactly one sort label in the app color and grays the other three, then sets
        // orderBy to the index plus one. For example, tapping sales passes 2 and sets orderBy to
        // 3.
        switch (filterType) {
            case 0:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 1;
                break;
            case 1:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 2;
                break;
            case 2:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_app));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_gray));
                orderBy = 3;
                break;
            case 3:
                tvSearchServiceScore.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEvaluation.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceSales.setTextColor(getResources().getColor(R.color.color_font_gray));
                tvSearchServiceEva.setTextColor(getResources().getColor(R.color.color_font_app));
                orderBy = 4;
                break;
        }

        // A sort change restarts at page 1 with the current keyword, so the reply replaces the
        // list instead of appending to it.
        page = 1;
        searchGoods();
    }


}
