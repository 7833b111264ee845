/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Makes the app's IWXAPI. WeChat is not installed here, so registerApp, isWXAppInstalled and sendReq
 * answer false. A test may set testErrCode: WeChat then counts as installed and answers every request
 * with that error code (BaseResp.ErrCode.ERR_OK = paid), the way WeChat does: it starts the app's
 * entry activity, <package>.wxapi.WXPayEntryActivity for a payment and <package>.wxapi.WXEntryActivity
 * otherwise, whose IWXAPI.handleIntent then calls onResp.
 */
public class WXAPIFactory {

    /** For tests only: the error code WeChat answers with; null means WeChat is not installed. */
    public static Integer testErrCode;

    private static final String EXTRA_TYPE = "wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "wxapi_err_code";
    private static final String EXTRA_TRANSACTION = "wxapi_transaction";
    private static final String EXTRA_PREPAY_ID = "wxapi_prepay_id";
    private static final String EXTRA_EXT_DATA = "wxapi_ext_data";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                return testErrCode != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (testErrCode == null) {
                    return false;
                }
                String entry = req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_TYPE, req.getType());
                intent.putExtra(EXTRA_ERR_CODE, testErrCode.intValue());
                intent.putExtra(EXTRA_TRANSACTION, req.transaction);
                if (req instanceof PayReq) {
                    intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                    intent.putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                BaseResp resp;
                if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    PayResp payResp = new PayResp();
                    payResp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                    payResp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                    resp = payResp;
                } else {
                    resp = new WXLaunchMiniProgram.Resp();
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
