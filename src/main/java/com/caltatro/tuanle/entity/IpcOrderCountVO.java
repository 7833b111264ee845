/*
 * Wraps a response holding order tallies by status. The outer object adds one nested count bean to
 * the BaseVO fields. The bean's three int counters are primitives, so each reads 0 until its
 * setter runs.
 */
package com.caltatro.tuanle.entity;

public class IpcOrderCountVO extends BaseVO {

    private MyOrderStatusCountBean myOrderStatusCount;

    public MyOrderStatusCountBean getMyOrderStatusCount() {
        return myOrderStatusCount;
    }

    public void setMyOrderStatusCount(MyOrderStatusCountBean myOrderStatusCount) {
        this.myOrderStatusCount = myOrderStatusCount;
    }

    /**
     * Static nested, so it can be created without an outer instance. Each counter is a plain int,
     * never null, and reads 0 if it was never set.
     */
    public static class MyOrderStatusCountBean {
        /**
         * waitPay : 0
         * waitUsered : 0
         * waitAppraise : 0
         */

        private int waitPay;
        private int waitUsered;
        private int waitAppraise;

        public int getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(int waitPay) {
            this.waitPay = waitPay;
        }

        public int getWaitUsered() {
            return waitUsered;
        }

        public void setWaitUsered(int waitUsered) {
            this.waitUsered = waitUsered;
        }

        public int getWaitAppraise() {
            return waitAppraise;
        }

        public void setWaitAppraise(int waitAppraise) {
            this.waitAppraise = waitAppraise;
        }
    }
}
