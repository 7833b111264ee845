package com.caltatro.tuanle.entity;

import java.math.BigDecimal;

/**
 * One row of the cash or voucher flow list.
 */
public class FlowingVO {

    /**
     * Positive for money coming in, zero or negative for money going out.
     */
    private BigDecimal money;
    private String reason;
    private String time;

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
