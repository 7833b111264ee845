/*
 * Holds one group-buy order refund as a mutable bean. Its own fields are the refund's id, merchant
 * id, status, reason, the refunded cash and store amounts and three time strings, and it nests the
 * merchant and a snapshot of the refunded item. Fields are read and written only through plain
 * getters and setters with no checks, so any object field may be null. Nothing ties the status to
 * the time fields or the totals to the unit amounts. The outer class and RefundInfoBean implement
 * Serializable, and MerchantBean gets Serializable from IPCOrders.MerchantBean, so a refund and
 * its parts can go through Java serialization together.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * IPC订单退款vo
 */
public class IPCOrderRefund implements Serializable {

    /**
     * Fixed at 1 so the serialized form stays readable after compatible field changes; changing it
     * makes refunds serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String merchantId;
    /**
     * 1 submitted, 2 audited, 3 refunded.
     */
    private Integer status;
    private String backReason;
    /**
     * BigDecimal keeps amounts as exact decimals; compare them with compareTo, because equals also
     * weighs scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal backMoney;
    /**
     * The store-value part of the refund is kept apart from the cash part, and this class never
     * adds the two together.
     */
    private BigDecimal backStore;
    /**
     * Times are kept as the text given, with no parsing or format check, so ordering refunds by
     * time needs parsing first.
     */
    private String createTime;
    private String platformTime;
    private String endTime;
    /**
     * Typed as the nested subclass, so it carries exactly the fields of the order's merchant
     * block.
     */
    private MerchantBean merchant;
    private RefundInfoBean refundInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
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

    public String getPlatformTime() {
        return platformTime;
    }

    public void setPlatformTime(String platformTime) {
        this.platformTime = platformTime;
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

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Adds no members; it has the same fields and Serializable behaviour as IPCOrders.MerchantBean
     * under a name nested in this class.
     */
    public static class MerchantBean extends IPCOrders.MerchantBean {
    }

    /**
     * Snapshot of the refunded item: display fields, quantity, unit price and store amounts, and
     * their totals. Totals are stored as given, not computed, so with number 2 and price 30.00,
     * totalPrice holds whatever was set, not necessarily 60.00.
     */
    public static class RefundInfoBean implements Serializable {

        private String title;
        private String image;
        private String merchantName;
        /**
         * JSON array text of PackageVO records.
         */
        private String includeProjects;
        /**
         * A boxed Integer, so it may be null when unset, and unboxing a null throws
         * NullPointerException.
         */
        private Integer number;
        private BigDecimal price;
        private BigDecimal store;
        private BigDecimal totalPrice;
        private BigDecimal totalStore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getIncludeProjects() {
            return includeProjects;
        }

        public void setIncludeProjects(String includeProjects) {
            this.includeProjects = includeProjects;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getStore() {
            return store;
        }

        public void setStore(BigDecimal store) {
            this.store = store;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public BigDecimal getTotalStore() {
            return totalStore;
        }

        public void setTotalStore(BigDecimal totalStore) {
            this.totalStore = totalStore;
        }
    }
}
