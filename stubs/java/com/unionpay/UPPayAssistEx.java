/* Stand-in for the UnionPay payment control (com.unionpay; not served by any registry, and UnionPay is
   not rebuilt): only the members this app calls, written from its callers (shopping/ConfirmPayActivity,
   order/IPCConfirmPayActivity). */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** For tests only: the "pay_result" every payment ends with; null means "cancel". */
    public static String testPayResult;

    /**
     * Opens the payment screen for the trade number tn; its answer comes back to the activity's
     * onActivityResult with the extra "pay_result" ("success", "fail" or "cancel").
     */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class), 10);
    }
}
