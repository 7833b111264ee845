/*
 * Holds one collected goods item or shop: the record id, the collected item's id, display data in
 * InfoBean and a local selection flag. InfoBean uses one set of fields for both kinds, so fields a
 * kind does not fill stay at their defaults, null for objects and 0 for goodPercent and score.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 收藏记录 (goods or shop)
 */
public class CollectList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the collect record, sent back to cancel it.
     */
    private Integer id;
    /**
     * Id of the collected goods or merchant.
     */
    private String collectId;
    /**
     * Null until set, so check it before reading its fields.
     */
    private InfoBean info;
    /**
     * Local selection flag of the edit mode.
     */
    private boolean isChoosed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The accessors are isChoosed and setChoosed, so the bean property is named choosed; the flag
     * is false on a new object and, not being transient, is serialized with the record.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    /**
     * Static nested, so it needs no enclosing instance; it implements Serializable so a
     * CollectList with info set can be serialized.
     */
    public static class InfoBean implements Serializable {

        private String name;
        private String image;
        private String partition;
        private String labels;
        /**
         * BigDecimal amounts: compare them with compareTo, because equals also weighs scale, so
         * 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal price;
        private BigDecimal store;
        private int goodPercent;
        private String totalSales;
        private String logo;
        private float score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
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

        public int getGoodPercent() {
            return goodPercent;
        }

        public void setGoodPercent(int goodPercent) {
            this.goodPercent = goodPercent;
        }

        public String getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(String totalSales) {
            this.totalSales = totalSales;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
