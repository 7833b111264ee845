/*
 * Serves only as the holder of ProductsBean, one priced variant of a set meal. Each variant has
 * its sku value, price, store and sales price, a person count, a share link, and included projects
 * kept as raw JSON text. The outer class has no fields or methods, and every accessor only reads
 * or writes its field.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 团购套餐规格
 */
public class SetMealPropertyVO {

    public static class ProductsBean implements Serializable {

        private String id;
        private String skuValue;
        /**
         * price, store and salesPrice are separate BigDecimal values; nothing here derives one
         * from another.
         */
        private BigDecimal price;
        private BigDecimal store;
        private BigDecimal salesPrice;
        /**
         * Primitive, so an unset count reads 0.
         */
        private int person;
        private String shareUrl;
        /**
         * JSON array text of PackageVO records.
         */
        private String includeProjects;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuValue() {
            return skuValue;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getStore() {
            return store;
        }

        public void setStore(BigDecimal store) {
            this.store = store;
        }

        public BigDecimal getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(BigDecimal salesPrice) {
            this.salesPrice = salesPrice;
        }

        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Returns the raw JSON text; this class does not parse it into PackageVO records.
         */
        public String getIncludeProjects() {
            return includeProjects;
        }

        public void setIncludeProjects(String includeProjects) {
            this.includeProjects = includeProjects;
        }
    }
}
