/*
 * Holds a list of browse records, each with a nested product summary. BrowVO wraps the list,
 * BrowseInfoBean describes one record (what was browsed, its kind, by whom and at what time), and
 * InfoBean carries the product's image, price, rating, sales, stock and labels. Both nested
 * classes are static and Serializable, so FootprintVO can hold BrowseInfoBean records in its own
 * lists without a BrowVO. Every member is a plain getter or setter with no checks, so any field
 * may be null or zero until it is set.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 浏览商品vo
 */

public class BrowVO extends BaseVO {

    /**
     * Null until set, because no empty list is created here, so callers must check for null before
     * iterating.
     */
    private List<BrowseInfoBean> browseInfo;

    public List<BrowseInfoBean> getBrowseInfo() {
        return browseInfo;
    }

    public void setBrowseInfo(List<BrowseInfoBean> browseInfo) {
        this.browseInfo = browseInfo;
    }

    /**
     * Static nested type, so instances exist without an outer BrowVO, which is how FootprintVO
     * groups them by day.
     */
    public static class BrowseInfoBean  implements Serializable {
        /**
         * id : 85
         * browse_id : 33
         * browse_name : 商品名商品名商品名12
         * browse_type : 2
         * browse_user : demouser
         * browse_time : 10:42
         * info : {"image":"false.png","partition":"大分区","price":"30.00","goodPercent":"99","name":"商品名商品名商品名12","total_sales":"4365","store":430,"labels":"好看,热销"}
         */


        private int id;
        private String browseId;
        private String browseName;
        /**
         * Numeric kind of the browsed item; the sample record uses 2.
         */
        private int browseType;
        private String browseUser;
        /**
         * Clock time only as display text, such as 10:42, with no date; FootprintVO supplies the
         * day separately in its times field.
         */
        private String browseTime;
        private InfoBean info;
        /**
         * Not in the sample above. In FootprintVO's sample it joins browse type and browse id with
         * an underscore, so type 2 and id 4 appear as 2_4.
         */
        private String identify;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrowseId() {
            return browseId;
        }

        public void setBrowseId(String browseId) {
            this.browseId = browseId;
        }

        public String getBrowseName() {
            return browseName;
        }

        public void setBrowseName(String browseName) {
            this.browseName = browseName;
        }

        public int getBrowseType() {
            return browseType;
        }

        public void setBrowseType(int browseType) {
            this.browseType = browseType;
        }

        public String getBrowseUser() {
            return browseUser;
        }

        public void setBrowseUser(String browseUser) {
            this.browseUser = browseUser;
        }

        public String getBrowseTime() {
            return browseTime;
        }

        public void setBrowseTime(String browseTime) {
            this.browseTime = browseTime;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        /**
         * Product summary attached to a browse record, plus a selection flag that is not part of
         * the sample payload.
         */
        public static class InfoBean implements Serializable{
            /**
             * image : false.png
             * partition : 大分区
             * price : 30.00
             * goodPercent : 99
             * name : 商品名商品名商品名12
             * total_sales : 4365
             * store : 430
             * labels : 好看,热销
             */

            protected boolean isChoosed;
            private String image;
            private String partition;
            /**
             * BigDecimal keeps amounts such as 30.00 exact, with no binary rounding.
             */
            private BigDecimal price;
            /**
             * Whole-number rating figure; the sample shows 99.
             */
            private int goodPercent;
            private String name;
            /**
             * Sales count held as text, matching the quoted value in the sample.
             */
            private String totalSales;
            /**
             * Stock quantity as BigDecimal with no sign check. FootprintVO's sample includes -225,
             * so callers should not assume the value is non-negative.
             */
            private BigDecimal store;
            /**
             * Comma-separated tags held as one string; nothing here splits them, so callers split
             * on the comma.
             */
            private String labels;

            /**
             * Starts false, like any boolean field, and changes only through setChoosed; no sample
             * key fills it.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getGoodPercent() {
                return goodPercent;
            }

            public void setGoodPercent(int goodPercent) {
                this.goodPercent = goodPercent;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTotalSales() {
                return totalSales;
            }

            public void setTotalSales(String totalSales) {
                this.totalSales = totalSales;
            }

            public BigDecimal getStore() {
                return store;
            }

            public void setStore(BigDecimal store) {
                this.store = store;
            }

            public String getLabels() {
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }
        }
    }
}
