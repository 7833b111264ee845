package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class TRefund implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键Id
    private String id;
    //订单id
    private String ordersId;
    //用户账号
    private String userAccount;
    //商家id
    private String merchantId;
    //申请时间
    private String createTime;
    //退货原因
    private String backReason;
    //每件商品的支付现金
    private BigDecimal productPrice;
    //每件商品的支付玩币
    private BigDecimal productStore;
    //实退现金
    private BigDecimal backMoney;
    //实退玩币
    private BigDecimal backStore;
    //商家处理申请的时间
    private String merchantTime;
    //商家处理申请备注
    private String merchantRemark;
    //平台管理员账号
    private String platformAccount;
    //平台处理时间
    private String platformTime;
    //平台备注信息
    private String platformRemark;
    //本次退货的截止时间
    private String endTime;
    //状态
    private Integer status;
    //订单详情id
    private Long orderInfoId;

    //买家退货填写的退货单号相关信息
    //发货-物流名称
    private String deliveryName;
    //发货-物流编号
    private String deliveryNumber;
    //发货-物流编码
    private String deliveryCode;
    //发货-发货时间
    private String deliveryTime;
    //退货方式
    private String backType;
    private String partition;
    private String flowing;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public BigDecimal getProductStore() {
        return productStore;
    }

    public void setProductStore(BigDecimal productStore) {
        this.productStore = productStore;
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

    public String getMerchantTime() {
        return merchantTime;
    }

    public void setMerchantTime(String merchantTime) {
        this.merchantTime = merchantTime;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public void setMerchantRemark(String merchantRemark) {
        this.merchantRemark = merchantRemark;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public String getPlatformTime() {
        return platformTime;
    }

    public void setPlatformTime(String platformTime) {
        this.platformTime = platformTime;
    }

    public String getPlatformRemark() {
        return platformRemark;
    }

    public void setPlatformRemark(String platformRemark) {
        this.platformRemark = platformRemark;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getBackType() {
        return backType;
    }

    public void setBackType(String backType) {
        this.backType = backType;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getFlowing() {
        return flowing;
    }

    public void setFlowing(String flowing) {
        this.flowing = flowing;
    }

    @Override
    public String toString() {
        return "TRefund{" +
                ", id=" + id +
                ", ordersId=" + ordersId +
                ", userAccount=" + userAccount +
                ", merchantId=" + merchantId +
                ", createTime=" + createTime +
                ", backReason=" + backReason +
                ", productPrice=" + productPrice +
                ", productStore=" + productStore +
                ", backMoney=" + backMoney +
                ", backStore=" + backStore +
                ", merchantTime=" + merchantTime +
                ", merchantRemark=" + merchantRemark +
                ", platformAccount=" + platformAccount +
                ", platformTime=" + platformTime +
                ", platformRemark=" + platformRemark +
                ", endTime=" + endTime +
                ", status=" + status +
                ", orderInfoId=" + orderInfoId +
                ", deliveryName=" + deliveryName +
                ", deliveryNumber=" + deliveryNumber +
                ", deliveryCode=" + deliveryCode +
                ", deliveryTime=" + deliveryTime +
                ", backType=" + backType +
                ", partition=" + partition +
                ", flowing=" + flowing +
                "}";
    }
}
