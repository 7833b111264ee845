/*
 * Shows the user's shared goods as an expandable list grouped by share date, with paging,
 * multi-select deletion and clear-all. Requests go through UserBussniess with mHandler, and the
 * handler routes each reply message either to a doXxxSuccess method or to a toast. Every
 * successful reply updates browseinfos, regroups it with getData into footprintVOS and hands that
 * to MyShareAdapter. Edit mode shows the adapter's checkboxes and the bottom bar. Deletion
 * collects the chosen items into toBeDeleteList before the request, so the success path can remove
 * exactly those items locally.
 */
package com.caltatro.tuanle.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.FootprintVO;
import com.caltatro.tuanle.entity.ShareListVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends BaseActivity {

    SmartRefreshLayout footerSmartRefresh;
    CheckBox allChekbox;
    TextView tvDelete;
    LinearLayout mLlBottom;
    ExpandableListView footerExpendableList;
    TextView layoutEmptyTvTip;
    View viewInclude;
    private int type;
    /**
     * 1-based page number sent with each list request. onLoadmore increments it before the
     * request, and the failure paths decrement it again, so a failed page can be requested again.
     */
    private Integer page = 1;
    /**
     * Page size. A reply with fewer than this many items is taken as the last page.
     */
    private Integer limit = 20;
    private Handler mHandler;

    MyShareAdapter shareAdapter;

    /**
     * Toggled only by the title bar's right button, and it mirrors whether the adapter shows
     * checkboxes.
     */
    private boolean isEdit ;//判断是否是编辑状态

    /**
     * All items loaded so far across pages, in reply order; footprintVOS is always rebuilt from
     * this list.
     */
    List<ShareListVO.BrowseInfoBean> browseinfos = new ArrayList<>();
    List<FootprintVO> footprintVOS = new ArrayList<>();
    /**
     * Filled in deleteData and kept until the cancel reply arrives, so doCancelBrowSuccess can
     * remove those items from browseinfos.
     */
    List<ShareListVO.BrowseInfoBean> toBeDeleteList = new ArrayList<>();


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_footprint);
    }

    /**
     * Called only after a load yields items, so the edit and clear buttons stay hidden for an
     * empty list; setNoData hides them again.
     */
    private void setTitleBarContent() {
        mTvRight.setText(R.string.common_editor);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setText(R.string.common_clear);
        mIbRightLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mIbRightLeft.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        // The message's what selects the outcome. Its obj carries either the parsed reply, which
        // is cast to the matching VO type, or an error text that is shown as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 170:
                        ShareListVO footprVO = (ShareListVO) msg.obj;
                        doGetShareSuccess(footprVO);
                        break;
                    case 171:
                        // A failed list request undoes the increment made by onLoadmore. Page 1 is
                        // never decremented.
                        if (page > 1) page--;
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 174:
                        BaseVO cancelVO = (BaseVO) msg.obj;
                        doCancelBrowSuccess(cancelVO);
                        break;
                    case 175:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 176:
                        BaseVO clearVO = (BaseVO) msg.obj;
                        doClearBrowSuccess(clearVO);
                        break;
                    case 177:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }

        };
    }

    /**
     * 删除选中分享后的UI显示
     */
    private void doCancelBrowSuccess(BaseVO vo) {
        // Code 0 is treated as success. The entries in toBeDeleteList were taken from the
        // adapter's groups, which reference the objects in browseinfos, so removeAll finds them.
        if (vo.getCode() == 0) {
            browseinfos.removeAll(toBeDeleteList);
            if (Utils.isListEmpty(browseinfos)) {
                Toast("无数据");
                setNoData();
            }
            // Regrouping after the removal also drops any date group that lost its last item.
            footprintVOS = getData(browseinfos);
            shareAdapter.setNewData(footprintVOS);
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * 清空分享后的UI显示
     */
    private void doClearBrowSuccess(BaseVO vo) {

        if (vo.getCode() == 0) {
            browseinfos.clear();
            // Resetting page makes a later load start again from the first page.
            page = 1;
            footprintVOS = getData(browseinfos);
            shareAdapter.setNewData(footprintVOS);
            setNoData();
        } else {
            Toast(vo.getMsg());
        }
    }

    private void doGetShareSuccess(ShareListVO vo) {
        if (vo.getCode() == 0) {
            List<ShareListVO.BrowseInfoBean> shareInfo = vo.getShareInfo();
            // On the first page the list is rebuilt from scratch, so repeating a first-page load
            // does not duplicate items.
            if (page == 1) {
                browseinfos.clear();
                if (Utils.isListEmpty(shareInfo)) {
                    Toast("无数据");
                    setNoData();
                }
            }
            // Example: with limit 20, a reply of 13 items gives 20 > 13, so load-more is turned
            // off. A reply of exactly 20 leaves it on, and the next page may then come back empty.
            if (Utils.isListEmpty(shareInfo) || limit > shareInfo.size()) {
                footerSmartRefresh.setEnableLoadmore(false);//如果不满一页时，禁止上拉获取更多。
            } else {
                footerSmartRefresh.setEnableLoadmore(true);//如果满一页时，打开上拉获取更多。
            }
            if (shareInfo != null) browseinfos.addAll(shareInfo);
            footprintVOS = getData(browseinfos);
            shareAdapter.setNewData(footprintVOS);
            // setNewData swaps in new groups, so each group must be expanded again; the activity's
            // group click listener then keeps them open.
            for (int i = 0; i < shareAdapter.getGroupCount(); i++) {
                footerExpendableList.expandGroup(i);
            }
            if (!Utils.isListEmpty(browseinfos)) setTitleBarContent();
        } else {
            // Rolls back page on a server-side failure, the same way message 171 does.
            if (page > 1) page--;
            Toast(vo.getMsg());
        }
    }

    /**
     * Builds date groups in two passes. The first pass starts a new group only when an item's
     * formatted date differs from the last group's date, so input ordered by share time gives one
     * group per date: dates D1, D1, D2 give groups D1 and D2. The second pass scans the whole list
     * once per group and keeps the items with that date whose info is non-empty, so a group can
     * end up with no children. Empty input gives an empty list.
     */
    public List<FootprintVO> getData(List<ShareListVO.BrowseInfoBean> browseinfos) {
        List<FootprintVO> mlists = new ArrayList<>();
        // A placeholder with no date, so the first item always opens a new group; the placeholder
        // itself is never added.
        FootprintVO mlist = new FootprintVO();
        for (ShareListVO.BrowseInfoBean browseinfo : browseinfos) {
            //获取分享时间对应的日期
            String times = Utils.getFormateDate(browseinfo.getShareTime());
            if (!times.equals(mlist.getTimes())) {
                //新建一个分组用来存储同一日期的分享列表
                mlist = new FootprintVO();
                mlist.setTimes(times);
                mlists.add(mlist);
            }
        }

        for (int i = 0; i < mlists.size(); i++) {
            FootprintVO mlist1 = mlists.get(i);
            final String times = mlist1.getTimes();

            //同一日期需要显示的分享列表
            List<ShareListVO.BrowseInfoBean> mapNodes = new ArrayList<>();
            for (int j = 0; j < browseinfos.size(); j++) {
                ShareListVO.BrowseInfoBean node = browseinfos.get(j);
                if (times.equals(Utils.getFormateDate(node.getShareTime())) && !ObjectUtils.isEmpty(node.getInfo())) {
                    mapNodes.add(node);
                }
            }
            mlist1.setShareVOList(mapNodes);
        }
        return mlists;
    }

    @Override
    public void initMember() {
        type = getIntent().getIntExtra("type", 1);
        mTvTitle.setText("我的分享");
        // Pull-down refresh is off; only pull-up paging is used.
        footerSmartRefresh.setEnableRefresh(false);
        getShareData();
        initExpendableListView();
    }

    public void getShareData() {
        UserBussniess.shareList(this, mHandler, page, limit);
    }

    private void initExpendableListView() {
        // The adapter starts with the empty footprintVOS list, and data arrives later through
        // setNewData.
        shareAdapter = new MyShareAdapter(this, footprintVOS);
        footerExpendableList.setAdapter(shareAdapter);
        //展开ExpendableListView
        for (int i = 0; i < shareAdapter.getGroupCount(); i++) {
            footerExpendableList.expandGroup(i);
        }
        shareAdapter.setiShareListener(new MyShareAdapter.IShareListener() {
            @Override
            public void checkChildItem(int groupPosition, int childPosition, boolean isCheck) {
                List<FootprintVO> data = shareAdapter.getData();
                boolean ischeck = true;
                for (FootprintVO vo : data) {
                    List<ShareListVO.BrowseInfoBean> shareVOList = vo.getShareVOList();
                    for (ShareListVO.BrowseInfoBean infoBean : shareVOList) {
                        if (!infoBean.getInfo().isChoosed()) {
                            ischeck = false;
                            break;
                        }
                    }
                }
                allChekbox.setChecked(ischeck);
                shareAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setListener() {


        //编辑
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    // Toggling edit mode changes only checkbox visibility; the chosen flags on
                    // items are kept across toggles.
                    shareAdapter.setShowCheck(true);
                    mTvRight.setText(R.string.common_complete);
                    isEdit = true;
                    mLlBottom.setVisibility(View.VISIBLE);
                } else {
                    shareAdapter.setShowCheck(false);
                    mTvRight.setText(R.string.common_editor);
                    isEdit = false;
                    mLlBottom.setVisibility(View.GONE);
                }
                shareAdapter.notifyDataSetChanged();
            }
        });

        //清空分享
        mIbRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear request is sent only after the user confirms the dialog. Its reply
                // comes back as message 176 or 177.
                MaterialDialogUtils.showNCommonDialog(MyShareActivity.this, R.string.clean_all_confirm, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        UserBussniess.shareClear(MyShareActivity.this, mHandler);
                    }
                });
            }
        });

        footerSmartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh is disabled in initMember, so this only ends any running indicator.
                Utils.finishRefreshAndLoadMore(footerSmartRefresh);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator is stopped at once rather than when the reply arrives. page is
                // advanced before the request and rolled back if the request fails.
                Utils.finishRefreshAndLoadMore(footerSmartRefresh);
                page++;
                getShareData();
            }
        });

        footerExpendableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header cannot collapse the
                // group.
                return true;
            }
        });
    }

    /**
     * 没有数据
     */
    public void setNoData() {
        // Shows the empty view and hides the bottom bar and both title-bar buttons, so neither
        // edit nor clear can be reached when there are no items.
        layoutEmptyTvTip.setText("您还未分享任何商品");
        viewInclude.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mIbRightLeft.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the views and click handlers through MyShareActivity_ViewBinding. Fields such as
        // footerSmartRefresh stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Click target for the select-all box and the delete button; the view binding wires both to
     * this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteData();
                break;
            case R.id.all_chekbox:
                doCheckAll();
                break;
        }
    }

    /**
     * 删除选中的分享
     */
    private void deleteData() {
        // A fresh list is made each time, so items picked in an earlier attempt that was dismissed
        // are not carried over.
        toBeDeleteList = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<FootprintVO> data = shareAdapter.getData();
        for (FootprintVO vo : data) {
            List<ShareListVO.BrowseInfoBean> shareVOList = vo.getShareVOList();
            for (ShareListVO.BrowseInfoBean infoBean : shareVOList) {
                if (infoBean.getInfo().isChoosed()) {
                    toBeDeleteList.add(infoBean);
                    ids.add(infoBean.getId());
                }
            }
        }

        // Nothing is sent unless the dialog is confirmed. The dialog also appears when no item is
        // chosen, and ids is then empty.
        MaterialDialogUtils.showNCommonDialog(this, R.string.ccancel_all_confirm, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                UserBussniess.shareCancel(MyShareActivity.this, mHandler, ids);
            }
        });
    }

    private void doCheckAll() {
        List<FootprintVO> data = shareAdapter.getData();
        for (FootprintVO vo : data) {
            List<ShareListVO.BrowseInfoBean> shareVOList = vo.getShareVOList();
            for (ShareListVO.BrowseInfoBean infoBean : shareVOList) {
                // Copies the box's current state to every item. The CheckBox has already toggled
                // by the time its click listener runs.
                infoBean.getInfo().setChoosed(allChekbox.isChecked());
            }
        }
        shareAdapter.notifyDataSetChanged();
    }

}
