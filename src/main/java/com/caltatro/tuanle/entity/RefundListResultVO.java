/*
 * Models the refund list reply: a list of refunds, each with a status, returned cash and store
 * amounts, timestamps of its steps, the merchant name and the refunded goods lines. RefundsBean
 * nests MerchantBean for the merchant and RefundInfosBean for the lines. RefundInfosBean adds
 * nothing to TOrdersInfo and only gives the line type its own name here. Every accessor only reads
 * or writes its field.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 退款列表vo
 */
public class RefundListResultVO extends BaseVO {

    /**
     * Null until set; may also be empty.
     */
    private List<RefundsBean> refunds;

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    public static class RefundsBean implements Serializable {

        private String id;
        /**
         * Primitive int, so a missing status reads 0.
         */
        private int status;
        /**
         * Cash and store amounts are kept apart; nothing here adds or compares them.
         */
        private BigDecimal backMoney;
        private BigDecimal backStore;
        /**
         * Each time is kept as raw text, not a parsed date, and is null until set.
         */
        private String createTime;
        private String merchantTime;
        private String deliveryTime;
        private String receiveTime;
        private String endTime;
        private MerchantBean merchant;
        /**
         * Typed as RefundInfosBean, so each entry carries every TOrdersInfo field.
         */
        private List<RefundInfosBean> refundInfos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public BigDecimal getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(BigDecimal backMoney) {
            this.backMoney = backMoney;
        }

        public BigDecimal getBackStore() {
            return backStore;
        }

        public void setBackStore(BigDecimal backStore) {
            this.backStore = backStore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMerchantTime() {
            return merchantTime;
        }

        public void setMerchantTime(String merchantTime) {
            this.merchantTime = merchantTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public List<RefundInfosBean> getRefundInfos() {
            return refundInfos;
        }

        public void setRefundInfos(List<RefundInfosBean> refundInfos) {
            this.refundInfos = refundInfos;
        }

        /**
         * Only the merchant name is mapped.
         */
        public static class MerchantBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /** A refunded goods line: the order line's title, picture, property, partition, number and prices. */
        public static class RefundInfosBean extends TOrdersInfo {
        }
    }
}
