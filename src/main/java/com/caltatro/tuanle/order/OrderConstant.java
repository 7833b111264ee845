/*
 * Integer codes for order statuses (1 to 7) and refund statuses (1 to 7). The two groups share
 * values, so the field being compared decides which group applies.
 */
package com.caltatro.tuanle.order;

public interface OrderConstant {

    /**
     * 订单状态
     */
    int ORDER_PENDING_PAYMENT = 1;
    int ORDER_PENDING_DELIVERY = 2;
    int ORDER_PENDING_RECEIVED = 3;
    int ORDER_PENDING_EVALUATED = 4;
    int ORDER_REFUND = 5;
    int ORDER_NOT_END = 6;
    /**
     * OrderAdapter compares this with its pendEva list mode, not with an order's status.
     */
    int ORDER_PENDING_EVALUATED_NEW = 7;

    /**
     * 退款状态
     */
    int REFUND_USER_APPLY = 1;
    int REFUND_PASS_THROUGH = 2;
    int REFUND_USER_SHIPPED = 3;
    int REFUND_MERCHANT_RECEIPT = 4;
    int REFUND_COMPLETE = 5;
    int REFUND_MERCHANT_REJECT = 6;
    int REFUND_CANCELED =7;
}
