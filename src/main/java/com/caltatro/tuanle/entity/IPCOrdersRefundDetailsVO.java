/*
 * Wraps one IPCOrderRefund record for a refund detail view; it stays null until set.
 */
package com.caltatro.tuanle.entity;

/**
 * IPC订单退款详情vo
 */

public class IPCOrdersRefundDetailsVO extends BaseVO {

    IPCOrderRefund refund;

    public IPCOrderRefund getRefund() {
        return refund;
    }

    public void setRefund(IPCOrderRefund refund) {
        this.refund = refund;
    }
}
