/*
 * Holds the order detail reply as a BaseVO subclass whose only part is a TOrders record, which is
 * null until set.
 */
package com.caltatro.tuanle.entity;

/**
 * 订单详情vo
 */
public class OrderDetailsVO extends BaseVO {

    private TOrders orderDetail;

    public TOrders getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(TOrders orderDetail) {
        this.orderDetail = orderDetail;
    }
}
