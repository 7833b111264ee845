/*
 * Holds a list of IPCOrders for an order listing; the list stays null until setOrders is called.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * IPC订单列表vo
 */

public class IPCOrdersVO extends BaseVO {


    List<IPCOrders> orders;

    public List<IPCOrders> getOrders() {
        return orders;
    }

    public void setOrders(List<IPCOrders> orders) {
        this.orders = orders;
    }
}
