/*
 * Carries the goods details reply: besides BaseVO's code and message it holds the goods, a result
 * part with the snap-up, properties and SKUs, the merchant, and for snap-up goods the promotion
 * prices and the server time. GoodsBean extends GoodsVO, so the detailed goods can go wherever a
 * GoodsVO is taken. Property values come as JSON text that callers parse into ValuesBean entries,
 * while each SkusBean carries its own price, store and storage.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of the goods details request. Serializable, with all its parts, because it is
 * passed to the order and payment screens.
 */
public class GoodsDetailsVO extends BaseVO {

    /**
     * Each part is null when not set, so callers check goods, result and tbMerchant before reading
     * their fields.
     */
    private GoodsBean goods;
    private ResultBean result;
    private TbMerchantBean tbMerchant;
    /**
     * Snap-up prices; only for goods opened from a snap-up.
     */
    private SnapCurrent.PromotionGoodsBean promotionGoods;
    /**
     * Server time, yyyy-MM-dd HH:mm:ss.
     */
    private String currentTime;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public TbMerchantBean getTbMerchant() {
        return tbMerchant;
    }

    public void setTbMerchant(TbMerchantBean tbMerchant) {
        this.tbMerchant = tbMerchant;
    }

    /**
     * Null outside a snap-up; its type is nested in SnapCurrent and must be serializable as well
     * for this reply to serialize.
     */
    public SnapCurrent.PromotionGoodsBean getPromotionGoods() {
        return promotionGoods;
    }

    public void setPromotionGoods(SnapCurrent.PromotionGoodsBean promotionGoods) {
        this.promotionGoods = promotionGoods;
    }

    /**
     * Returned as text; parsing it, for example with SimpleDateFormat and the pattern yyyy-MM-dd
     * HH:mm:ss, is left to callers, and text in another form fails to parse.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Extends GoodsVO, so it keeps all GoodsVO fields and getItemType's result of 1 and can be
     * placed in a goods list or passed where a GoodsVO is expected.
     */
    public static class GoodsBean extends GoodsVO {

        /**
         * HTML description.
         */
        private String content;
        /**
         * Comma-separated labels.
         */
        private String labels;
        /**
         * Comma-separated image addresses.
         */
        private String picGroup;
        /**
         * Stored as given and may be null; the class does not check it.
         */
        private String video;
        /**
         * Merchant's Alipay QR code image.
         */
        private String alipayImag;
        /**
         * Merchant's WeChat QR code image.
         */
        private String wechatImag;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A field separate from GoodsVO's labelsGoods; setting one leaves the other unchanged, so
         * the two may differ.
         */
        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getPicGroup() {
            return picGroup;
        }

        public void setPicGroup(String picGroup) {
            this.picGroup = picGroup;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getAlipayImag() {
            return alipayImag;
        }

        public void setAlipayImag(String alipayImag) {
            this.alipayImag = alipayImag;
        }

        public String getWechatImag() {
            return wechatImag;
        }

        public void setWechatImag(String wechatImag) {
            this.wechatImag = wechatImag;
        }
    }

    /**
     * Static nested part of the reply; goodsDetails is null for goods outside a snap-up, and
     * propertys and skus are null until set.
     */
    public static class ResultBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The snap-up the goods belong to; only for snap-up goods.
         */
        private SnapCurrent goodsDetails;
        /**
         * Lists are stored and returned by reference, so a caller's changes show in this object.
         */
        private List<PropertysBean> propertys;
        private List<SkusBean> skus;

        public SnapCurrent getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(SnapCurrent goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public List<PropertysBean> getPropertys() {
            return propertys;
        }

        public void setPropertys(List<PropertysBean> propertys) {
            this.propertys = propertys;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * One property with its name and its values packed as JSON text; this class does not parse
         * propertyValue, so each caller turns it into ValuesBean objects.
         */
        public static class PropertysBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String propertyName;
            /**
             * JSON array text of ValuesBean.
             */
            private String propertyValue;

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public String getPropertyValue() {
                return propertyValue;
            }

            public void setPropertyValue(String propertyValue) {
                this.propertyValue = propertyValue;
            }

            /**
             * Target type for parsing propertyValue; it holds only the value's name.
             */
            public static class ValuesBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * One SKU with its own id, property-value text, price, store and stock.
         */
        public static class SkusBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String id;
            /**
             * The property values of this SKU, as text.
             */
            private String skuValue;
            /**
             * Exact decimal amounts: compare with compareTo, since equals also weighs scale, so
             * 9.9 and 9.90 are unequal under equals.
             */
            private BigDecimal price;
            private BigDecimal store;
            /**
             * Stock.
             */
            private int storage;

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

            /**
             * A primitive, so an unset stock reads as 0, the same as zero stock.
             */
            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }
        }
    }

    /**
     * The merchant of the goods with display data only: id, logo, name, summary, goods count,
     * sales and location.
     */
    public static class TbMerchantBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String logo;
        private String name;
        private String summary;
        private int totalGoods;
        /** In units of ten thousand (the page shows it before "万"). */
        private BigDecimal totalSales;
        private String city;
        private String area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getTotalGoods() {
            return totalGoods;
        }

        public void setTotalGoods(int totalGoods) {
            this.totalGoods = totalGoods;
        }

        /**
         * Example of the unit: a value of 1.5 stands for 15,000 sales.
         */
        public BigDecimal getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(BigDecimal totalSales) {
            this.totalSales = totalSales;
        }

        /**
         * City and area are names only; unlike AddressVO, no region ids are kept here.
         */
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
