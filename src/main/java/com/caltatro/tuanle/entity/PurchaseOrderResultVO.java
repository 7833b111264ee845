/*
 * Groups the purchase order data for one response: two separate PurchaseOrderVO lists and one
 * PurchaseSetVO, each filled through its own setter. The two lists share an element type but are
 * distinct fields, so filling one leaves the other unchanged, and null until it is set.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

public class PurchaseOrderResultVO extends BaseVO {
    List<PurchaseOrderVO> purchaseOrderList;
    List<PurchaseOrderVO> purchaseOrders;
    PurchaseSetVO purchaseSet;

    public List<PurchaseOrderVO> getPurchaseOrderList() {
        return purchaseOrderList;
    }

    public void setPurchaseOrderList(List<PurchaseOrderVO> purchaseOrderList) {
        this.purchaseOrderList = purchaseOrderList;
    }

    public List<PurchaseOrderVO> getPurchaseOrders() {
        return purchaseOrders;
    }

    public void setPurchaseOrders(List<PurchaseOrderVO> purchaseOrders) {
        this.purchaseOrders = purchaseOrders;
    }

    public PurchaseSetVO getPurchaseSet() {
        return purchaseSet;
    }

    public void setPurchaseSet(PurchaseSetVO purchaseSet) {
        this.purchaseSet = purchaseSet;
    }
}
