/*
 * Holds the reply that counts orders by status, wrapping one OrderStatusCountBean in a BaseVO
 * subclass.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 订单各状态数量vo
 */
public class OrderStatusCountVO extends BaseVO {

    private OrderStatusCountBean orderStatusCount;

    public OrderStatusCountBean getOrderStatusCount() {
        return orderStatusCount;
    }

    public void setOrderStatusCount(OrderStatusCountBean orderStatusCount) {
        this.orderStatusCount = orderStatusCount;
    }

    /**
     * Four counts, one for each waiting stage: to pay, to send, to receive and to evaluate. They
     * are primitive ints, so a count missing from the data reads as 0 rather than null, and a real
     * zero can't be told apart from an absent value.
     */
    public static class OrderStatusCountBean implements Serializable {

        private int waitPay;
        private int waitSend;
        private int waitReceive;
        private int waitAppraise;

        public int getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(int waitPay) {
            this.waitPay = waitPay;
        }

        public int getWaitSend() {
            return waitSend;
        }

        public void setWaitSend(int waitSend) {
            this.waitSend = waitSend;
        }

        public int getWaitReceive() {
            return waitReceive;
        }

        public void setWaitReceive(int waitReceive) {
            this.waitReceive = waitReceive;
        }

        public int getWaitAppraise() {
            return waitAppraise;
        }

        public void setWaitAppraise(int waitAppraise) {
            this.waitAppraise = waitAppraise;
        }
    }
}
