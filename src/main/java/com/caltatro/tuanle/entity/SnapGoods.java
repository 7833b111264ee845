/*
 * Describes one flash sale goods item: id, goods id, title, picture, cash, store and third price
 * amounts, and the sold share. Compared with SnapCurrent.PromotionGoodsBean, it also carries a
 * title and the sold ratio.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 抢购商品
 */
public class SnapGoods implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String goodsId;
    private String goodsTitle;
    private String goodsPic;
    private BigDecimal cash;
    private BigDecimal store;
    /**
     * cash, store and thirdPrice are independent BigDecimal values that may be null.
     */
    private BigDecimal thirdPrice;
    /**
     * Sold share in percent.
     */
    private int soldRatio;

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

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public void setCash(BigDecimal cash) {
        this.cash = cash;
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

    /**
     * Returned as stored, with no clamp to 0..100; e.g. 40 reads as 40 percent sold, and an unset
     * value reads 0.
     */
    public int getSoldRatio() {
        return soldRatio;
    }

    public void setSoldRatio(int soldRatio) {
        this.soldRatio = soldRatio;
    }
}
