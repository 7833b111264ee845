/*
 * Launches WeChat in-app payment with no result callback. One path fills a PayReq from parameters
 * already at hand. The other first asks the server for an order's parameters and launches the
 * payment from the reply. The class keeps no state, and each launch builds its own IWXAPI for that
 * payment's appid.
 */
package com.azalea365.shop.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.tuanle.entity.WeChatPayParamVO;
import com.caltatro.tuanle.http.OrderBussniess;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：调起微信支付，不带回调：结果由微信交给 WXPayEntryActivity
 */
public class WXPay {

    /**
     * 用服务端返回的支付参数调起微信支付；未安装微信时不发送
     */
    public static void wxPay(Context context, WeChatPayParamVO.PayParam payParam) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, payParam.getAppid());
        api.registerApp(payParam.getAppid());
        PayReq req = new PayReq();
        req.appId = payParam.getAppid();
        req.partnerId = payParam.getPartnerid();
        req.prepayId = payParam.getPrepayid();
        req.nonceStr = payParam.getNoncestr();
        req.timeStamp = payParam.getTimestamp();
        // A fixed package value for app payment, not one taken from the server.
        req.packageValue = "Sign=WXPay";
        req.sign = payParam.getSign();
        api.sendReq(req);
    }

    /**
     * 订单全部金额用微信支付：先向服务端取该订单的微信支付参数，再调起微信支付
     *
     * @param amount 微信支付的金额
     */
    public static void wxPay(final Activity activity, String orderId, String amount) {
        // Bound to the main looper, so the toast and the launch run on the UI thread whatever
        // thread the reply arrives on.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 30130:
                        WeChatPayParamVO vo = (WeChatPayParamVO) msg.obj;
                        // A non-zero code means no usable parameters, so the server's message is
                        // shown instead.
                        if (vo.getCode() == 0) {
                            wxPay(activity, vo.getPayParam());
                        } else {
                            ToastUtils.showShort(vo.getMsg());
                        }
                        break;
                    // This reply carries only an object, and its string form is shown.
                    case 30131:
                        ToastUtils.showShort(String.valueOf(msg.obj));
                        break;
                }
            }
        };
        OrderBussniess.getWeChatPayParams(activity, handler, "0", "0", amount, "WECHAT", orderId, "0");
    }
}
