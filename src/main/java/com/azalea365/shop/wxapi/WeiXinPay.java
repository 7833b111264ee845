/*
 * Runs one WeChat payment at a time, either in-app or through a mini program, and reports the
 * outcome to a listener. A start call registers an IWXAPI for the appid and stores the listener.
 * Later the entry activities pass WeChat's intent to handleIntent, which routes it to onResp.
 * onResp clears the listener before reporting, so each payment is answered at most once, and a
 * later start replaces any listener still waiting.
 */
package com.azalea365.shop.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：微信支付（App 支付和小程序支付），结果通过 JPayListener 回调。
 * 微信把结果交给 WXPayEntryActivity / WXEntryActivity，它们再交给 handleIntent。
 */
public class WeiXinPay implements IWXAPIEventHandler {

    /** onPayError 的错误码：未安装微信，msg 可直接提示给用户 */
    public static final int NO_OR_LOW_WX = 1;

    private static WeiXinPay mWeiXinPay;

    /**
     * The application context is kept, so the long-lived singleton never holds the Activity it was
     * first requested from.
     */
    private final Context mContext;
    /**
     * Null until the first payment starts, and handleIntent ignores intents until then.
     */
    private IWXAPI mWXApi;
    private JPayListener mJPayListener;

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String msg);

        void onPayCancel();
    }

    private WeiXinPay(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads asking at once cannot create two instances; the context
     * passed on later calls is ignored.
     */
    public static synchronized WeiXinPay getInstance(Context context) {
        if (mWeiXinPay == null) {
            mWeiXinPay = new WeiXinPay(context);
        }
        return mWeiXinPay;
    }

    /**
     * 调起微信 App 支付，参数都来自服务端
     */
    public void startWXPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp,
                           String sign, JPayListener listener) {
        if (!register(appid, listener)) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        mWXApi.sendReq(req);
    }

    /**
     * 打开微信小程序支付
     *
     * @param id   小程序原始 id
     * @param path 小程序页面路径（带参数）
     */
    public void startWXAppletPay(String appId, String id, String path, JPayListener listener) {
        if (!register(appId, listener)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = 0;
        mWXApi.sendReq(req);
    }

    /**
     * Keeps the listener for the answer. Without WeChat the listener hears it at once.
     *
     * @return false when WeChat is not installed
     */
    private boolean register(String appId, JPayListener listener) {
        // A new payment replaces any listener still waiting for an earlier answer.
        mJPayListener = listener;
        mWXApi = WXAPIFactory.createWXAPI(mContext, appId);
        mWXApi.registerApp(appId);
        if (!mWXApi.isWXAppInstalled()) {
            mJPayListener = null;
            listener.onPayError(NO_OR_LOW_WX, "未安装微信或微信版本过低");
            return false;
        }
        return true;
    }

    /**
     * 微信回调页面收到的 intent
     */
    public void handleIntent(Intent intent) {
        if (mWXApi != null) {
            mWXApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Either no payment is waiting or it was already answered, so duplicate or stray responses
        // are dropped.
        if (mJPayListener == null) {
            return;
        }
        JPayListener listener = mJPayListener;
        // One answer per payment.
        mJPayListener = null;
        // Any code other than success or user cancel is reported as an error that carries that
        // code.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onPaySuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onPayCancel();
        } else {
            listener.onPayError(resp.errCode, "支付失败");
        }
    }
}
