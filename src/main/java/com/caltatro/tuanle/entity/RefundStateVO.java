/*
 * Reports two independent boolean outcomes, deliverResult and refundResult, on top of the BaseVO
 * fields. Both are primitives and read false until set.
 */
package com.caltatro.tuanle.entity;

public class RefundStateVO extends BaseVO {
    private boolean deliverResult;
    private boolean refundResult;

    public boolean isDeliverResult() {
        return deliverResult;
    }

    public void setDeliverResult(boolean deliverResult) {
        this.deliverResult = deliverResult;
    }

    public boolean isRefundResult() {
        return refundResult;
    }

    public void setRefundResult(boolean refundResult) {
        this.refundResult = refundResult;
    }
}
