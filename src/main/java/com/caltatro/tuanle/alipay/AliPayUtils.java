/*
 * Starts an Alipay payment on a new thread and posts the result map to the caller's handler.
 */
package com.caltatro.tuanle.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 描述：支付宝支付
 */
public class AliPayUtils {

    /** 支付结果消息的 what */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * 调起支付宝支付。支付在子线程中进行，结果以 Message(what = 1, obj = Map&lt;String, String&gt;)
     * 发给 handler，用 PayResult 读取。
     *
     * @param orderInfo 服务端返回的支付参数
     */
    public static void toALiPay(final Activity activity, final String orderInfo, final Handler handler) {
        // payV2 blocks until the payment ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The map is received on the handler's own looper thread, so with a main-looper
                // handler the caller can update the UI there.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
