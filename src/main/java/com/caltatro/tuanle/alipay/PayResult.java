/*
 * Reads the status and the message out of Alipay's raw result map once, in the constructor.
 */
package com.caltatro.tuanle.alipay;

import java.util.Map;

/**
 * 描述：支付宝支付结果（PayTask.payV2 返回的 map）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves the field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * @return 结果码，"9000" 为支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return 同步返回的结果信息
     */
    public String getResult() {
        return result;
    }
}
