/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Pays a prepaid WeChat order: the fields come from the server's pay parameters.
 */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    /** Returned unchanged in PayResp.extData. */
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
