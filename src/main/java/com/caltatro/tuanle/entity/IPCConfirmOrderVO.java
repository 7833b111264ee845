/*
 * Wraps one IPCOrders object for order confirmation; it stays null until set.
 */
package com.caltatro.tuanle.entity;

/**
 * IPC确认订单vo
 */

public class IPCConfirmOrderVO extends BaseVO {

    IPCOrders order;

    public IPCOrders getOrder() {
        return order;
    }

    public void setOrder(IPCOrders order) {
        this.order = order;
    }
}
