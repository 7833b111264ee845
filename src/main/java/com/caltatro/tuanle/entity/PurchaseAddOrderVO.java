/*
 * Answers an add-purchase-order request with a success flag and the resulting PurchaseOrderVO.
 */
package com.caltatro.tuanle.entity;

public class PurchaseAddOrderVO extends BaseVO{

    //"isSuccess" : false,//"tcPurchaseOrder" : {},
    boolean isSuccess;
    PurchaseOrderVO tcPurchaseOrder;

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Follows the boolean bean pattern, so the getter and setter expose a property called success
     * while the field itself is isSuccess.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public PurchaseOrderVO getTcPurchaseOrder() {
        return tcPurchaseOrder;
    }

    public void setTcPurchaseOrder(PurchaseOrderVO tcPurchaseOrder) {
        this.tcPurchaseOrder = tcPurchaseOrder;
    }
}
