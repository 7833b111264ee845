/*
 * Holds one group-buy merchant: identity, contact details, location text, distance, ratings,
 * sales, an invoice flag and a product list. Members are plain getters and setters with nothing
 * derived, so distance is not computed from grid, and grid is not parsed into numbers here. The
 * class is Serializable, so the product list travels with it, and every TProduct element must
 * itself be serializable for serialization to succeed.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 团购商家vo
 */
public class MerchantVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String logo;
    private String address;
    private String businessHours;
    private String servicePhone;
    /**
     * Coordinate text "lng,lat".
     */
    private String grid;
    /**
     * Distance in metres.
     */
    private BigDecimal distance;
    /**
     * evaluateScore is text while evaluateServiceScore is a BigDecimal, so the two need different
     * handling to display or compare.
     */
    private String evaluateScore;
    private BigDecimal evaluateServiceScore;
    private String grade;
    /**
     * Boxed, so it may be null when unset, and unboxing a null throws NullPointerException.
     */
    private Integer sales;
    /**
     * 1 when the merchant issues invoices, 0 when not.
     */
    private int isInvoice;
    /**
     * May be null or empty, and it is serialized along with the merchant.
     */
    private List<TProduct> products;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getGrid() {
        return grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public BigDecimal getEvaluateServiceScore() {
        return evaluateServiceScore;
    }

    public void setEvaluateServiceScore(BigDecimal evaluateServiceScore) {
        this.evaluateServiceScore = evaluateServiceScore;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public List<TProduct> getProducts() {
        return products;
    }

    public void setProducts(List<TProduct> products) {
        this.products = products;
    }
}
