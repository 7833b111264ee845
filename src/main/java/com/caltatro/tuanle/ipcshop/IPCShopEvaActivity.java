/*
 * Lists all evaluations for a merchant, and can narrow them to one goods item, in pages with pull
 * to refresh and load more. initMember reads the ids and score from a "data" or "map" intent extra
 * and requests page 1 through IpcBussniess; results return as Handler messages, 10152 carrying an
 * EvaluateVO and 10153, which rolls the page back and shows the no-data view. Refresh resets page
 * to 1 and load more increments it before each request, and the callback replaces or appends rows
 * depending on the page.
 */
package com.caltatro.tuanle.ipcshop;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.goods.EvaAdapter;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Description：全部评价
 */
public class IPCShopEvaActivity extends BaseActivity {

    RecyclerView evaRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    private Handler mHandler;
    private List<Evaluate.ContentBean> mList = new ArrayList<>();
    private EvaAdapter evaAdapter;
    private String mMerchanId;
    private String mGoodsId;
    private int page = 1;
    /**
     * Page size sent with every request; load more stays enabled only when a result holds a
     * multiple of this count.
     */
    private int limit = 20;
    private LinearLayout allEvaluate;
    private TextView tvScore;
    private MaterialRatingBar ratingBar;
    private String serviceScore;

    @Override
    public void setLayout() {
        setTitle("全部评价");
        setContentView(R.layout.fm_eva);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message first ends any running refresh or load more; codes other than the
                // two below do nothing more.
                Utils.finishRefreshAndLoadMore(smartRefreshLayout);
                switch (msg.what) {
                    case 10152:
                        callBackOfEvaList((EvaluateVO) msg.obj);
                        break;
                    case 10153:
                        // Undoes the page++ of a failed load more so the next attempt asks for the
                        // same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        Utils.showNoData(evaAdapter, evaRecyclerView);
                        break;
                }
            }
        };
    }

    private void callBackOfEvaList(EvaluateVO evaluateVO) {
        if (evaluateVO.getCode() == 0) {
            Evaluate evaluate = evaluateVO.getInfo();
            if (ObjectUtils.isNotEmpty(evaluate)) {
                if (Utils.isListEmpty(evaluate.getContent())) {
                    Utils.showNoData(evaAdapter, evaRecyclerView);
                } else {
                    // The header is rebuilt on every non-empty result, which also points tvScore
                    // and ratingBar at the new header's views before setServiceScore writes to
                    // them.
                    evaAdapter.removeAllHeaderView();
                    evaAdapter.addHeaderView(getCommonHeaderView());
                    setServiceScore();
                    mList = evaluate.getContent();
                    // With limit 20, a result of 20 rows enables load more and one of 15 disables
                    // it; empty results never get here.
                    if (1 <= mList.size() && mList.size() % limit == 0) {
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 replaces the shown rows; later pages append the fetched content after
                    // them.
                    if (page == 1) {
                        evaAdapter.setNewData(mList);
                    } else {
                        evaAdapter.addData(mList);
                    }
                }
            } else {
                Utils.showNoData(evaAdapter, evaRecyclerView);
            }
        } else {
            // Any non-zero code shows the server message as a toast and then the no-data view.
            Toast(evaluateVO.getMsg());
            Utils.showNoData(evaAdapter, evaRecyclerView);
        }

    }


    @Override
    public void initMember() {
        initEvaList();
        // "data" is checked before "map"; with "data" the goods id is the empty string, not null,
        // and with neither extra the ids and score stay null while the request is still sent.
        if (getIntent().hasExtra("data")) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("data");
            mMerchanId = (String) map.get("merchantId");
            serviceScore = (String) map.get("score");
            mGoodsId = "";
        } else if (getIntent().hasExtra("map")) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
            mMerchanId = (String) map.get("merchantId");
            mGoodsId = (String) map.get("goodsId");
            serviceScore = (String) map.get("score");
        }
        getNetIPCEvaList();
    }

    /**
     * An empty score shows "0分" and one star; a score of "0" shows "0分" but still one star, "3.5"
     * shows 3.5 stars, and a non-numeric string throws NumberFormatException.
     */
    private void setServiceScore() {
        tvScore.setText(String.format("%s分", TextUtils.isEmpty(serviceScore) ? 0 : serviceScore));
        if (TextUtils.isEmpty(serviceScore)) {
            ratingBar.setRating(1);
        } else {
            ratingBar.setRating(Float.valueOf(serviceScore) == 0 ? 1 : Float.valueOf(serviceScore));
        }
    }

    private void getNetIPCEvaList() {
        IpcBussniess.goodsEvaluateList(this, mHandler, mMerchanId, mGoodsId, page, limit);
    }


    private void initEvaList() {
        evaAdapter = new EvaAdapter(R.layout.item_eva_view, mList);
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#ebebeb"),
                ConvertUtils.dp2px(1), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        divider.setDrawHeaderFooter(true);
        divider.setDrawLastItem(true);
        evaRecyclerView.addItemDecoration(divider);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        evaRecyclerView.setLayoutManager(mLayoutManager);
        evaRecyclerView.setAdapter(evaAdapter);
    }

    @Override
    public void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, and the handler then replaces the list rather
                // than appending.
                page = 1;
                getNetIPCEvaList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request; a 10153 reply lowers it again.
                page++;
                getNetIPCEvaList();
            }

        });
    }

    private View getCommonHeaderView() {
        // Inflated with the list's parent for layout params but not attached; unlike the
        // fragment's header, this one gets no click handler and hides ll_all_evaluation.
        View commonHeaderView = getLayoutInflater().inflate(R.layout.header_of_ipc_eva_list, (ViewGroup) evaRecyclerView.getParent(), false);
        tvScore = commonHeaderView.findViewById(R.id.tv_service_score);
        ratingBar = commonHeaderView.findViewById(R.id.mrb_star);
        allEvaluate = commonHeaderView.findViewById(R.id.ll_all_evaluation);
        allEvaluate.setVisibility(View.GONE);
        return commonHeaderView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields evaRecyclerView and smartRefreshLayout from the content view.
        ButterKnife.bind(this);
    }
}
