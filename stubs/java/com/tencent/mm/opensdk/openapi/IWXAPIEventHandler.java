/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Implemented by the app's WeChat entry activities, which pass their intent to IWXAPI.handleIntent.
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
