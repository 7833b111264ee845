/*
 * Holds one group-buy order as a mutable bean. It carries the owner and merchant ids, a status
 * code, evaluation and invoice flags, three time strings, the redeem code and several payment
 * amounts. Three nested parts describe the merchant, the purchased item and the buyer's
 * evaluation. Members are plain getters and setters with no validation or derived values, so any
 * object field may be null. The outer class and all three nested classes implement Serializable,
 * so an order and its parts serialize together, and IPCOrderRefund.MerchantBean reuses
 * MerchantBean by extending it.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * IPC订单vo
 */
public class IPCOrders implements Serializable {

    /**
     * Fixed at 1 so serialized orders stay readable across compatible field changes; changing it
     * breaks deserialization of data written earlier.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String userAccount;
    private String merchantId;
    /**
     * 1 unpaid, 2 paid and unused, 3 used.
     */
    private Integer status;
    /**
     * Boxed, so it can be null when unset, unlike isInvoice; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer isEvaluate;
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int isInvoice;
    /**
     * The three times are plain text with no parsing or format check; compare them only after
     * parsing.
     */
    private String createTime;
    private String payTime;
    private String finishTime;
    private String redeemCode;
    /**
     * payableCash and payableStore hold the amounts asked for, and the pay fields below hold
     * recorded payment amounts. No code here relates them, so payableCash 50.00 is never checked
     * against payCashThird.
     */
    private BigDecimal payableCash;
    private BigDecimal payableStore;
    private BigDecimal payMoney;
    private BigDecimal payCashThird;
    private BigDecimal payStore;
    /**
     * Shares its type with IPCOrderRefund through inheritance, so the order and refund merchant
     * blocks carry the same fields.
     */
    private MerchantBean merchant;
    private OrdersInfoBean ordersInfo;
    /**
     * May be null, and nothing in this class keeps it consistent with isEvaluate.
     */
    private EvaluateBean evaluate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public Integer getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Integer isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public BigDecimal getPayableCash() {
        return payableCash;
    }

    public void setPayableCash(BigDecimal payableCash) {
        this.payableCash = payableCash;
    }

    public BigDecimal getPayableStore() {
        return payableStore;
    }

    public void setPayableStore(BigDecimal payableStore) {
        this.payableStore = payableStore;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getPayCashThird() {
        return payCashThird;
    }

    public void setPayCashThird(BigDecimal payCashThird) {
        this.payCashThird = payCashThird;
    }

    public BigDecimal getPayStore() {
        return payStore;
    }

    public void setPayStore(BigDecimal payStore) {
        this.payStore = payStore;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public OrdersInfoBean getOrdersInfo() {
        return ordersInfo;
    }

    public void setOrdersInfo(OrdersInfoBean ordersInfo) {
        this.ordersInfo = ordersInfo;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Contact block of the order's merchant. It is public, static and non-final, and
     * IPCOrderRefund.MerchantBean extends it, so any field added here also appears on refunds.
     */
    public static class MerchantBean implements Serializable {

        private String id;
        private String name;
        private String address;
        private String businessHours;
        private String servicePhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }
    }

    /**
     * The purchased item as held with the order: ids, display text, quantity, unit price, store
     * amount and the package contents as JSON text. Unlike IPCOrderRefund.RefundInfoBean, it has
     * no total fields, so a total must be computed from number and price elsewhere.
     */
    public static class OrdersInfoBean implements Serializable {

        private String goodsId;
        private String title;
        private String image;
        private String merchantName;
        private String partition;
        private String propertyName;
        /**
         * Boxed, so it may be null, and multiplying it with price needs a null check first.
         */
        private Integer number;
        /**
         * Exact decimal unit amounts in cash and store value; use compareTo, not equals, because
         * equals also weighs scale.
         */
        private BigDecimal price;
        private BigDecimal store;
        /**
         * JSON array text of PackageVO records.
         */
        private String includeProjects;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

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

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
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

        public String getIncludeProjects() {
            return includeProjects;
        }

        public void setIncludeProjects(String includeProjects) {
            this.includeProjects = includeProjects;
        }
    }

    /**
     * The buyer's evaluation of the order: a score, text and image list.
     */
    public static class EvaluateBean implements Serializable {

        /**
         * A primitive float, not a BigDecimal, so a score such as 4.7 is stored as the nearest
         * float, and an unset score reads as 0.0.
         */
        private float evaluateScore;
        private String evaluateContent;
        /**
         * Comma-separated image urls.
         */
        private String pic;

        public float getEvaluateScore() {
            return evaluateScore;
        }

        public void setEvaluateScore(float evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        /**
         * Returns the comma-separated text unsplit; splitting it into image urls is left to the
         * caller.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
