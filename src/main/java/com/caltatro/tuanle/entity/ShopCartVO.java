/*
 * Holds the cart reply as a list of ShopMerchantVO groups; the list is null until set.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 购物车vo
 */
public class ShopCartVO extends BaseVO {

    private List<ShopMerchantVO> carts;

    public List<ShopMerchantVO> getCarts() {
        return carts;
    }

    public void setCarts(List<ShopMerchantVO> carts) {
        this.carts = carts;
    }
}
