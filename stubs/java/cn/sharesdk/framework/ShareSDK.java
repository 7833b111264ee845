/* Stand-in for ShareSDK (cn.sharesdk; not served by any registry, and the sharing platforms are not rebuilt):
   only the members this app calls, written from its callers (shopping/ReplacePayActivity,
   shopping/SelectPaymentTypeActivity) and for the app's OnekeyShare. */
package cn.sharesdk.framework;

import cn.sharesdk.alipay.friends.Alipay;

public class ShareSDK {

    /** The platform with this name ("Wechat", "WechatMoments", "QQ", "SinaWeibo", "Alipay"...). */
    public static Platform getPlatform(String name) {
        if (Alipay.NAME.equals(name)) {
            return new Alipay();
        }
        return new Platform(name);
    }
}
