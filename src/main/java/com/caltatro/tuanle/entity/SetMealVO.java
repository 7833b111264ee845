/*
 * Describes one group set meal: ids, title, image, merchant name, payment partition, price, sales
 * price and store amounts, sales count, validity text, purchase notice and service labels. Each
 * field has a plain getter and setter. Nothing is validated, derived or parsed here, so the
 * partition text, HTML notice and comma-separated labels reach callers exactly as set.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 团购套餐vo
 */
public class SetMealVO implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String categoryId;
    private String title;
    private String image;
    private String merchantName;
    /**
     * "CASH", "STORE" or "CASH+STORE".
     */
    private String partition;
    /**
     * price, salesPrice and store are independent BigDecimal amounts; none is computed here.
     */
    private BigDecimal price;
    private BigDecimal salesPrice;
    private BigDecimal store;
    /**
     * Integer rather than int, so an unset count stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer sales;
    /**
     * Validity is kept as text; no date format is enforced.
     */
    private String validDate;
    /**
     * HTML text.
     */
    private String purchaseNotice;
    /**
     * Comma-separated service labels.
     */
    private String choiceService;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPartition() {
        return partition;
    }

    /**
     * Stores any string; nothing limits it to the three documented values.
     */
    public void setPartition(String partition) {
        this.partition = partition;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getPurchaseNotice() {
        return purchaseNotice;
    }

    public void setPurchaseNotice(String purchaseNotice) {
        this.purchaseNotice = purchaseNotice;
    }

    /**
     * Returns the whole label text; splitting it, e.g. "a,b" into two labels, is left to the
     * caller.
     */
    public String getChoiceService() {
        return choiceService;
    }

    public void setChoiceService(String choiceService) {
        this.choiceService = choiceService;
    }
}
