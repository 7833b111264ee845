/*
 * Describes a purchase set as plain serializable fields: an id, two picture strings, a state code
 * and four integer figures. Every number is a primitive int, so each reads 0 until set and none
 * can be null.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

public class PurchaseSetVO implements Serializable {

    private int id;
    private String picApp;
    private String picPc;
    private int state;
    private int purchaseOrderCount;//采购订单数量
    private int purchaseUsers;//采购人数
    /**
     * This is an int, unlike the BigDecimal amounts in PayAmountVO, so a fractional part cannot be
     * held here.
     */
    private int purchaseCost;//采购金额
    private int purchaseOrder;//采购单价

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicApp() {
        return picApp;
    }

    public void setPicApp(String picApp) {
        this.picApp = picApp;
    }

    public String getPicPc() {
        return picPc;
    }

    public void setPicPc(String picPc) {
        this.picPc = picPc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPurchaseOrderCount() {
        return purchaseOrderCount;
    }

    public void setPurchaseOrderCount(int purchaseOrderCount) {
        this.purchaseOrderCount = purchaseOrderCount;
    }

    public int getPurchaseUsers() {
        return purchaseUsers;
    }

    public void setPurchaseUsers(int purchaseUsers) {
        this.purchaseUsers = purchaseUsers;
    }

    public int getPurchaseCost() {
        return purchaseCost;
    }

    public void setPurchaseCost(int purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public int getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(int purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }
}
