/*
 * Holds one item of a package's contents, read from the includeProjects JSON text of
 * IPCOrders.OrdersInfoBean or IPCOrderRefund.RefundInfoBean, with its name, count and unit price.
 */
package com.caltatro.tuanle.entity;

import java.math.BigDecimal;

/**
 * 套餐内容项vo, parsed from includeProjects
 */
public class PackageVO {

    private String name;
    /**
     * num and price are boxed and may be null; a line total, such as num 2 times price 15.00
     * giving 30.00, is not computed here.
     */
    private Integer num;
    private BigDecimal price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
