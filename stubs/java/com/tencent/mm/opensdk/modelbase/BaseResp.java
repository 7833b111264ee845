/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request, handed to IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String transaction;

    public abstract int getType();
}
