/*
 * Wraps one PurchaseSetVO, stored in the field tcPurchaseSet, beside the BaseVO fields.
 */
package com.caltatro.tuanle.entity;

public class PurchaseSetResultVO extends BaseVO {
    PurchaseSetVO tcPurchaseSet;

    public PurchaseSetVO getTcPurchaseSet() {
        return tcPurchaseSet;
    }

    public void setTcPurchaseSet(PurchaseSetVO tcPurchaseSet) {
        this.tcPurchaseSet = tcPurchaseSet;
    }
}
