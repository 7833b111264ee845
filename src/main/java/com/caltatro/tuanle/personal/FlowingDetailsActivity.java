/*
 * Shows a balance header above a list of flow entries, configured by a Map passed as the "balance"
 * extra. The map's "balance" value fills the amount, and its "where" value picks one of three
 * modes. "cash" makes the cash-out row visible and offers a rules link; "voucher" offers the link
 * without that row; any other value hides the header and uses a plain title. The list items come
 * from DataServer.getFlowingVOs and are drawn by FlowingDetailsAdapter. The right title-bar button
 * opens a web page chosen by the same "where" value.
 */
package com.caltatro.tuanle.personal;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.data.DataServer;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;

import java.util.Map;

/**
 * desc  : FlowingDetailsActivity
 */
public class FlowingDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.voucher_flowing_recycler_view)
    RecyclerView voucherFlowingRecyclerView;
    @BindView(R.id.rl_cash_out)
    RelativeLayout rlCashOut;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_flowing_details_header)
    RelativeLayout rlHeaderLayout;
    private FlowingDetailsAdapter mAdapter;
    /**
     * Extras map read in initMember; the title-bar listener reads its "where" key again at click
     * time.
     */
    private Map<String, Object> map;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_flowing_details);
    }

    @Override
    public void initMember() {
        StatusBarUtil.setColor(this, Color.parseColor("#da2c30"), 0);
        if (getIntent().hasExtra("balance")) {
            //noinspection unchecked
            map = (Map<String, Object>) getIntent().getSerializableExtra("balance");
            // String.valueOf turns a missing "balance" key into the text "null", and that text is
            // what double2String then receives.
            String data = String.valueOf(map.get("balance"));
            tvAccountBalance.setText(Utils.double2String(data));

            if ("cash".equals(map.get("where"))) {
                tvBalance.setText("账户余额");
                TuanleUtils.setTitleBarAppColor(mVgTitleBar,mTvTitle,"账户余额",mTvRight,"使用规则",mIbLeft);
                rlCashOut.setVisibility(View.VISIBLE);
            }else if ("voucher".equals(map.get("where"))) {
                TuanleUtils.setTitleBarAppColor(mVgTitleBar, mTvTitle, "购物券余额", mTvRight, "使用规则", mIbLeft);
                tvBalance.setText("购物券余额");
            }else {
                setTitle("提现明细");
                rlHeaderLayout.setVisibility(View.GONE);
            }
        }

        // Runs whether or not the extra is present, so the list appears in every mode.
        initRecycler();
    }

    private void initRecycler() {
        // Items come from DataServer and not from the extras map, so the list is the same whatever
        // mode was chosen.
        mAdapter = new FlowingDetailsAdapter(R.layout.item_flowing_details, DataServer.getFlowingVOs());
        voucherFlowingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#CCCCCC"), 2, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        voucherFlowingRecyclerView.addItemDecoration(itemDecoration);
        voucherFlowingRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // Only the cash and voucher modes open a page; in the third mode the click does nothing.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("cash".equals(map.get("where"))){
                    Utils.gotoActivity(FlowingDetailsActivity.this, ProgressWebViewActivity.class,false,"detailUrl","http://m.shop.example/app-share/views/cash_use_explain.html");
                }else if ("voucher".equals(map.get("where"))){
                    Utils.gotoActivity(FlowingDetailsActivity.this, ProgressWebViewActivity.class,false,"detailUrl","http://m.shop.example/app-share/views/store_use_explain.html");
                }

            }
        });

        rlCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tapping any row only shows the in-development message.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast(R.string.developing);
            }
        });
    }

    @Override
    public void setHandler() {

    }
}
