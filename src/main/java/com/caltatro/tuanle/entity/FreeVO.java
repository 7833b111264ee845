/*
 * Carries a single delivery fee amount as a BigDecimal, such as 10.00, and has no other fields.
 */
package com.caltatro.tuanle.entity;

import java.math.BigDecimal;

/**
 * 免邮vo
 */

public class FreeVO extends BaseVO {


    /**
     * deliveryFee : 10.00
     */

    BigDecimal deliveryFee;

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
