/* Stand-in for the Alipay SDK (com.alipay.sdk; not served by any registry, and Alipay is not rebuilt):
   only the members the app's alipay.AliPayUtils needs, written from how the pay screens read the
   answer (shopping/ConfirmPayActivity, order/IPCConfirmPayActivity: Map with "resultStatus"). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays one order with Alipay. There is no Alipay here, so every payment ends as cancelled by the user
 * (resultStatus "6001"), unless a test sets testResultStatus (e.g. "9000", paid).
 */
public class PayTask {

    /** For tests only: the resultStatus every payment ends with; null means "6001" (user cancelled). */
    public static String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the map {resultStatus, result, memo}. The app calls it off the main thread,
     * as the real SDK requires.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
