/*
 * Shows a balance withdrawal screen that steps through three display states held in type: 1 takes
 * an amount, 2 shows the request as pending, and 3 shows it as passed. initMember puts the balance
 * from the launching intent into the header and calls initStatus to set each view for the current
 * type. Each tap on the main button reaches onViewClicked through the binding class, copies the
 * typed amount into the summary text, moves type up by one and re-runs initStatus; in state 3 the
 * tap closes the screen instead. The right title item opens a detail list and the rule row opens a
 * web page.
 */
package com.caltatro.tuanle.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;

import java.util.HashMap;
import java.util.Map;

/*
* 零钱提现
* */
public class WithdrawalsActivity extends BaseActivity {
    /**
     * These view fields are filled by the binding class when ButterKnife.bind runs, and are null
     * before that and after unbind.
     */
    TextView activityWithdrawalsTvUserCash;
    EditText activityWithdrawalsEtEditCash;
    TextView activityWithdrawalsTvTip;
    TextView activityWithdrawalsTvWithdrawalsCash;
    IconFontTextView activityWithdrawalsIctv;
    LinearLayout activityWithdrawalsLlWithdrawals;
    TextView activityWithdrawalsTvWithdrawals;
    LinearLayout activityWithdrawalsLlCash;
    View activityWithdrawalsViewLine;
    /**
     * Starts at 1 for each new instance and only onViewClicked changes it; initStatus leaves the
     * views untouched for any value outside 1 to 3.
     */
    private int type = 1;//提现状态（1、提现 2、审核 3、提现成功）

    @Override
    public void setLayout() {
        // An alpha of 0 paints the status bar in the given color with no dark overlay on top.
        StatusBarUtil.setColor(WithdrawalsActivity.this, Color.parseColor("#da2c30"), 0);
        setContentView(R.layout.activity_withdrawals);
        // mTvRight gets the text shown here, and setListener gives it the click that opens the
        // detail list.
        TuanleUtils.setTitleBarAppColor(mVgTitleBar, mTvTitle, "零钱提现", mTvRight, "明细", mIbLeft);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // With no userCash extra this is null, and the TextView then shows empty text.
        String userCash = getIntent().getStringExtra("userCash");
        activityWithdrawalsTvUserCash.setText(userCash);
        initStatus();
    }

    /*
    * 初始化状态
    * */
    public void initStatus() {
        // Each case sets the visibility of every view it needs, so moving between states needs no
        // reset first; state 1 shows the input row and hides the cash summary row and icon, while
        // states 2 and 3 do the reverse and differ only in icon and button label.
        switch (type) {
            case 1:
                activityWithdrawalsLlCash.setVisibility(View.GONE);
                activityWithdrawalsIctv.setVisibility(View.GONE);
                activityWithdrawalsLlWithdrawals.setVisibility(View.VISIBLE);
                activityWithdrawalsTvWithdrawals.setVisibility(View.VISIBLE);
                activityWithdrawalsTvWithdrawals.setText("提现");
                activityWithdrawalsViewLine.setVisibility(View.GONE);
                activityWithdrawalsTvTip.setText("提现金额");
                break;
            case 2:
                activityWithdrawalsLlCash.setVisibility(View.VISIBLE);
                activityWithdrawalsLlWithdrawals.setVisibility(View.GONE);
                activityWithdrawalsIctv.setVisibility(View.VISIBLE);
                activityWithdrawalsIctv.setText(R.string.icon_audit);
                activityWithdrawalsViewLine.setVisibility(View.VISIBLE);
                activityWithdrawalsTvWithdrawals.setVisibility(View.VISIBLE);
                activityWithdrawalsTvWithdrawals.setText("申请中");
                activityWithdrawalsTvTip.setText("您已申请提现");
                break;
            case 3:
                activityWithdrawalsLlCash.setVisibility(View.VISIBLE);
                activityWithdrawalsLlWithdrawals.setVisibility(View.GONE);
                activityWithdrawalsIctv.setVisibility(View.VISIBLE);
                activityWithdrawalsIctv.setText(R.string.icon_review_and_pass_through);
                activityWithdrawalsTvWithdrawals.setVisibility(View.VISIBLE);
                activityWithdrawalsTvWithdrawals.setText("确认收到");
                activityWithdrawalsViewLine.setVisibility(View.VISIBLE);
                activityWithdrawalsTvTip.setText("您已申请提现");
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast("明细");
                Map<String, String> param = new HashMap<>();
                param.put("where", "");
                // The detail screen gets the string balance and a map whose where entry is empty.
                Utils.gotoActivity(WithdrawalsActivity.this, FlowingDetailsActivity.class, false, "balance", param);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Both bound click listeners land here, and the view id chooses the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_withdrawals_tv_withdrawals://提现（确认收到）
                String trim = activityWithdrawalsEtEditCash.getText().toString();
                // Blank or whitespace-only text stops here in every state, so until an amount is
                // typed the button only shows a toast; the text shown next is the raw entry, not a
                // trimmed copy.
                if (StringUtils.isTrimEmpty(trim)) {
                    Toast("请输入提现金额");
                    return;
                }
                activityWithdrawalsTvWithdrawalsCash.setText(trim);
                // Trace: in state 1 with 50 typed, the summary shows 50 and type becomes 2; the
                // next tap makes it 3; a third tap shows a toast and finishes.
                switch (type) {
                    case 1:
                        type = 2;
                        initStatus();
                        break;
                    case 2:
                        type = 3;
                        initStatus();
                        break;
                    case 3:
                        Toast("确认收到");
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.activity_withdrawals_ll_rule://规则
                // The page address travels to the web view screen under the key detailUrl.
                Utils.gotoActivity(this, ProgressWebViewActivity.class, false, "detailUrl", "http://m.shop.example/app-share/views/toCash_rule.html");
                break;
        }
    }
}
