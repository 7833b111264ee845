/*
 * Holds a list of refund reason strings in the order set; null until set.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 退款原因vo
 */
public class RefundReasonVO extends BaseVO {

    private List<String> refundReason;

    public List<String> getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(List<String> refundReason) {
        this.refundReason = refundReason;
    }
}
