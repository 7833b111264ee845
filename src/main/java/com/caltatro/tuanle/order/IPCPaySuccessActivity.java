/*
 * Shows the payment-success screen for a voucher-shop order and, after a six-second countdown,
 * opens that order's details. initMember reads the order from the intent and starts a CountTimer
 * whose ticks write the remaining seconds into skipCountDown and whose finish calls
 * goToIPCOrderDetails; initData and onDestroy cancel any running timer first. The back key and the
 * view ids handled by onViewClicked leave by other routes, each finishing its own set of
 * order-flow activities before opening the next screen.
 */
package com.caltatro.tuanle.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.NavVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.home.IPCShoppingActivity;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.ipcshop.myvoucher.IPCOrderDetailsActivity;
import com.caltatro.tuanle.ipcshop.myvoucher.MyVoucherActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 券商城支付成功
 *
 */

public class IPCPaySuccessActivity extends BaseActivity {
    @Override
    public void setLayout() {
        setTitle(R.string.pay_success);
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    public void initMember() {
        // The extra "order" must hold an IPCOrders: its id is read when the countdown ends, and
        // its merchant id by the shop button.
        order = (IPCOrders) getIntent().getSerializableExtra("order");
        initData();
    }


    private void initData() {
        // Cancelling any earlier timer first keeps a single countdown running, so
        // goToIPCOrderDetails fires once.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // 6050 ms in total, one tick per second. The first tick comes with about 6050 ms left and
        // shows 6050/1000-1 = 5s; the last comes with about 1050 ms left and shows 0s. The extra
        // 50 ms keeps the first reading at or above 6000 after a few ms of start-up delay, so it
        // does not drop to 4s.
        countTimer = new CountTimer(6 * 1000 + 50, 1 * 1000);
        countTimer.start();
    }

    private void goToIPCOrderDetails() {
        // Event code 3 is posted before navigation. The existing order-details screen is finished
        // so that the one opened next, with this order's id as "orderId", is the only instance.
        EventBus.getDefault().post(new EventBusEntity(3));
        ActivityUtils.finishActivity(IPCOrderDetailsActivity.class);
        ActivityUtils.finishActivity(IPCConfirmOrderActivity.class);
        ActivityUtils.finishActivity(IPCConfirmPayActivity.class);
        Utils.gotoActivity(this, IPCOrderDetailsActivity.class, true, "orderId", order.getId());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new EventBusEntity(3));
        EventBus.getDefault().post(new EventBusEntity(4));
        ActivityUtils.finishActivity(IPCConfirmOrderActivity.class);
        ActivityUtils.finishActivity(IPCConfirmPayActivity.class);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot navigate after this screen is gone.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SpanUtils spanUtils = new SpanUtils();
            // The cast applies to millisUntilFinished before the division, so whole seconds are
            // used; subtracting 1 makes the label end at 0s.
            skipCountDown.setText(spanUtils.append(String.format(Locale.getDefault(), "%ds", (int) millisUntilFinished / 1000 - 1)).append("后自动跳转到我的兑换券").create());
        }

        @Override
        public void onFinish() {
            goToIPCOrderDetails();
        }
    }


    @Override
    public void setListener() {

    }


    @Override
    public void setHandler() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    IPCOrders order;

    TextView tvGoIpcShop;
    TextView tvGoHome;
    TextView skipCountDown;
    TextView tvGoIpcHome;

    private CountDownTimer countTimer;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //券商城首页
            case R.id.tv_go_ipc_shop:
                ActivityUtils.finishActivity(IPCOrderDetailsActivity.class);
                ActivityUtils.finishActivity(IPCConfirmOrderActivity.class);
                ActivityUtils.finishActivity(IPCConfirmPayActivity.class);
                ActivityUtils.finishActivity(MyVoucherActivity.class);
                Utils.gotoActivity(this, IPCShopHomeActivity.class, true, "merchantId", order.getMerchantId());
                break;
            //团乐首页
            case R.id.tv_go_home:
                // Finishes every activity, this one included, before opening the main screen with
                // "shopcart" set to "1".
                ActivityUtils.finishAllActivities();
                Utils.gotoActivity(this, MainFragmentActivity.class, true, "shopcart", "1");
                break;
            case R.id.tv_go_ipc_home:
                ActivityUtils.finishActivity(IPCOrderDetailsActivity.class);
                ActivityUtils.finishActivity(IPCConfirmOrderActivity.class);
                ActivityUtils.finishActivity(IPCConfirmPayActivity.class);
                ActivityUtils.finishActivity(MyVoucherActivity.class);
                NavVO nav = new NavVO();
                nav.setUrl("3001");
                Utils.gotoActivity(this, IPCShoppingActivity.class, true, "nav", nav);

                break;
            default:
                break;
        }
    }
}
