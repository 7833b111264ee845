/*
 * Shows the user's browse records, or shared items when the "type" extra is not 1, as an
 * expandable list grouped by formatted browse date, with paged loading, multi-select deletion and
 * clear-all. Requests go out through UserBussniess with mHandler, and replies come back as
 * Messages whose what code picks a success or failure branch. Each success rebuilds footprintVOS
 * from the flat browseinfos list via getData and hands it to footAdapter, so browseinfos is the
 * list every other view of the data is derived from. Selection lives on each record's getInfo()
 * flag, which the select-all box, the adapter callback and deleteData all read or write.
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.BrowVO;
import com.caltatro.tuanle.entity.FootprintVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹或我的分享
 */
public class MyFootprintActivity extends BaseActivity {

    /**
     * These view fields are assigned by MyFootprintActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are set back to null on unbind.
     */
    SmartRefreshLayout footerSmartRefresh;
    CheckBox allChekbox;
    TextView tvDelete;
    LinearLayout mLlBottom;
    ExpandableListView footerExpendableList;
    TextView layoutEmptyTvTip;
    View viewInclude;

    private Handler mHandler;
    /**
     * page is the 1-based page index sent with each list request; limit is the page size and also
     * decides whether more pages may exist.
     */
    private Integer page = 1, limit = 20;
    MyFootAdapter footAdapter;
    /**
     * Every record loaded so far, across all pages; getData regroups it into footprintVOS, which
     * is what the adapter shows.
     */
    List<BrowVO.BrowseInfoBean> browseinfos = new ArrayList<>();
    List<FootprintVO> footprintVOS = new ArrayList<>();
    /**
     * 1 means footprints and any other value means shares; it only changes the title and the
     * empty-state text.
     */
    private int type;
    /**
     * True while the adapter shows checkboxes and the bottom bar is visible; toggled by the right
     * title button.
     */
    private boolean isEdit;
    /**
     * Records picked by the latest deleteData call; once the server confirms, doCancelBrowSuccess
     * matches these against browseinfos with removeAll.
     */
    List<BrowVO.BrowseInfoBean> toBeDeleteList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_footprint);
    }

    /**
     * Shows the edit and clear buttons; called only after a load leaves browseinfos non-empty, and
     * setNoData hides them again.
     */
    private void setTitleBarContent() {
        mTvRight.setText(R.string.common_editor);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setText(R.string.common_clear);
        mIbRightLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mIbRightLeft.setTextColor(Color.parseColor("#101010"));
        mIbRightLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 166, 178 and 180 carry response objects for the list, delete and clear calls;
                // 167, 179 and 181 carry text that is only shown as a toast.
                switch (msg.what) {
                    case 166: {
                        BrowVO obj = (BrowVO) msg.obj;
                        doGetBrowSuccess(obj);
                        break;
                    }
                    case 167: {
                        // A failed page load undoes the page++ from onLoadmore so the next attempt
                        // asks for the same page again; page 1 is never lowered.
                        if (page > 1) page--;
                        String obj = String.valueOf(msg.obj);
                        Toast(obj);
                        break;
                    }
                    case 178: {
                        BaseVO obj = (BaseVO) msg.obj;
                        doCancelBrowSuccess(obj);
                        break;
                    }
                    case 179: {
                        String obj = String.valueOf(msg.obj);
                        Toast(obj);
                        break;
                    }

                    case 180: {
                        BaseVO obj = (BaseVO) msg.obj;
                        doClearBrowSuccess(obj);
                        break;
                    }
                    case 181: {
                        String obj = String.valueOf(msg.obj);
                        Toast(obj);
                        break;
                    }
                }
            }
        };
    }

    /**
     * On code 0 the confirmed records leave browseinfos, the rest are regrouped and pushed to the
     * adapter, and the empty-state view appears when nothing is left; any other code only shows
     * the server message.
     */
    private void doCancelBrowSuccess(BaseVO obj) {
        if (obj.getCode() == 0) {
            browseinfos.removeAll(toBeDeleteList);
            if (Utils.isListEmpty(browseinfos)) {
                setNoData();
            }
            List<FootprintVO> list = getData(browseinfos);
            footprintVOS = list;
            footAdapter.setNewData(list);
        } else {
            Toast(obj.getMsg());
        }
    }

    /**
     * Resetting page to 1 makes the next list reply replace browseinfos rather than append to it.
     */
    private void doClearBrowSuccess(BaseVO obj) {
        if (obj.getCode() == 0) {
            browseinfos.clear();
            footprintVOS = new ArrayList<>();
            footAdapter.setNewData(footprintVOS);
            page = 1;
            setNoData();
        } else {
            Toast(obj.getMsg());
        }
    }


    /**
     * Merges one page of results: page 1 replaces browseinfos and later pages append. Load-more
     * stays enabled only when the page came back full; with limit 20, a reply of 20 items keeps it
     * on and a reply of 13 turns it off.
     */
    private void doGetBrowSuccess(BrowVO obj) {
        if (obj.getCode() == 0) {
            List<BrowVO.BrowseInfoBean> infoBeans = obj.getBrowseInfo();
            if (page == 1) {
                browseinfos.clear();
                if (Utils.isListEmpty(infoBeans)) {
                    Toast("无数据");
                    setNoData();
                }
            }
            if (Utils.isListEmpty(infoBeans) || limit > infoBeans.size()) {
                footerSmartRefresh.setEnableLoadmore(false);
            } else {
                footerSmartRefresh.setEnableLoadmore(true);
            }
            // getBrowseInfo may be null, which the checks above treat as empty and which is
            // skipped here.
            if (infoBeans != null) browseinfos.addAll(infoBeans);
            List<FootprintVO> list = getData(browseinfos);
            footprintVOS = list;

            footAdapter.setNewData(list);

            // Groups are re-expanded after every rebuild, since group clicks are consumed and the
            // user has no way to open a group.
            for (int i = 0; i < footAdapter.getGroupCount(); i++) {
                footerExpendableList.expandGroup(i);
            }
            if (!Utils.isListEmpty(browseinfos)) setTitleBarContent();
        } else {
            // Same rollback as the failure message, so a rejected page is requested again on the
            // next load-more.
            if (page > 1) page--;
            Toast(obj.getMsg());
        }
    }

    /**
     * Groups records by formatted browse date, opening a new group whenever a record's date
     * differs from the previous record's. The second pass then gives each group every record with
     * that date from the whole list. With dates A, A, B this yields groups A (two records) and B
     * (one). Records whose getInfo() is empty are put in no group, so a group can end up with no
     * children.
     */
    public List<FootprintVO> getData(List<BrowVO.BrowseInfoBean> infoBeans) {
        List<FootprintVO> userFootVOS = new ArrayList<>();
        FootprintVO vo = new FootprintVO();
        for (BrowVO.BrowseInfoBean infoBean : infoBeans) {
            String formateDate = Utils.getFormateDate(infoBean.getBrowseTime());
            if (!formateDate.equals(vo.getTimes())) {
                vo = new FootprintVO();
                vo.setTimes(formateDate);
                userFootVOS.add(vo);
            }
        }
        for (int i = 0; i < userFootVOS.size(); i++) {
            FootprintVO footInfoVO = userFootVOS.get(i);
            String times = footInfoVO.getTimes();
            List<BrowVO.BrowseInfoBean> list = new ArrayList<>();
            // The whole list is rescanned for each group, so work grows with groups times records.
            for (int j = 0; j < infoBeans.size(); j++) {
                BrowVO.BrowseInfoBean goodsVO = infoBeans.get(j);
                String format = Utils.getFormateDate(goodsVO.getBrowseTime());
                if (times.equals(format)&&!ObjectUtils.isEmpty(goodsVO.getInfo())) {
                    list.add(goodsVO);
                }
            }
            footInfoVO.setGoodsVOList(list);
        }
        return userFootVOS;
    }

    @Override
    public void initMember() {
        //1我的足迹 其他我的分享
        this.type = getIntent().getIntExtra("type", 1);
        if (1 == type) {
            mTvTitle.setText("我的足迹");
        } else {
            mTvTitle.setText("我的分享");
        }
        // Pull-to-refresh is off; only load-more paging is used.
        footerSmartRefresh.setEnableRefresh(false);
        //获取数据
        getfootData();
        //初始化可展开的列表
        initExpendableListView();
    }

    public void getfootData() {
        UserBussniess.getUserBrowList(this, mHandler, page, limit);
    }

    /**
     * 初始化可扩展的列表数据
     */
    private void initExpendableListView() {
        // The adapter starts on the still-empty footprintVOS; real data arrives later through
        // setNewData.
        footAdapter = new MyFootAdapter(this, footprintVOS);
        footerExpendableList.setAdapter(footAdapter);
        for (int i = 0; i < footAdapter.getGroupCount(); i++) {
            footerExpendableList.expandGroup(i);
        }
        footAdapter.setiFootListener(new MyFootAdapter.IFootListener() {
            /**
             * 列表选中回调
             *
             * @param groupPosition
             * @param childPosition
             * @param isChecked
             */
            @Override
            public void checkChildItem(int groupPosition, int childPosition, boolean isChecked) {
                // Recomputes the select-all box from scratch, checking it only when every record
                // in every group is chosen. The break leaves only the inner loop, so later groups
                // are still scanned but can never set the flag back to true. With no records at
                // all, the box ends up checked.
                boolean checkedGroup = true;
                List<FootprintVO> data = footAdapter.getData();
                for (FootprintVO vo : data) {
                    List<BrowVO.BrowseInfoBean> goodsVOList = vo.getGoodsVOList();
                    for (BrowVO.BrowseInfoBean goodsVO : goodsVOList) {
                        if (!goodsVO.getInfo().isChoosed()) {
                            checkedGroup = false;
                            break;
                        }
                    }

                }
                allChekbox.setChecked(checkedGroup);
                footAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows checkboxes and the delete bar; leaving hides both, and
                // the adapter is redrawn either way.
                if (!isEdit) {
                    footAdapter.setShowCheck(true);
                    mTvRight.setText(R.string.common_complete);
                    isEdit = true;
                    mLlBottom.setVisibility(View.VISIBLE);
                } else {
                    footAdapter.setShowCheck(false);
                    mTvRight.setText(R.string.common_editor);
                    isEdit = false;
                    mLlBottom.setVisibility(View.GONE);
                }
                footAdapter.notifyDataSetChanged();
            }
        });
        mIbRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-all is sent only after the user confirms in the dialog; the reply goes to
                // mHandler.
                MaterialDialogUtils.showNCommonDialog(MyFootprintActivity.this, R.string.clean_all_confirm, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        UserBussniess.browseClear(MyFootprintActivity.this, mHandler);
                    }
                });

            }
        });
        footerSmartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load indicator is stopped at once; the new page shows up later when its
                // reply reaches mHandler.
                Utils.finishRefreshAndLoadMore(footerSmartRefresh);
                // page is increased here and stepped back when the request fails, and
                // doGetBrowSuccess treats page 1 as the fresh start.
                page++;
                getfootData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh is disabled in initMember, but any indicator is still ended here.
                Utils.finishRefreshAndLoadMore(footerSmartRefresh);
            }
        });
        footerExpendableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // 消费点击事件，分组不可收起
                return true;
            }
        });
    }

    /**
     * Shows the empty-state view and hides the bottom bar and both title buttons, so no edit or
     * clear action is offered on an empty list.
     */
    public void setNoData() {
        if (1 == type) {
            layoutEmptyTvTip.setText("您还未看过任何商品");
        } else {
            layoutEmptyTvTip.setText("您还未分享任何商品");
        }
        viewInclude.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mIbRightLeft.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the two click handlers through
        // MyFootprintActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.all_chekbox, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.tv_delete:
                deleteData();
                break;
        }
    }

    /**
     * Collects the chosen records and their ids, then sends the delete only after the user
     * confirms. toBeDeleteList is replaced right away, even if the dialog is dismissed.
     */
    private void deleteData() {
        toBeDeleteList = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<FootprintVO> data = footAdapter.getData();
        for (FootprintVO vo : data) {
            List<BrowVO.BrowseInfoBean> goodsVOList = vo.getGoodsVOList();
            for (BrowVO.BrowseInfoBean goodsVO : goodsVOList) {
                if (goodsVO.getInfo().isChoosed()) {
                    toBeDeleteList.add(goodsVO);
                    ids.add(goodsVO.getId());
                }
            }
        }
        MaterialDialogUtils.showNCommonDialog(this, R.string.ccancel_all_confirm, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                UserBussniess.browseCancel(MyFootprintActivity.this, mHandler, ids);

            }
        });

    }

    /**
     * Copies the checkbox's current state onto every record, so unchecking select-all also clears
     * every selection.
     */
    private void doCheckAll() {
        List<FootprintVO> data = footAdapter.getData();
        for (FootprintVO vo : data) {
            List<BrowVO.BrowseInfoBean> goodsVOList = vo.getGoodsVOList();
            for (BrowVO.BrowseInfoBean goodsVO : goodsVOList) {
                goodsVO.getInfo().setChoosed(allChekbox.isChecked());
            }
        }
        footAdapter.notifyDataSetChanged();
    }
}
