/*
 * Holds a list of IPCOrderRefund entries for a refund listing; the list stays null until
 * setRefunds is called.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * IPC订单退款列表vo
 */

public class IPCOrderRefundVO extends BaseVO {


    List<IPCOrderRefund> refunds;

    public List<IPCOrderRefund> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<IPCOrderRefund> refunds) {
        this.refunds = refunds;
    }
}
