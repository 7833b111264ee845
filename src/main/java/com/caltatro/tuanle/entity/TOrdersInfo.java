/*
 * Describes one goods line of an order: which goods and property it is, its quantity, three money
 * amounts and the line's refund state. It only holds values. Every field starts as null, and
 * nothing is checked or computed here.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品明细
 */
public class TOrdersInfo implements Serializable {

    /**
     * A fixed serial version keeps serialized lines readable for as long as the fields match.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the id of the line itself; goodsId names the goods the line belongs to.
     */
    private String id;
    private String goodsId;
    private String title;
    private String image;
    private String propertyName;
    private String partition;
    /**
     * It is an Integer rather than an int, so a missing quantity stays null instead of becoming 0.
     */
    private Integer number;
    /**
     * The amounts are BigDecimal, so decimal money values keep their exact digits; this class does
     * no rounding.
     */
    private BigDecimal productPrice;
    private BigDecimal productStore;
    private BigDecimal store;
    /**
     * Refund state of the line: null none, 1, 2 or 3.
     */
    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public BigDecimal getProductStore() {
        return productStore;
    }

    public void setProductStore(BigDecimal productStore) {
        this.productStore = productStore;
    }

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
