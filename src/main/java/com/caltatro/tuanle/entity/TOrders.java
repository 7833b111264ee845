package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TOrders implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键id
    private String id;
    //用户账号
    private String userAccount;
    //商家id
    private String merchantId;
    //纯钱支付型商家供货价
    private BigDecimal pureMoney;
    //纯钱支付型商家送玩币
    private BigDecimal pureStore;
    //套餐搭配式商家供货价
    private BigDecimal mixMoney;
    //套餐搭配式商家送玩币
    private BigDecimal mixStore;
    //补差价
    private BigDecimal supplementMoney;

    //商品小计-现金
    private BigDecimal goodsMoney;
    //商品小计-玩币
    private BigDecimal goodsStore;
    //邮费小计
    private BigDecimal deliveryFee;

    //钱包可支付金额
    private BigDecimal walletPayableMoney;
    //整个订单应支付金额
    private BigDecimal payableMoney;

    //创建时间
    private String createTime;
    //支付金额
    private BigDecimal payMoney;
    //支付玩币
    private BigDecimal payStore;
    //支付时间
    private String payTime;
    //支付方式
    private String paymentType;
    //发货-发货时间
    private String deliveryTime;
    //发货-物流编码
    private String deliveryCode;
    //发货-物流名称
    private String deliveryName;
    //发货-物流编号
    private String deliveryNumber;
    //发货-签收时间
    private String receiptTime;
    //会员确认收货时间
    private String confirmTime;
    //申请退货截止日期
    private String refundDeadline;
    //修改时间
    private String updateTime;
    //签收方式
    private Integer isSignFor;
    //收货人
    private String receiptUserName;
    //收货手机号
    private String receiptPhone;
    //省
    private String receiptProvince;
    //市
    private String receiptCity;
    //区
    private String receiptArea;
    //详细地址
    private String receiptAddress;

    //状态
    private Integer status;
    //删除标记
    private Integer isdel;
    //是否评价
    private Integer isEvaluate;
    //运费模板
    private Long deliveryTemp;
    //申请退货商品总数量
    private Integer totalNumber;
    //退货中商品数量
    private Integer refundNumber;
    //实际退货商品数量
    private Integer actualRefundNumber;

    //订单详情
    private List<TOrdersInfo> ordersInfoList;

    //应用余额相关
    //实际支付现金
    private BigDecimal payableCash;
    //实际应用玩币抵扣现金
    private BigDecimal payableCashStore;
    //实际应用玩币
    private BigDecimal payableStore;
    //已支付现金钱包
    private BigDecimal paidCashAccount;
    //已支付现金玩币
    private BigDecimal paidCashStore;
    //已支付玩币
    private BigDecimal paidStore;
    //已支付现金第3方
    private BigDecimal paidCashThird;
    //可退款玩币
    private BigDecimal refundStore;
    //支付宝支付图片
    private String alipayImag;
    //微信支付图片
    private String wechatImag;
    //代付人昵称
    private String daifuNickName;
    //代付人地址
    private String daifuRUL;
    //商家信息
    private MerchantVO merchant;
    //商家名
    private String merchantName;
    //商家头像
    private String merchantlogo;

    public String getDaifuNickName() {
        return daifuNickName;
    }

    public void setDaifuNickName(String daifuNickName) {
        this.daifuNickName = daifuNickName;
    }

    public String getDaifuRUL() {
        return daifuRUL;
    }

    public void setDaifuRUL(String daifuRUL) {
        this.daifuRUL = daifuRUL;
    }

    public MerchantVO getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantVO merchant) {
        this.merchant = merchant;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantlogo() {
        return merchantlogo;
    }

    public void setMerchantlogo(String merchantlogo) {
        this.merchantlogo = merchantlogo;
    }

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

    public BigDecimal getPureMoney() {
        return pureMoney;
    }

    public void setPureMoney(BigDecimal pureMoney) {
        this.pureMoney = pureMoney;
    }

    public BigDecimal getPureStore() {
        return pureStore;
    }

    public void setPureStore(BigDecimal pureStore) {
        this.pureStore = pureStore;
    }

    public BigDecimal getMixMoney() {
        return mixMoney;
    }

    public void setMixMoney(BigDecimal mixMoney) {
        this.mixMoney = mixMoney;
    }

    public BigDecimal getMixStore() {
        return mixStore;
    }

    public void setMixStore(BigDecimal mixStore) {
        this.mixStore = mixStore;
    }

    public BigDecimal getSupplementMoney() {
        return supplementMoney;
    }

    public void setSupplementMoney(BigDecimal supplementMoney) {
        this.supplementMoney = supplementMoney;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getGoodsStore() {
        return goodsStore;
    }

    public void setGoodsStore(BigDecimal goodsStore) {
        this.goodsStore = goodsStore;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public BigDecimal getWalletPayableMoney() {
        return walletPayableMoney;
    }

    public void setWalletPayableMoney(BigDecimal walletPayableMoney) {
        this.walletPayableMoney = walletPayableMoney;
    }

    public BigDecimal getPayableMoney() {
        return payableMoney;
    }

    public void setPayableMoney(BigDecimal payableMoney) {
        this.payableMoney = payableMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getPayStore() {
        return payStore;
    }

    public void setPayStore(BigDecimal payStore) {
        this.payStore = payStore;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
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

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getRefundDeadline() {
        return refundDeadline;
    }

    public void setRefundDeadline(String refundDeadline) {
        this.refundDeadline = refundDeadline;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsSignFor() {
        return isSignFor;
    }

    public void setIsSignFor(Integer isSignFor) {
        this.isSignFor = isSignFor;
    }

    public String getReceiptUserName() {
        return receiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        this.receiptUserName = receiptUserName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getReceiptProvince() {
        return receiptProvince;
    }

    public void setReceiptProvince(String receiptProvince) {
        this.receiptProvince = receiptProvince;
    }

    public String getReceiptCity() {
        return receiptCity;
    }

    public void setReceiptCity(String receiptCity) {
        this.receiptCity = receiptCity;
    }

    public String getReceiptArea() {
        return receiptArea;
    }

    public void setReceiptArea(String receiptArea) {
        this.receiptArea = receiptArea;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsdel() {
        return isdel;
    }

    public void setIsdel(Integer isdel) {
        this.isdel = isdel;
    }

    public Integer getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Integer isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public Long getDeliveryTemp() {
        return deliveryTemp;
    }

    public void setDeliveryTemp(Long deliveryTemp) {
        this.deliveryTemp = deliveryTemp;
    }

    public Integer getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Integer getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(Integer refundNumber) {
        this.refundNumber = refundNumber;
    }

    public Integer getActualRefundNumber() {
        return actualRefundNumber;
    }

    public void setActualRefundNumber(Integer actualRefundNumber) {
        this.actualRefundNumber = actualRefundNumber;
    }

    public List<TOrdersInfo> getOrdersInfoList() {
        return ordersInfoList;
    }

    public void setOrdersInfoList(List<TOrdersInfo> ordersInfoList) {
        this.ordersInfoList = ordersInfoList;
    }

    public BigDecimal getPayableCash() {
        return payableCash;
    }

    public void setPayableCash(BigDecimal payableCash) {
        this.payableCash = payableCash;
    }

    public BigDecimal getPayableCashStore() {
        return payableCashStore;
    }

    public void setPayableCashStore(BigDecimal payableCashStore) {
        this.payableCashStore = payableCashStore;
    }

    public BigDecimal getPayableStore() {
        return payableStore;
    }

    public void setPayableStore(BigDecimal payableStore) {
        this.payableStore = payableStore;
    }

    public BigDecimal getPaidCashAccount() {
        return paidCashAccount;
    }

    public void setPaidCashAccount(BigDecimal paidCashAccount) {
        this.paidCashAccount = paidCashAccount;
    }

    public BigDecimal getPaidCashStore() {
        return paidCashStore;
    }

    public void setPaidCashStore(BigDecimal paidCashStore) {
        this.paidCashStore = paidCashStore;
    }

    public BigDecimal getPaidStore() {
        return paidStore;
    }

    public void setPaidStore(BigDecimal paidStore) {
        this.paidStore = paidStore;
    }

    public BigDecimal getPaidCashThird() {
        return paidCashThird;
    }

    public void setPaidCashThird(BigDecimal paidCashThird) {
        this.paidCashThird = paidCashThird;
    }

    public BigDecimal getRefundStore() {
        return refundStore;
    }

    public void setRefundStore(BigDecimal refundStore) {
        this.refundStore = refundStore;
    }

    public String getAlipayImag() {
        return alipayImag;
    }

    public void setAlipayImag(String alipayImag) {
        this.alipayImag = alipayImag;
    }

    public String getWechatImag() {
        return wechatImag;
    }

    public void setWechatImag(String wechatImag) {
        this.wechatImag = wechatImag;
    }

    @Override
    public String toString() {
        return "TOrders{" +
                ", id=" + id +
                ", userAccount=" + userAccount +
                ", merchantId=" + merchantId +
                ", pureMoney=" + pureMoney +
                ", pureStore=" + pureStore +
                ", mixMoney=" + mixMoney +
                ", mixStore=" + mixStore +
                ", supplementMoney=" + supplementMoney +
                ", goodsMoney=" + goodsMoney +
                ", goodsStore=" + goodsStore +
                ", deliveryFee=" + deliveryFee +
                ", walletPayableMoney=" + walletPayableMoney +
                ", payableMoney=" + payableMoney +
                ", createTime=" + createTime +
                ", payMoney=" + payMoney +
                ", payStore=" + payStore +
                ", payTime=" + payTime +
                ", paymentType=" + paymentType +
                ", deliveryTime=" + deliveryTime +
                ", deliveryCode=" + deliveryCode +
                ", deliveryName=" + deliveryName +
                ", deliveryNumber=" + deliveryNumber +
                ", receiptTime=" + receiptTime +
                ", confirmTime=" + confirmTime +
                ", refundDeadline=" + refundDeadline +
                ", updateTime=" + updateTime +
                ", isSignFor=" + isSignFor +
                ", receiptUserName=" + receiptUserName +
                ", receiptPhone=" + receiptPhone +
                ", receiptProvince=" + receiptProvince +
                ", receiptCity=" + receiptCity +
                ", receiptArea=" + receiptArea +
                ", receiptAddress=" + receiptAddress +
                ", status=" + status +
                ", isdel=" + isdel +
                ", isEvaluate=" + isEvaluate +
                ", deliveryTemp=" + deliveryTemp +
                ", totalNumber=" + totalNumber +
                ", refundNumber=" + refundNumber +
                ", actualRefundNumber=" + actualRefundNumber +
                "}";
    }
}
