package com.caltatro.tuanle.entity;

import java.math.BigDecimal;

/**
 * 用户余额
 */
public class UserAmountVO extends BaseVO {

    /**
     * 现金
     */
    BigDecimal cash;
    /**
     * 玩币
     */
    BigDecimal store;

    public BigDecimal getCash() {
        return cash;
    }

    public void setCash(BigDecimal cash) {
        this.cash = cash;
    }

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }
}
