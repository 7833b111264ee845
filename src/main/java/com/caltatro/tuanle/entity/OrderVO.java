/*
 * Wraps a single TOrders record on top of the inherited BaseVO fields.
 */
package com.caltatro.tuanle.entity;

/**
 * 订单实体
 */

public class OrderVO extends BaseVO
{
    TOrders order;

    public TOrders getOrder()
    {
        return order;
    }

    public void setOrder(TOrders order)
    {
        this.order = order;
    }
}
