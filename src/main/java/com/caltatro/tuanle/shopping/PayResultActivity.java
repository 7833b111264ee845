/*
 * Shows the payment success screen for one order and, after about six seconds, moves on to that
 * order's detail page by itself. initMember reads the order id from the intent and starts a
 * CountDownTimer; its ticks update a countdown label and its finish calls gotoOrderDetails. The
 * user can get there sooner with the look-order button, go to the main screen instead, or press
 * back. onDestroy cancels the timer so that a finished screen does not navigate later.
 */
package com.caltatro.tuanle.shopping;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.order.OrderDetailsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Type: PayResultActivity</p>
 * <p>Description: 支付结果页面</p>
 */
public class PayResultActivity extends BaseActivity {
    private CountTimer countTimer; // 倒计时类
    @BindView(R.id.activity_payresult_tv_count_down)
    TextView activityPayresultTvCountDown;
    @BindView(R.id.activity_payresult_tv_back_index)
    TextView activityPayresultTvBackIndex;
    @BindView(R.id.activity_payresult_look_order)
    TextView activityPayresultLookOrder;

    private String mOrderId; // 记录订单id

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_payresult);
        mTvTitle.setText(R.string.confirm_order_pay_success_tip);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        // The intent must carry a TOrders under the key "order"; without it the cast yields null
        // and getId throws.
        mOrderId = ((TOrders)getIntent().getSerializableExtra("order")).getId();

        getVerificationCode();
    }

    @Override
    public void setHandler() {

    }

    /**
     * 启动倒计时
     */
    private void getVerificationCode() {
        // 如果计时器正在计时，则停止
        if(null != countTimer) {
            countTimer.cancel();
            countTimer = null;
        }
        // 启动倒计时
        countTimer = new CountTimer(1000 * 6 + 50, 1000);
        countTimer.start();
    }

    /**
     * 跳转到订单详情
     */
    public void gotoOrderDetails() {
        // Posts event code 1 to EventBus subscribers before the order and pay screens are closed.
        EventBus.getDefault().post(new EventBusEntity(1));
        // Closing any open OrderDetailsActivity first means only the one opened at the end of this
        // method remains.
        ActivityUtils.finishActivity(OrderDetailsActivity.class);
        ActivityUtils.finishActivity(ConfirmOrderActivity.class);
        ActivityUtils.finishActivity(ConfirmPayActivity.class);
        Utils.gotoActivity(this, OrderDetailsActivity.class, true, "orderId", mOrderId);
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back posts code 2 and then code 1, while gotoOrderDetails posts only code 1.
        EventBus.getDefault().post(new EventBusEntity(2));
        EventBus.getDefault().post(new EventBusEntity(1));
        ActivityUtils.finishActivity(ConfirmOrderActivity.class);
        ActivityUtils.finishActivity(ConfirmPayActivity.class);
        finish();
    }

    /* onClick */
    @OnClick({R.id.activity_payresult_tv_back_index, R.id.activity_payresult_look_order})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.activity_payresult_tv_back_index:
                // Clears the whole activity stack so the main screen opens with nothing behind it.
                ActivityUtils.finishAllActivities();
                Utils.gotoActivity(this, MainFragmentActivity.class, true, null, null);
                break;
            case R.id.activity_payresult_look_order:
                gotoOrderDetails();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The first timer tick is delivered through the
        // main-thread looper after start returns, so even a timer started inside super.onCreate
        // touches the label only after this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != countTimer) {
            // Cancelling here stops onFinish from opening the detail page after this screen is
            // gone.
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * 自定义CountDownTimer
     */
    class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SpanUtils spanUtils2 = new SpanUtils();
            // The cast applies before the division, and subtracting 1 turns 6050 ms into 5s and
            // 1050 ms into 0s.
            spanUtils2.append(String.format(Locale.getDefault(),"%ds", ((int)millisUntilFinished/1000)-1))
                                .append("后自动跳转到订单详情页面");
            activityPayresultTvCountDown.setText(spanUtils2.create());
        }

        /**
         * 倒计时结束操作
         */
        @Override
        public void onFinish() {
            gotoOrderDetails();
        }
    }
}
