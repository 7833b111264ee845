package com.caltatro.tuanle.entity;

/**
 * Reply of the mall refund details request.
 */
public class RefundDetailsVO extends BaseVO {
    private TRefund refund;

    public TRefund getRefund() {
        return refund;
    }

    public void setRefund(TRefund refund) {
        this.refund = refund;
    }
}
