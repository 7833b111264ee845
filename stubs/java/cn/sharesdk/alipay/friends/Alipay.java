/* Stand-in for ShareSDK (cn.sharesdk; not served by any registry, and the sharing platforms are not rebuilt):
   only the members this app calls, written from its callers (util/ShareUtils). */
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

/**
 * The Alipay friends platform.
 */
public class Alipay extends Platform {

    public static final String NAME = "Alipay";

    public Alipay() {
        super(NAME);
    }
}
