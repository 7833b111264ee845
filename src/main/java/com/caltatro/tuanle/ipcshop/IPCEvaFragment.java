/*
 * Shows the first evaluations of a goods item inside a detail page's pager, under a header with
 * the service score and a star rating. initMember builds the list and header first, then reads the
 * evaluate, the merchant and goods ids and the score from the arguments into the header views.
 * Tapping the header opens IPCShopEvaActivity with those ids and the score in a "map" extra. The
 * fragment can also register its root layout with a CustomViewPager at position 1 and report that
 * layout's measured height.
 */
package com.caltatro.tuanle.ipcshop;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.ipcshop.myvoucher.IPCEvaAdapter;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.CustomViewPager;
import com.caltatro.tuanle.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Description：ipc 详情 评价
 */
public class IPCEvaFragment extends BaseFragment {

    LinearLayout evaLlLayout;
    RecyclerView evaRecyclerView;
    private Evaluate evaluate;
    private LinearLayout gotoEva;
    private TextView tvScore;
    private MaterialRatingBar ratingBar;
    CustomViewPager viewPager;
    private Handler mHandler;
    private List<Evaluate.ContentBean> mList = new ArrayList<>();
    IPCEvaAdapter evaAdapter;
    private String mMerchantId;
    private String mGoodId;
    private int page = 1;
    private int limit = 2;
    private String serviceScore;

    public IPCEvaFragment() {

    }

    /**
     * Keeps the pager so initMember can register this fragment's root layout with it; the
     * no-argument constructor leaves it null and that step is skipped.
     */
    public IPCEvaFragment(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int setRootView() {
        return R.layout.fm_ipc_eva;
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        Utils.setRecyclerViewScrollingFalse(evaRecyclerView);
        // The adapter and header must exist before the arguments are read, because tvScore and
        // ratingBar are created by getCommonHeaderView; with no arguments the method returns,
        // leaving the list empty and the header unfilled.
        initEvaList();
        if (getArguments() == null) return;
        evaluate = (Evaluate) getArguments().getSerializable("evaluate");
        if (evaluate != null) {
            mList = evaluate.getContent();
            evaAdapter.setNewData(mList);
        }
        mMerchantId = getArguments().getString("merchantId");
        mGoodId = getArguments().getString("goodsId");
        serviceScore = getArguments().getString("score");
        // An empty score shows "0分" and one star; otherwise the string is shown as is and parsed
        // as a float, so "4.5" gives "4.5分" and 4.5 stars, and a non-numeric score makes
        // Float.valueOf throw NumberFormatException.
        tvScore.setText(String.format("%s分", TextUtils.isEmpty(serviceScore) ? 0 : serviceScore));
        ratingBar.setRating(TextUtils.isEmpty(serviceScore) ? 1 : Float.valueOf(serviceScore));
        if (viewPager != null) {
            viewPager.setObjectForPosition(evaLlLayout, 1);
        }
    }

    private void initEvaList() {
        evaAdapter = new IPCEvaAdapter(R.layout.item_eva_view, mList);
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#ebebeb"),
                ConvertUtils.dp2px(1), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        divider.setDrawHeaderFooter(true);
        divider.setDrawLastItem(true);
        evaRecyclerView.addItemDecoration(divider);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        evaRecyclerView.setLayoutManager(mLayoutManager);
        evaAdapter.addHeaderView(getCommonHeaderView());
        evaRecyclerView.setAdapter(evaAdapter);
    }

    public int getRecyclerViewHeight() {
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the layout reports its natural
        // height, not one limited by its parent.
        evaLlLayout.measure(0, 0);
        return evaLlLayout.getMeasuredHeight();
    }

    private View getCommonHeaderView() {
        // Inflated with the list's parent only for layout params and not attached, since the
        // adapter adds it as the list header; the score and rating views are kept in fields so
        // initMember can fill them afterwards.
        View commonHeaderView = getLayoutInflater().inflate(R.layout.header_of_ipc_eva_list, (ViewGroup) evaRecyclerView.getParent(), false);
        tvScore = commonHeaderView.findViewById(R.id.tv_service_score);
        ratingBar = commonHeaderView.findViewById(R.id.mrb_star);
        gotoEva = commonHeaderView.findViewById(R.id.ll_ipc_eva_root_view);
        commonHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read at tap time, so the activity gets the values set by
                // initMember, or nulls if the arguments were missing.
                Map<String, Object> map = new HashMap<>();
                map.put("merchantId", mMerchantId);
                map.put("goodsId", mGoodId);
                map.put("score", serviceScore);
                Utils.gotoActivity(getActivity(), IPCShopEvaActivity.class, false, "map", map);
            }
        });
        return commonHeaderView;
    }
}
