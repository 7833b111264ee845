package com.caltatro.tuanle.data;

/**
 * A pay-method filter of the shop home page.
 */
public class PayMethodEntity {

    /**
     * 0 all, 1 cash, 2 cash + voucher, 3 voucher.
     */
    private String payMethod;

    public PayMethodEntity(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }
}
