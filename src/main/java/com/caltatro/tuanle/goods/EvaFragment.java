/*
 * Shows a paged list of goods evaluations inside a pull-to-refresh layout. initMember reads the
 * goods id from the arguments, builds the list and starts an automatic refresh. The refresh and
 * load-more listeners set the page number and request that page through Bussniess, and the result
 * arrives on mHandler as message 2102 or 2103. callBackOfEvaList then replaces or appends rows and
 * decides whether more pages may exist. A one-time layout listener records the list's measured
 * height plus 200 for getWebViewHeight.
 */
package com.caltatro.tuanle.goods;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.ipcshop.IPCShopDetailsActivity;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class EvaFragment extends BaseFragment {
    @BindView(R.id.eva_ll_all_layout)
    LinearLayout evaLlLayout;
    @BindView(R.id.eva_recycler_view)
    RecyclerView evaRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private EvaAdapter evaAdapter;
    /**
     * Points at the latest received page only; rows accumulate in the adapter's own data list.
     */
    private List<Evaluate.ContentBean> mList = new ArrayList<>();   //宝贝评论
    private Handler mHandler;
    /**
     * page is 1-based and is changed before each request; limit is the page size sent to the
     * server and also used to judge whether more pages exist.
     */
    private int page=1,limit=10;
    private Evaluate evaluate;
    private String mGoodId;
    /**
     * Stays zero until the first global layout fills it in.
     */
    int evaRecyclerViewHeight;

    public EvaFragment() {
    }

    @Override
    public int setRootView() {
        return R.layout.fm_eva;
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both spinners stop for every message, success or failure, before the payload is
                // inspected.
                Utils.finishRefreshAndLoadMore(smartRefreshLayout);
                switch (msg.what) {
                    // evaluation list result
                    case 2102:
                        EvaluateVO evaluateVO= (EvaluateVO) msg.obj;
                        callBackOfEvaList(evaluateVO);
                        break;

                    // request failed
                    case 2103:
                        // Undoes the increment made by load-more, so the next attempt asks for the
                        // same page again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        Utils.showNoData(evaAdapter,evaRecyclerView);
                        break;
                }
            }
        };
    }

    private void callBackOfEvaList(EvaluateVO evaluateVO){
        // Only a code of 0 counts as success; any other code shows the server message and the
        // empty view.
        if (evaluateVO.getCode() == 0) {
            evaluate=evaluateVO.getInfo();
            if (ObjectUtils.isNotEmpty(evaluate)){
                if(Utils.isListEmpty(evaluate.getContent())) {       //没有数据
                    Utils.showNoData(evaAdapter,evaRecyclerView);
                }else {
                    mList=evaluate.getContent();
                    // Load-more stays on only while a page comes back full: with limit 10, 10 rows
                    // enable it and 7 rows disable it. An empty page never reaches here because
                    // the branch above handles it.
                    if (1 <= mList.size() && mList.size() % limit == 0) {
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1, which comes from a refresh, replaces all rows; later pages are
                    // appended.
                    if (page == 1) {
                        evaAdapter.setNewData(mList);
                    } else {
                        evaAdapter.addData(mList);
                    }
                }
            }else {
                Utils.showNoData(evaAdapter,evaRecyclerView);
            }

        }else {
            Toast(evaluateVO.getMsg());
            Utils.showNoData(evaAdapter,evaRecyclerView);
        }
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        // Load-more starts off and is enabled only after a full page arrives.
        smartRefreshLayout.setEnableLoadmore(false);
        // Without arguments there is no goods id, so the list is neither built nor loaded.
        if (getArguments() == null) return;
        mGoodId = getArguments().getString("goodsId");
        initEvaList();
        // Fires the refresh listener, which resets page to 1 and sends the first request;
        // initEvaList has to run first because the result handler writes to evaAdapter.
        smartRefreshLayout.autoRefresh();
    }

    //获取评论
    private void getNetEvaList(){
        // Sends whatever page currently holds, so callers set page before calling.
        Bussniess.goodsEvaluateList(getActivity(),mHandler,mGoodId,page,limit);
    }

    private void initEvaList(){
        evaAdapter=new EvaAdapter(R.layout.item_eva_view,mList);
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#ebebeb"), ConvertUtils.dp2px(1),
                ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        // The divider is also drawn for header, footer and after the last row.
        divider.setDrawHeaderFooter(true);
        divider.setDrawLastItem(true);

        evaRecyclerView.addItemDecoration(divider);
        LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        evaRecyclerView.setLayoutManager(manager);
        evaRecyclerView.setAdapter(evaAdapter);
        evaRecyclerView.setNestedScrollingEnabled(false);
        // When hosted by IPCShopDetailsActivity, the activity is asked to recompute its view pager
        // height once the list is attached.
        if (getActivity() instanceof IPCShopDetailsActivity) {
            ((IPCShopDetailsActivity)getActivity()).setViewPagerHeighter();
        }


    }

    /**
     * Measures the list with unspecified bounds, yet returns the height cached by the global
     * layout listener rather than this measurement; it returns zero if called before that first
     * layout.
     */
    public int getWebViewHeight(){
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //构建这个视图
        evaRecyclerView.measure(w, h);

        return evaRecyclerViewHeight;
    }


    @Override
    public void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which makes the callback replace the rows.
                page=1;
                getNetEvaList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request; a failure message steps it back.
                page++;
                getNetEvaList();
            }
        });
        evaRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the height is captured only on the first layout pass, with
                // whatever rows exist at that moment.
                evaRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                //构建这个视图
                evaRecyclerView.measure(w, h);

                // Adds a fixed 200 pixels to the measured height, so a measured 1000 is stored as
                // 1200.
                evaRecyclerViewHeight = evaRecyclerView.getMeasuredHeight()+200;

            }
        });
    }

}
