/*
 * Hosts three collection tabs in a ViewPager kept in step with a tab bar, and runs one edit mode
 * shared by the title bar and a bottom bar. The right title text switches edit mode on and off.
 * The left title text clears the current tab after a confirmation dialog. The bottom bar holds a
 * select-all box and a delete button. Every command goes through operationCollection to the
 * IOperationCollections callback for currentPage, which fragments register through the three
 * setters. Fragments report selection changes back through setSelectAll.
 */
package com.caltatro.tuanle.personal.collection;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.util.MaterialDialogUtils;

import java.util.ArrayList;

public class MyCollectionsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_is_all)
    TextView tvIsAll;
    @BindView(R.id.ll_collections_bottom)
    LinearLayout llCollectionsBottom;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Edit state: 5 means not editing and 1 means editing, the same values as the matching
     * operation codes.
     */
    private int isEdit = 5;
    /**
     * Last state reported through setSelectAll. It separates the user unticking the box from an
     * untick caused by deselecting a single item.
     */
    private boolean isCheckedAll = false;
    /**
     * The page that callbacks go to. It moves to a newly selected page only after the previous
     * page has left edit mode.
     */
    private int currentPage = 0;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Command callbacks for the goods, shop and micro-shop tabs, chosen by currentPage.
     */
    public IOperationCollections operationGoods;
    public IOperationCollections operationShop;
    public IOperationCollections operationIPC;

    public void setOperationGoods(IOperationCollections operationGoods) {
        this.operationGoods = operationGoods;
    }

    public void setOperationShop(IOperationCollections operationShop) {
        this.operationShop = operationShop;
    }

    public void setOperationIPC(IOperationCollections operationIPC) {
        this.operationIPC = operationIPC;
    }

    @Override
    public void setLayout() {
        setTitleBarContent();
        setContentView(R.layout.activity_my_collections);
    }

    private void setTitleBarContent() {
        setTitle("我的收藏");
        mTvRight.setText(R.string.common_editor);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setText(R.string.common_clear);
        mIbRightLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mIbRightLeft.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        initViewPager();
    }

    private void initViewPager() {
        String[] tabTitles = new String[]{
                getString(R.string.common_goods), getString(R.string.common_shop), getString(R.string.common_ipc_shop)
        };
        for (String s : tabTitles) {
            mTabEntities.add(new TabEntity(s));
        }
        tabLayout.setTabData(mTabEntities);
        // One bundle holds all three category keys and is given to every fragment;
        // IPCCollectionFragment reads "collectIPCMerchant".
        Bundle bundle = new Bundle();
        //1.商品收藏  2.商家收藏   3.微店收藏
        bundle.putInt("collectGoods", 1);
        bundle.putInt("collectMerchant", 2);
        bundle.putInt("collectIPCMerchant", 3);
        GoodsCollectionFragment collectGoodsFragment = new GoodsCollectionFragment();
        collectGoodsFragment.setArguments(bundle);
        ShopCollectionFragment shopCollectionFragment = new ShopCollectionFragment();
        shopCollectionFragment.setArguments(bundle);
        IPCCollectionFragment ipcCollectionFragment = new IPCCollectionFragment();
        ipcCollectionFragment.setArguments(bundle);
        // One fragment per tab title, in the same order, so tab index and pager index
        // stay equal.
        mFragmentList.add(collectGoodsFragment);
        mFragmentList.add(shopCollectionFragment);
        mFragmentList.add(ipcCollectionFragment);
        MainFragmentAdapter fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same text toggles between entering and leaving edit mode, depending on
                // isEdit.
                if (5 == isEdit) {
                    edit();
                } else {
                    editComplete();
                }
            }
        });
        mIbRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialogUtils.showCommonDialog(MyCollectionsActivity.this,
                        R.string.warning_clear_collection, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Operation 0 clears every collected item in the current tab.
                                operationCollection(0);
                            }
                        });
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along during swipes, so it matches the page.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Runs while currentPage still points at the page being left, so that page's
                // checkboxes are hidden and its selection is cleared.
                editComplete();
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ticking the box selects every item on the current page.
                if (isChecked) {
                    selectAll();
                } else {
                    // After one item is deselected, setSelectAll(false) unticks the box with
                    // isCheckedAll already false, so the other selections stay. Only an untick
                    // while everything was selected clears them all.
                    if (isCheckedAll) {
                        unSelectAll();
                    }
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCollection();
            }
        });
    }

    /**
     * Called by a fragment's adapter after each item toggle. isCheckedAll is set before the box
     * changes, because the change listener reads it.
     */
    public void setSelectAll(boolean isSelectAll) {
        this.isCheckedAll = isSelectAll;
        if (isSelectAll) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    /**
     * A page index outside 0 to 2 sends nothing.
     */
    private void operationCollection(int operation) {
        int currentItem = currentPage;
        switch (currentItem) {
            case 0://商品
                operationGoods.operationCollections(operation);
                break;
            case 1://商家
                operationShop.operationCollections(operation);
                break;
            case 2://微店
                operationIPC.operationCollections(operation);
                break;
        }
    }

    /**
     * Shows the bottom bar, hides the clear action, and tells the current page to show checkboxes
     * (operation 1).
     */
    private void edit() {
        isEdit = 1;
        mIbRightLeft.setVisibility(View.INVISIBLE);
        mTvRight.setText(R.string.common_complete);
        llCollectionsBottom.setVisibility(View.VISIBLE);
        operationCollection(1);
    }

    /**
     * Operation 5 hides the checkboxes. Unticking the box may itself send operation 3 through its
     * listener, but the explicit 3 that follows also covers the case where not everything was
     * selected, so items always end up unchosen.
     */
    private void editComplete() {
        isEdit = 5;
        mIbRightLeft.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.common_editor);
        llCollectionsBottom.setVisibility(View.GONE);
        operationCollection(5);
        cbAll.setChecked(false);
        operationCollection(3);
    }

    private void unSelectAll() {
        tvIsAll.setText(R.string.common_select_all);

        operationCollection(3);
    }

    private void deleteCollection() {
        operationCollection(4);
    }


    /**
     * The label reads "cancel" while everything is selected.
     */
    private void selectAll() {
        tvIsAll.setText(R.string.common_cancel);

        operationCollection(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call.
        ButterKnife.bind(this);
    }

    public interface IOperationCollections {
        void operationCollections(int operation);//0:清空全部  1.批量操作  2.全选 3.取消全选 4.删除 5.完成
    }


}
