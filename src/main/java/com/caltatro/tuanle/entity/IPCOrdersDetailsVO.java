/*
 * Carries order detail data: two IPCOrders fields, orders and orderDetail, plus a list of
 * Keywords. Neither order field is filled from the other, so callers read whichever one the
 * response set, and each stays null otherwise.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * IPC订单详情vo
 */

public class IPCOrdersDetailsVO extends BaseVO {


    IPCOrders orders;

    List<Keywords> keywords;
    IPCOrders orderDetail;

    public IPCOrders getOrders() {
        return orders;
    }

    public void setOrders(IPCOrders orders) {
        this.orders = orders;
    }

    public List<Keywords> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<Keywords> keywords) {
        this.keywords = keywords;
    }

    public IPCOrders getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(IPCOrders orderDetail) {
        this.orderDetail = orderDetail;
    }
}
