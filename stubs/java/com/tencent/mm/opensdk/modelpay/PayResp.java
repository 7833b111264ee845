/* Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk; not served by any registry, and WeChat is not
   rebuilt): only the members the app's com.azalea365.shop.wxapi classes (WXPay, WeiXinPay) need. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The answer to a PayReq.
 */
public class PayResp extends BaseResp {

    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
