/*
 * Runs a search screen with a goods tab and a shop tab. The two tabs sit in a view pager with
 * swiping turned off, so only the tab layout changes the page. A query can come from the search
 * button, the keyboard's search action or onViewClicked, and each goes through search. search
 * rejects blank input, hides the keyboard and saves the word in the background as a goods or a
 * shop keyword, depending on the current page. It then hands the word to the callback registered
 * for that page. Clearing the text box makes both fragments call setTagRotViewVisibility.
 */
package com.caltatro.tuanle.search;

import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.entity.GoodsSearchKeyWords;
import com.caltatro.tuanle.entity.ShopSearchKeyWords;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.widget.NoScrollViewPager;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivReturn;
    @BindView(R.id.common_title_root_view)
    RelativeLayout commonTitleRootView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;


    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MainFragmentAdapter mAdapter;

    /**
     * Index i of this array and of mIconSelectIds give the icons for tab i, so both need one entry
     * per tab.
     */
    private
    @DrawableRes
    int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    private
    @DrawableRes
    int[] mIconSelectIds = {
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void setLayout() {
        hideTitleBar();
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void setHandler() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position maps straight to pager page because the tabs and fragments are
                // added in the same order, goods first and then shop.
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initMember() {
        ivRight.setText(R.string.search);

        mFragmentList.add(new SearchGoodsFragment());
        mFragmentList.add(new SearchShopFragment());
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // With swiping off, the page changes only when a tab is selected, so the tab and the page
        // cannot drift apart.
        viewPager.setSlidingEnable(false);
        viewPager.setAdapter(mAdapter);
        String[] array = new String[2];
        array[0] = getString(R.string.common_goods);
        array[1] = getString(R.string.common_shop);
        // The bound 2 must match the lengths of array, mIconSelectIds and mIconUnselectIds, or
        // indexing throws.
        for (int i = 0; i < 2; i++) {
            mTabEntities.add(new TabEntity(array[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
    }

    @Override
    public void setListener() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that trims to empty, such as "   ", counts as cleared and resets both
                // fragments.
                if (StringUtils.isTrimEmpty(String.valueOf(s.toString()))) {
                    //当文本框为空时
                    for (Fragment sf : mFragmentList) {
                        if (sf instanceof SearchGoodsFragment) {
                            ((SearchGoodsFragment) sf).setTagRotViewVisibility();
                        } else if (sf instanceof SearchShopFragment) {
                            ((SearchShopFragment) sf).setTagRotViewVisibility();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fragments implement these interfaces to receive the keyword when a search runs on their
     * page.
     */
    interface ISearchGoodsClick{
        void onSearchGoods(String keywords);
    }

    interface ISearchShopClick{
        void onSearchShop(String keywords);
    }

    ISearchGoodsClick searchGoodsClick;
    ISearchShopClick searchShopClick;

    public void setSearchGoodsClick(ISearchGoodsClick searchGoodsClick) {
        this.searchGoodsClick = searchGoodsClick;
    }

    public void setSearchShopClick(ISearchShopClick searchShopClick) {
        this.searchShopClick = searchShopClick;
    }

    public void search(String content){
        // A trimmed-empty query only shows a toast. No keyword is saved and no callback runs.
        if (StringUtils.isTrimEmpty(content)) {
            Toast("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(SearchResultActivity.this);

        // The query is written back and the cursor goes to the end. That write fires
        // afterTextChanged, but the text is not blank, so the fragments are not reset.
        etSearch.setText(content);
        etSearch.setSelection(content.length());

        // Page 0 is the goods fragment, added first in initMember. Any other page is treated as
        // the shop page. The callback for the page must already be set, because it is called
        // without a null check.
        if (viewPager.getCurrentItem() == 0) {
            GoodsSearchKeyWords keyWords =  new GoodsSearchKeyWords();
            keyWords.setWord(content);
            // The save is asynchronous, so the search callback runs without waiting for the
            // keyword to be stored.
            keyWords.async().save();

          searchGoodsClick.onSearchGoods(content);
        }else {
            ShopSearchKeyWords keyWords =  new ShopSearchKeyWords();
            keyWords.setWord(content);
            keyWords.async().save();

            searchShopClick.onSearchShop(content);
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.iv_right:
                // This passes the untrimmed text. search still rejects input that is blank once
                // trimmed, but a non-blank query keeps its spaces when written back.
                search(etSearch.getText().toString());
                break;
        }
    }
}
