/*
 * Lets the user find merchants by typing a keyword, tapping a hot, category or history tag, or
 * opening the screen with a category id, and shows them in a paged list. Two panels take turns on
 * screen: a tag panel (hot words, hot categories and local search history) and the main result
 * view. Every search goes through search(), which sends condition, coordinate, orderBy, page,
 * limit and mCategoryId. Replies arrive as messages on mHandler, which swaps in the result view
 * and fills or extends the adapter. Location fixes update coordinate, save it to preferences and
 * re-run the search when the position moves far enough.
 */
package com.caltatro.tuanle.ipcshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonPageVO;
import com.caltatro.tuanle.entity.IPCShopSearchKeyWords;
import com.caltatro.tuanle.entity.IPCShopSearchKeyWords_Table;
import com.caltatro.tuanle.entity.IPCShopSearchVO;
import com.caltatro.tuanle.entity.MerchantListVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.location.LocationBean;
import com.caltatro.tuanle.location.LocationUtils;
import com.caltatro.tuanle.util.AMapLocationHelper;
import com.caltatro.tuanle.util.AMapUtils;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location listener so that result() receives each fix from the helper started in
 * initLocation().
 */
public class IPCShopListActivity extends BaseActivity implements AMapLocationHelper.LocationResultListener {

    /**
     * Request code for the address picker opened from ll_location_address. onActivityResult
     * matches on it.
     */
    public static final int REQUEST_CODE_ADDRESS = 1001;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_search_common)
    TextView tvSearchCommon;
    @BindView(R.id.flow_layout_common)
    TagFlowLayout flowLayoutCommon;
    @BindView(R.id.tv_search_hot)
    TextView tvSearchHot;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.iv_search_delete)
    IconFontTextView ivSearchDelete;
    @BindView(R.id.ll_search_tag_root_view)
    NestedScrollView llSearchTagRootView;
    @BindView(R.id.ll_main_view)
    LinearLayout llMainView;
    @BindView(R.id.ll_all_layout)
    LinearLayout llAllLayout;
    /**
     * Backing lists for the hot and category tag adapters. The tag click handlers index them by
     * position, so they must be the same lists the adapters were built from.
     */
    List<String> mHot;
    List<String> mCommon;
    /**
     * Category filter read from the "categoryId" intent extra. Each keyword or tag search sets it
     * to null, so only the first search can be limited to the category.
     */
    private String mCategoryId;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_icon_refresh)
    IconFontTextView tvIconRefresh;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;
    @BindView(R.id.tv_synthetically_sorting)
    TextView tvSyntheticallySorting;
    @BindView(R.id.tv_filter_by_distance)
    TextView tvFilterByDistance;
    @BindView(R.id.tv_filter_by_service)
    TextView tvFilterByService;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.shop_list_recyclerView)
    RecyclerView shopListRecyclerView;
    @BindView(R.id.shop_list_smartRefresh)
    SmartRefreshLayout shopListSmartRefresh;
    @BindView(R.id.common_title_root_view)
    RelativeLayout commonTitleRootView;
    @BindView(R.id.iv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    IconFontTextView ivSearch;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    /**
     * Rows shown in the history flow layout. The history tag click indexes this list by position.
     */
    List<IPCShopSearchKeyWords> keyWordsList;
    private IPCShopListAdapter adapter;
    private Handler mHandler;
    private AMapLocationHelper locationHelper;
    /**
     * Selector values passed to setSelectedColor, which maps 0, 1 and 2 to orderBy 1, 2 and 3.
     */
    private final int sortBySynthetically = 0;
    private final int sortByDistance = 1;
    private final int sortByService = 2;
    /**
     * One-based page number sent with each search. It is raised before a load-more and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Page size. A reply with exactly this many items turns load-more on.
     */
    private int limit = 20;
    /**
     * Keyword sent with each search. It stays empty until the user types or taps a tag.
     */
    private String condition = "";
    /**
     * Position as "longitude,latitude" with six decimals. "0,0" is also the default read from
     * preferences and means no fix has been stored yet.
     */
    private String coordinate = "0,0";
    /**
     * Sort order sent to the server. It starts at 1, which matches the comprehensive-sort tab that
     * initMember highlights.
     */
    int orderBy = 1;
    /**
     * Set once initMember has started location. The first pull-to-refresh with no stored
     * coordinate then skips a second start. After that refresh it is false, so later refreshes
     * start location again.
     */
    private boolean isinitLocation;

    @Override
    public void setLayout() {
        // Hides the base title bar, because this layout brings its own title row with the search
        // box.
        hideTitleBar();
        setContentView(R.layout.activity_shop_list);
    }

    @Override
    public void setHandler() {
        // Receives the replies that IpcBussniess posts for the hot-keyword and shop-search
        // requests, told apart by msg.what.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs for every message, including unknown codes, so the refresh or load-more
                // spinner and the loading dialog always stop before the reply is handled.
                Utils.finishRefreshAndLoadMore(shopListSmartRefresh);
                finishLoading();
                switch (msg.what) {
                    // The message with what 10156 carries a SearchKeyWordsVO with the tag lists
                    // for the tag panel.
                    case 10156:
                        SearchKeyWordsVO obj = (SearchKeyWordsVO) msg.obj;
                        doGetHotSuccess(obj);
                        break;
                    // The message with what 10154 carries a shop search result. The result view is
                    // shown before the list is filled.
                    case 10154:
                        setMainViewVisible();
                        IPCShopSearchVO shopSearchVO = (IPCShopSearchVO) msg.obj;
                        doSearchShopSuccess(shopSearchVO);
                        break;
                    // For what 10155, obj is shown as toast text. On page 1 the list shows the
                    // no-data view. Otherwise page goes back by one, so the next load-more asks
                    // for the same page again; for example, a failed page 3 sets page to 2, and
                    // the next pull raises it to 3 again.
                    case 10155:
                        setMainViewVisible();
                        Toast(String.valueOf(msg.obj));
                        if (page == 1) {
                            Utils.showNoData(adapter, shopListRecyclerView);
                        } else {
                            page--;
                        }
                        break;
                }
            }

        };
    }

    /**
     * Fills the tag panel from a code-0 reply: search keywords go to the hot section and hot
     * categories to the common section. A missing keywords object leaves both sections as they
     * were.
     */
    private void doGetHotSuccess(SearchKeyWordsVO obj) {
        if (obj.getCode() == 0) {
            SearchKeyWordsVO.KeywordsBean keywords = obj.getKeywords();
            if (ObjectUtils.isEmpty(keywords)) {
                return;
            }
            mHot = keywords.getSearchKeywords();
            // A null or empty list hides both the section title and its flow layout, so no empty
            // header is left on screen.
            if (ObjectUtils.isEmpty(mHot) || mHot.size() < 1) {
                tvSearchHot.setVisibility(View.GONE);
                flowLayoutHot.setVisibility(View.GONE);
            } else {
                tvSearchHot.setVisibility(View.VISIBLE);
                flowLayoutHot.setVisibility(View.VISIBLE);
                // Each tag is inflated from the shared tag layout with attachToRoot false, because
                // TagFlowLayout adds the returned view itself.
                flowLayoutHot.setAdapter(new TagAdapter<String>(mHot) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(IPCShopListActivity.this).inflate(R.layout.item_apply_refund_reason,
                                flowLayoutHot, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
            // The hot-category list drives the "common" section and is what flowLayoutCommon's
            // click handler reads.
            mCommon = keywords.getHotCategory();
            if (ObjectUtils.isEmpty(mCommon) || mCommon.size() < 1) {
                tvSearchCommon.setVisibility(View.GONE);
                flowLayoutCommon.setVisibility(View.GONE);
            } else {
                tvSearchCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setVisibility(View.VISIBLE);
                flowLayoutCommon.setAdapter(new TagAdapter<String>(mCommon) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(IPCShopListActivity.this).inflate(R.layout.item_apply_refund_reason, flowLayoutCommon, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }


        }
    }

    /**
     * 搜搜 回参
     */
    private void doSearchShopSuccess(IPCShopSearchVO obj) {
        // Applies a shop search reply according to the current page and the page size.
        if (obj.getCode() == 0) {
            List<MerchantVO> data = obj.getData();
            // An empty page turns load-more off. On page 1 it also clears old results and shows
            // the no-data view. On a later page the items already loaded stay.
            if (Utils.isListEmpty(data)) {
                shopListSmartRefresh.setEnableLoadmore(false);
                if (page == 1) {
                    adapter.setNewData(new ArrayList<>());
                    Utils.showNoData(adapter, shopListRecyclerView);
                }
            } else {
                // A full page may have a next page. With limit 20, a reply of 20 items turns
                // load-more on and a reply of 13 turns it off. If the total is an exact multiple
                // of 20, the extra load-more comes back empty and goes through the branch above.
                if (data.size() == limit) {
                    shopListSmartRefresh.setEnableLoadmore(true);
                } else {
                    shopListSmartRefresh.setEnableLoadmore(false);
                }
                // Page 1 replaces the list and scrolls to the top. Later pages are added to the
                // end.
                if (page == 1) {
                    adapter.setNewData(data);
                    shopListRecyclerView.scrollToPosition(0);
                } else {
                    adapter.addData(data);
                }
            }
        } else {
            // A non-zero code is handled like the 10155 message: the server message is toasted,
            // then page 1 shows no-data and later pages step page back by one.
            Toast(obj.getMsg());
            if (page == 1) {
                Utils.showNoData(adapter, shopListRecyclerView);
            } else {
                page--;
            }
        }
    }

    /**
     * Applies a paged merchant reply. The server's currPage, not the local page, decides between
     * replacing and appending. Load-more is turned off when the local page equals totalPage; for
     * example, page 3 of 3 turns it off and page 2 of 3 leaves it on.
     */
    private void doGetMerchantSuccess(MerchantListVO obj) {
        if (obj.getCode() == 0) {
            CommonPageVO<MerchantVO> page1 = obj.getPage();
            List<MerchantVO> list = page1.getList();
            // A total of zero shows the no-data view and a toast. The returned list is still set
            // on the adapter below.
            if (page1.getTotalCount() < 1) {
                Utils.showNoData(adapter, shopListRecyclerView);
                ToastUtils.showShort("无数据");
            }
            if (page1.getCurrPage() == 1) {
                adapter.setNewData(list);
                shopListRecyclerView.scrollToPosition(0);
            } else {
                adapter.addData(list);
            }
            if (page == page1.getTotalPage()) {
                shopListSmartRefresh.setEnableLoadmore(false);
            } else {
                shopListSmartRefresh.setEnableLoadmore(true);
            }
        } else {
            Toast(obj.getMsg());
            Utils.showNoData(adapter, shopListRecyclerView);
        }
    }

    @Override
    public void initMember() {
        // Adds the search button to the title and highlights the comprehensive sort tab, which
        // matches the starting orderBy of 1.
        tvRight.setText(R.string.search);
        tvRight.setVisibility(View.VISIBLE);
        tvSyntheticallySorting.setTextColor(getResources().getColor(R.color.color_font_app));
        tvFilterByDistance.setTextColor(getResources().getColor(R.color.color_font_black));
        tvFilterByService.setTextColor(getResources().getColor(R.color.color_font_black));
        // Asks for hot keywords and starts location before the list is set up. The flag is set
        // right after, so the first refresh does not start location a second time.
        getHot();
        initLocation();
        isinitLocation = true;
        // Starts on the tag panel. The result view is hidden until a search reply arrives.
        llMainView.setVisibility(View.GONE);
        adapter = new IPCShopListAdapter(R.layout.item_cashvoucher_merchant_recommend, new ArrayList<>());
        shopListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopListRecyclerView.setAdapter(adapter);
        // With a category id, the screen skips the tag panel and autoRefresh fires onRefresh,
        // which searches inside that category.
        mCategoryId = getIntent().getStringExtra("categoryId");
        if (!StringUtils.isEmpty(mCategoryId)) {
            llMainView.setVisibility(View.VISIBLE);
            llSearchTagRootView.setVisibility(View.GONE);
            shopListSmartRefresh.autoRefresh();
        }
        // Load-more stays off until a reply with a full page turns it on.
        shopListSmartRefresh.setEnableLoadmore(false);
    }

    /**
     * The reply comes back through mHandler as message 10156.
     */
    public void getHot() {
        IpcBussniess.getIpcHot(this, mHandler);
    }

    /**
     * Registers this activity as the listener, shows a placeholder in the address label and starts
     * a fix, which is delivered to result().
     */
    private void initLocation() {
        locationHelper = AMapLocationHelper.getInstance();
        locationHelper.setLocationResultListener(this);
        tvLocationAddress.setText("定位中...");
        locationHelper.startLocation(this);
    }

    /**
     * When permission request 9999 is granted, location is started again, provided initLocation
     * has already created the helper.
     */
    @PermissionYes(9999)
    private void getPermissionYes(List<String> grantedPermissions) {
        if (locationHelper != null) {
            locationHelper.startLocation(this);
        }
    }

    /**
     * On denial, the refresh spinner is stopped, because no fix and so no search will follow, and
     * the user is asked to grant the permission.
     */
    @PermissionNo(9999)
    private void getPermissionNo(List<String> deniedPermissions) {
        Utils.finishRefreshAndLoadMore(shopListSmartRefresh);
        Utils.AskForPermission(this);
    }

    /**
     * Reads at most 10 distinct words, grouped by word and ordered by descending id, so the newest
     * searches come first. It is queried again each time the tag panel is shown, so keywords saved
     * since then appear.
     */
    public void setHistory() {
        keyWordsList = SQLite.select(IPCShopSearchKeyWords_Table.word)
                .from(IPCShopSearchKeyWords.class)
                .orderBy(IPCShopSearchKeyWords_Table.id, false)
                .groupBy(IPCShopSearchKeyWords_Table.word)
                .limit(10)
                .queryList();
        // With no history, the title, the flow layout and the delete icon are all hidden.
        if (ObjectUtils.isEmpty(keyWordsList) || keyWordsList.size() < 1) {
            tvSearchHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            ivSearchDelete.setVisibility(View.GONE);
        } else {
            tvSearchHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            ivSearchDelete.setVisibility(View.VISIBLE);
            flowLayoutHistory.setAdapter(new TagAdapter<IPCShopSearchKeyWords>(keyWordsList) {

                @Override
                public View getView(FlowLayout parent, int position, IPCShopSearchKeyWords ss) {
                    TextView tv = (TextView) LayoutInflater.from(IPCShopListActivity.this).inflate(R.layout.item_apply_refund_reason,
                            flowLayoutHistory, false);
                    tv.setText(ss.getWord());
                    return tv;
                }
            });
        }
    }

    @Override
    public void setListener() {
        // A pull-to-refresh goes back to page 1 and reads the stored coordinate. If it is still
        // "0,0", no search is sent here: location is started (unless initMember just did so) and
        // the search is left to result().
        shopListSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                coordinate = SPUtils.getInstance().getString("coordinate", "0,0");
                if ("0,0".equals(coordinate)) {
                    if (!isinitLocation) {
                        initLocation();
                    }
                    isinitLocation = false;
                } else {
                    search();
                }
            }
        });
        // Load-more raises page before searching. A failed reply lowers it again.
        shopListSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                search();
            }
        });
        // The keyboard search action rejects blank input with a toast. Otherwise it saves the
        // keyword to history on a background write, drops the category filter and searches from
        // page 1. It returns false on that path, so the action is not consumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isTrimEmpty(String.valueOf(etSearch.getText()))) {
                        Toast("请输入搜索内容");
                        return true;
                    }
                    condition = String.valueOf(etSearch.getText());
                    IPCShopSearchKeyWords words = new IPCShopSearchKeyWords();
                    words.setWord(condition);
                    words.async().save();
                    mCategoryId = null;
                    page = 1;
                    showLoading();
                    search();
                }
                return false;
            }
        });
        // Focusing an empty search box brings back the tag panel and reloads history.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && StringUtils.isTrimEmpty(String.valueOf(etSearch.getText().toString()))) {
                    setTagRootViewVisible();
                    setHistory();
                }
            }
        });
        // Only afterTextChanged acts: clearing the box, for example by deleting the last
        // character, returns to the tag panel. Non-empty text leaves the panels as they are.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isTrimEmpty(String.valueOf(s.toString()))) {
                    setTagRootViewVisible();
                    setHistory();
                }
            }
        });
        // Opens the merchant home screen with the tapped item's id as "merchantId".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantVO merchantVO = (MerchantVO) adapter.getData().get(position);
                Utils.gotoActivity(IPCShopListActivity.this, IPCShopHomeActivity.class, false, "merchantId", merchantVO.getId());
            }
        });
        // A history tag searches its word from page 1 without saving it again. setText fires
        // afterTextChanged, but the text is not empty, so the panels only change when the reply
        // shows the result view.
        flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                condition = keyWordsList.get(position).getWord();
                etSearch.setText(condition);
                mCategoryId = null;
                page = 1;
                showLoading();
                search();
                return true;
            }
        });
        // Same flow as a history tap, using the hot-keyword list.
        flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                condition = mHot.get(position);
                etSearch.setText(condition);
                mCategoryId = null;
                page = 1;
                showLoading();
                search();
                return true;
            }
        });
        // Same flow, using the hot-category list. The category name is sent as the keyword, not as
        // mCategoryId.
        flowLayoutCommon.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                condition = mCommon.get(position);
                etSearch.setText(condition);
                mCategoryId = null;
                page = 1;
                showLoading();
                search();
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Handles every clickable view in the title, location row, sort tabs and filter.
     */
    @OnClick({R.id.iv_left, R.id.tv_icon_refresh, R.id.ll_location_address, R.id.tv_synthetically_sorting, R.id.tv_filter_by_distance, R.id.tv_filter_by_service, R.id.ll_filter, R.id.iv_right, R.id.iv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                deleteHistory();
                break;
            case R.id.iv_left:
                //返回
                if (llSearchTagRootView.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.hideSoftInput(IPCShopListActivity.this);
                    back();
                } else {
                    finish();
                }
                break;
            case R.id.tv_icon_refresh:
                // Starts a new fix. result() updates the label and searches again only if the
                // position moved far enough.
                initLocation();
                break;
            case R.id.ll_location_address:
                // Opens the address picker. The chosen place comes back in onActivityResult under
                // REQUEST_CODE_ADDRESS.
                Utils.gotoActivityForResult(this, UserLocationActivity.class, null, null, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_synthetically_sorting:
                syntheticallySorting();
                break;
            case R.id.tv_filter_by_distance:
                sortByDistance();
                break;
            case R.id.tv_filter_by_service:
                sortByService();
                break;
            case R.id.iv_right:
                // The title search button follows the same steps as the keyboard search action:
                // check for blank input, save to history, clear the category, search from page 1.
                if (StringUtils.isTrimEmpty(String.valueOf(etSearch.getText()))) {
                    Toast("请输入搜索内容");
                    return;
                }
                condition = String.valueOf(etSearch.getText());
                IPCShopSearchKeyWords words = new IPCShopSearchKeyWords();
                words.setWord(condition);
                words.async().save();
                mCategoryId = null;
                page = 1;
                showLoading();
                search();
                break;
            case R.id.ll_filter:
                // Opens the filter screen. No result is read back from it here.
                Utils.gotoActivity(this, IPCShopFilterActivity.class, false, null, null);
                break;
        }
    }

    /**
     * After confirmation, deletes every saved keyword row and hides the history section. The flow
     * layout is not rebuilt, because it stays hidden until setHistory runs again.
     */
    public void deleteHistory() {
        MaterialDialogUtils.showCommonDialog(this, R.string.common_is_delete, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Delete.tables(IPCShopSearchKeyWords.class);
                tvSearchHistory.setVisibility(View.GONE);
                flowLayoutHistory.setVisibility(View.GONE);
                ivSearchDelete.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each sort tab passes its selector to setSelectedColor, which highlights the tab and re-runs
     * the search.
     */
    private void sortByService() {
        setSelectedColor(sortByService);
    }

    private void sortByDistance() {
        setSelectedColor(sortByDistance);
    }

    private void syntheticallySorting() {
        setSelectedColor(sortBySynthetically);
    }

    /**
     * Shows the result view and hides the tag panel. setTagRootViewVisible does the reverse, so
     * only one panel is on screen at a time.
     */
    public void setMainViewVisible() {
        llMainView.setVisibility(View.VISIBLE);
        llSearchTagRootView.setVisibility(View.GONE);
    }

    public void setTagRootViewVisible() {
        llMainView.setVisibility(View.GONE);
        llSearchTagRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears focus from the search box before sending, then sends the current shared fields.
     * mCategoryId may be null, and coordinate may still be "0,0".
     */
    private void search() {
        etSearch.clearFocus();
        IpcBussniess.searchIPCShop(this, mHandler, condition, coordinate, orderBy, page, limit, mCategoryId);
    }

    @Override
    public void onBackPressed() {
        // While the tag panel is showing, the back key closes it instead of leaving the activity.
        if (llSearchTagRootView.getVisibility() == View.VISIBLE) {
            back();
            return;
        }
        super.onBackPressed();
    }

    private void back() {
        // Changes nothing unless the tag panel is visible, so calling it from the result view does
        // nothing.
        if (llSearchTagRootView.getVisibility() == View.VISIBLE) {
            llSearchTagRootView.setVisibility(View.GONE);
            llMainView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the chosen tab, turns the other two black and sets orderBy. For example, the
     * distance tab passes 1, which gives orderBy 2.
     */
    private void setSelectedColor(int pos) {
        switch (pos) {
            case sortBySynthetically:
                tvSyntheticallySorting.setTextColor(getResources().getColor(R.color.color_font_app));
                tvFilterByDistance.setTextColor(getResources().getColor(R.color.color_font_black));
                tvFilterByService.setTextColor(getResources().getColor(R.color.color_font_black));
                orderBy = 1;
                break;
            case sortByDistance:
                tvSyntheticallySorting.setTextColor(getResources().getColor(R.color.color_font_black));
                tvFilterByDistance.setTextColor(getResources().getColor(R.color.color_font_app));
                tvFilterByService.setTextColor(getResources().getColor(R.color.color_font_black));
                orderBy = 2;
                break;
            case sortByService:
                tvSyntheticallySorting.setTextColor(getResources().getColor(R.color.color_font_black));
                tvFilterByDistance.setTextColor(getResources().getColor(R.color.color_font_black));
                tvFilterByService.setTextColor(getResources().getColor(R.color.color_font_app));
                orderBy = 3;
                break;


        }
        // A new sort order always restarts from page 1, with the loading dialog shown until the
        // reply arrives.
        page = 1;
        showLoading();
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location helper when the screen is destroyed.
        if (locationHelper != null) {
            locationHelper.stopLocation();
            locationHelper.destroyLocation();
        }
    }

    @Override
    public void result(AMapLocation aMapLocation) {
        // Turns the fix into the address label and a "longitude,latitude" string with six decimals
        // each.
        tvLocationAddress.setText(LocationUtils.currentAddress(aMapLocation));
        coordinate = String.format("%s,%s"
                , Utils.double6String(aMapLocation.getLongitude())
                , Utils.double6String(aMapLocation.getLatitude()));
        // Searches from page 1 only when the new coordinate differs from the stored one and
        // getDistance between them is more than 500. On the first fix the stored value is still
        // the default "0,0".
        if (!SPUtils.getInstance().getString("coordinate", "0,0").equals(coordinate)) {
            if (AMapUtils.getDistance(SPUtils.getInstance().getString("coordinate", "0,0"), coordinate) > 500.0) {
                page = 1;
                search();
            }
        }
        // Saved after the comparison, so the next fix is compared against this one and
        // pull-to-refresh reads it back.
        SPUtils.getInstance().put("coordinate", coordinate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place chosen in the picker replaces coordinate and searches from page 1. It is not
        // written to preferences, so a later pull-to-refresh reads the stored fix back into
        // coordinate.
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                if (resultCode == RESULT_OK && data != null) {
                    LocationBean locationBean = (LocationBean) data.getSerializableExtra("extra_data");
                    tvLocationAddress.setText(locationBean.getTitle());
                    coordinate = String.format("%s,%s"
                            , Utils.double6String(locationBean.getLon())
                            , Utils.double6String(locationBean.getLat()));
                    page = 1;
                    search();
                }
                break;
        }
    }
}
