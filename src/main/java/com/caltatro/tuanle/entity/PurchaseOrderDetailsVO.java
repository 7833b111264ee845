/*
 * Wraps one PurchaseOrderVO beside the inherited BaseVO fields.
 */
package com.caltatro.tuanle.entity;

public class PurchaseOrderDetailsVO extends BaseVO {
    PurchaseOrderVO purchaseOrder;

    public PurchaseOrderVO getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(PurchaseOrderVO purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }
}
