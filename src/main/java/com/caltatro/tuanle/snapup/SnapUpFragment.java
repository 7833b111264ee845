/*
 * Shows one flash-sale session: from the "snap" session and the "currentTime" argument it decides
 * whether the session has ended, is running or is upcoming, sets the status texts, and runs a
 * per-second countdown to its end or start. Pull-to-refresh loads the session's goods through
 * SnapBussiness; the reply reaches mHandler as message 5004 and is pushed into SnapUpAdapter
 * together with canSnap. When the countdown finishes, an upcoming session switches to running and
 * counts down its full length, a running one becomes ended, and the list reloads either way.
 * Tapping a row opens GoodsDetailsActivity with a "goodInfo" map.
 */
package com.caltatro.tuanle.snapup;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.SnapCurrent;
import com.caltatro.tuanle.entity.SnapGoods;
import com.caltatro.tuanle.entity.SnapGoodsVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.SnapBussiness;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SnapUpFragment extends BaseFragment {

    RecyclerView snapUpRecyclerView;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    SmartRefreshLayout smartRefresh;
    TextView snapUpTvTips;
    TextView snapUpTvCountdownTips;
    LinearLayout timerRootView;
    private SnapUpAdapter mAdapter;
    /**
     * At most one timer runs: setCountDown cancels the old one before starting a new one.
     */
    private CountDownTimer countTimer;
    private SnapCurrent snapCurrent;
    /**
     * Copied into the adapter only when goods arrive, so a change shows after the next refresh.
     */
    private boolean canSnap = false;
    private Handler mHandler;

    @Override
    public void setLayout() {

    }

    @Override
    public int setRootView() {
        return R.layout.fm_snap_up;
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The refresh indicator is stopped before dispatch, so it ends for every message,
                // handled or not.
                Utils.finishRefreshAndLoadMore(smartRefresh);
                switch (msg.what) {
                    case 5004:
                        doGetGoodsSuccess((SnapGoodsVO) msg.obj);
                        break;
                }
            }
        };
    }

    private void doGetGoodsSuccess(SnapGoodsVO msg) {
        // Only code 0 replaces the list; any other code leaves the rows shown as they were.
        if (msg.getCode() == 0) {
            List<SnapGoods> data = msg.getData();
            // The flag goes in before setNewData so the new rows bind with the current buy state.
            mAdapter.canSnap(canSnap);
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void initMember() {
        // Load-more is off; the whole list comes from one request.
        smartRefresh.setEnableLoadmore(false);
        initRecycler();
        if (getArguments() != null) {
            snapCurrent = (SnapCurrent) getArguments().getSerializable("snap");
            String currentTime = getArguments().getString("currentTime");
            // Without a session it returns before autoRefresh, so nothing is loaded.
            if (snapCurrent == null) return;
            // Both gaps come from the session's time strings measured against the passed current
            // time: with now 10:00:00, start 10:30:00 and end 12:00:00, millis1 is 1,800,000 and
            // millis2 is 7,200,000.
            long millis1 = TimeUtils.string2Millis(snapCurrent.getStartTime()) - TimeUtils.string2Millis(currentTime);
            long millis2 = TimeUtils.string2Millis(snapCurrent.getEndTime()) - TimeUtils.string2Millis(currentTime);
            // An end already passed wins over the state; a session neither ended nor in state 1 or
            // 2 keeps its texts and gets no timer, but its list still loads.
            if (0L > millis2) {
                canSnap = false;
                snapUpTvTips.setText("已结束");
                snapUpTvCountdownTips.setText("");
            } else if (2 == snapCurrent.getState()) {
                canSnap = true;
                snapUpTvTips.setText("抢购中，先下单先得");
                snapUpTvCountdownTips.setText("距离结束");
                setCountDown(millis2);
            } else if (1 == snapCurrent.getState()) {
                canSnap = false;
                snapUpTvTips.setText("即将开始，先下单先得");
                snapUpTvCountdownTips.setText("距离开始");
                setCountDown(millis1);
            }
            // autoRefresh fires the refresh listener, which calls getNetData.
            smartRefresh.autoRefresh();
        }
    }

    private void getNetData() {
        // Requests the goods of this session id; the reply comes back on mHandler.
        SnapBussiness.getSnapGoods(getContext(), mHandler, snapCurrent.getId());
    }

    private void initRecycler() {
        mAdapter = new SnapUpAdapter(R.layout.item_snap_up_list, new ArrayList<SnapGoods>());
        snapUpRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#EBEBEB"), 2, ConvertUtils.dp2px(140), 0);
        snapUpRecyclerView.addItemDecoration(decoration);
        snapUpRecyclerView.setAdapter(mAdapter);
    }

    private void setCountDown(long totalTime) {
        Utils.cancelTimer(countTimer);
        // One-second interval, so onTick redraws the clock once per second.
        long interval = 1000L;
        countTimer = new CountTimer(totalTime, interval);
        countTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so the timer cannot tick or finish into views of a destroyed fragment.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    class CountTimer extends CountDownTimer {

        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int hour = Utils.millis2Hour(millisUntilFinished);
            int minute = Utils.millis2Minute(millisUntilFinished);
            int second = Utils.millis2Second(millisUntilFinished);
            // Each part is padded to two digits: 9 becomes "09", 10 stays "10"; an hour count
            // above 99 prints all its digits.
            if (10 <= hour) {
                tvHour.setText(String.valueOf(hour));
            } else {
                tvHour.setText(String.format(Locale.getDefault(), "0%d", hour));
            }
            if (10 <= minute) {
                tvMinute.setText(String.valueOf(minute));
            } else {
                tvMinute.setText(String.format(Locale.getDefault(), "0%d", minute));
            }
            if (10 <= second) {
                tvSecond.setText(String.valueOf(second));
            } else {
                tvSecond.setText(String.format(Locale.getDefault(), "0%d", second));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the list is reloaded. A session that has just started
            // counts on to its end; one that has just ended can no longer be bought.
            if (1 == snapCurrent.getState()) {
                // The state is changed locally so the next finish of this timer takes the ended
                // branch.
                snapCurrent.setState(2);
                canSnap = true;
                snapUpTvTips.setText("抢购中，先下单先得");
                snapUpTvCountdownTips.setText("距离结束");
                // The new length is end minus start, because this timer finishes at the start:
                // start 10:30:00 and end 12:00:00 give 5,400,000 ms.
                setCountDown(TimeUtils.string2Millis(snapCurrent.getEndTime()) - TimeUtils.string2Millis(snapCurrent.getStartTime()));
            } else {
                canSnap = false;
                snapUpTvTips.setText("已结束");
                snapUpTvCountdownTips.setText("");
            }
            smartRefresh.autoRefresh();
        }
    }


    @Override
    public void setListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetData();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Only closes the load-more indicator after 2000 ms; no data is requested.
                refreshLayout.finishLoadmore(2000);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SnapGoods> data = adapter.getData();
                SnapGoods snapGoods = data.get(position);
                // Built as the "goodInfo" extra for the detail screen: the goods id, the row's own
                // id as promotionId, and type "2".
                Map<String, String> goodInfo = new HashMap<>();
                goodInfo.put("goodId", snapGoods.getGoodsId());
                goodInfo.put("promotionId", String.valueOf(snapGoods.getId()));
                goodInfo.put("type", String.valueOf(2));
                Utils.gotoActivity(getActivity(), GoodsDetailsActivity.class, false, "goodInfo", goodInfo);
            }
        });
    }

}
