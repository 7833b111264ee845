/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.constants;

/**
 * The type of a request or response (BaseReq.getType(), BaseResp.getType()).
 */
public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

    private ConstantsAPI() {
    }
}
