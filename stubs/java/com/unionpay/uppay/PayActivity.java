/* Stand-in for the UnionPay payment control (com.unionpay; not served by any registry, and UnionPay is
   not rebuilt): the payment screen UPPayAssistEx.startPay opens. It must be declared in the manifest. */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

/**
 * There is no UnionPay here: the screen closes at once and answers "cancel" (or
 * UPPayAssistEx.testPayResult when a test set it).
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.testPayResult == null ? "cancel" : UPPayAssistEx.testPayResult);
        setResult(RESULT_OK, data);
        finish();
    }
}
