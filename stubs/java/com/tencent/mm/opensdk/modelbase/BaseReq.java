/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.modelbase;

/**
 * A request sent to WeChat with IWXAPI.sendReq.
 */
public abstract class BaseReq {

    /** Returned unchanged in the response's transaction. */
    public String transaction;

    public abstract int getType();
}
