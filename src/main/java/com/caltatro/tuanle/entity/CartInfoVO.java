/*
 * Holds one cart record's id and quantity; the id is a boxed Long that stays null until set, while
 * quantity is a primitive that defaults to 0.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 购物车记录
 */
public class CartInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private int quantity;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
