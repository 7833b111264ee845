/*
 * Models the share list reply: a list of BrowseInfoBean records. Each record holds the share
 * record id, the shared goods id, the share time, and an InfoBean with the goods' image, name,
 * price, store amount, total sales and good percentage. InfoBean also carries isChoosed, a flag
 * used only on the client, which starts false unless setChoosed is called.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 分享列表vo
 */
public class ShareListVO extends BaseVO {

    /**
     * Named shareInfo but typed as a list of BrowseInfoBean; the type decides the record shape.
     */
    private List<BrowseInfoBean> shareInfo;

    public List<BrowseInfoBean> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<BrowseInfoBean> shareInfo) {
        this.shareInfo = shareInfo;
    }

    public static class BrowseInfoBean implements Serializable {

        /**
         * Id of the share record, sent back to delete it.
         */
        private Integer id;
        /**
         * Id of the shared goods.
         */
        private String shareId;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String shareTime;
        /**
         * Null when the record has no goods block set.
         */
        private InfoBean info;

        /**
         * Integer, so an unset record id is null; unboxing it then throws NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getShareTime() {
            return shareTime;
        }

        public void setShareTime(String shareTime) {
            this.shareTime = shareTime;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            private String image;
            private String name;
            private BigDecimal price;
            private BigDecimal store;
            /**
             * Total sales is text, not a number; goodPercent is an int and reads 0 when unset.
             */
            private String totalSales;
            private int goodPercent;
            /**
             * Local selection flag of the edit mode.
             */
            private boolean isChoosed;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getTotalSales() {
                return totalSales;
            }

            public void setTotalSales(String totalSales) {
                this.totalSales = totalSales;
            }

            public int getGoodPercent() {
                return goodPercent;
            }

            public void setGoodPercent(int goodPercent) {
                this.goodPercent = goodPercent;
            }

            /**
             * The getter is named isChoosed and the setter setChoosed, the bean pattern for a
             * boolean field named isChoosed.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }
        }
    }
}
