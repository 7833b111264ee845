package com.caltatro.tuanle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods item as shown in goods lists.
 */
public class GoodsVO implements MultiItemEntity, Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String image;
    /**
     * CASH, STORE or CASH+STORE: what the goods are paid with.
     */
    private String partition;
    /**
     * Cash price, as text.
     */
    private String priceRange;
    /**
     * Voucher price.
     */
    private BigDecimal store;
    /**
     * Price of the same goods at a third-party shop.
     */
    private BigDecimal thirdPrice;
    private Integer sales;
    /**
     * Share of good reviews in percent; null when the goods have none.
     */
    private BigDecimal evaluateOkRatio;
    /**
     * Comma-separated labels.
     */
    private String labelsGoods;
    private String merchantId;

    private static final int ITEM_TYPE = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }

    public BigDecimal getThirdPrice() {
        return thirdPrice;
    }

    public void setThirdPrice(BigDecimal thirdPrice) {
        this.thirdPrice = thirdPrice;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public BigDecimal getEvaluateOkRatio() {
        return evaluateOkRatio;
    }

    public void setEvaluateOkRatio(BigDecimal evaluateOkRatio) {
        this.evaluateOkRatio = evaluateOkRatio;
    }

    public String getLabelsGoods() {
        return labelsGoods;
    }

    public void setLabelsGoods(String labelsGoods) {
        this.labelsGoods = labelsGoods;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Goods lists mix goods (type 1) with other rows, see GoodsListAdapter.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
