/*
 * Holds what an order confirmation shows: the delivery address, the delivery fee, a total stock
 * figure and the total money, with each amount kept as a BigDecimal.
 */
package com.caltatro.tuanle.entity;

import java.math.BigDecimal;

/**
 * 确认订单vo
 */

public class ConfirmOrderVO extends BaseVO {

    /**
     * deliveryFee : -9
     * totalStore : 400
     * totalMoney : 3000.00
     */

    AddressVO address;
    /**
     * The sample shows -9, so callers should not assume this fee is zero or positive.
     */
    BigDecimal deliveryFee;
    /**
     * These fields are package-private, so classes in this package can read them directly as well
     * as through the getters.
     */
    BigDecimal totalStore;
    BigDecimal totalMoney;

    public AddressVO getAddress() {
        return address;
    }

    public void setAddress(AddressVO address) {
        this.address = address;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public BigDecimal getTotalStore() {
        return totalStore;
    }

    public void setTotalStore(BigDecimal totalStore) {
        this.totalStore = totalStore;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }
}
