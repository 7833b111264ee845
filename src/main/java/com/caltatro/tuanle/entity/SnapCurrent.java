/*
 * Describes one flash sale session: its id, state, start and end time texts, and the goods on sale
 * as PromotionGoodsBean records. Each goods record has a goods id, a picture, and cash, store and
 * third price amounts. The times stay strings, so any countdown or comparison has to parse them
 * first. Every accessor only reads or writes its field.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 限时抢购场次
 */
public class SnapCurrent implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer, so an unset id stays null.
     */
    private Integer id;
    /**
     * 1 not started, 2 running, 3 ended.
     */
    private int state;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String startTime;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String endTime;
    /**
     * Null or empty when the session has no goods set.
     */
    private List<PromotionGoodsBean> promotionGoods;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns 0 when unset, which is none of the documented 1, 2 or 3.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<PromotionGoodsBean> getPromotionGoods() {
        return promotionGoods;
    }

    public void setPromotionGoods(List<PromotionGoodsBean> promotionGoods) {
        this.promotionGoods = promotionGoods;
    }

    /**
     * No serialVersionUID is declared here, so Java computes one from the class shape.
     */
    public static class PromotionGoodsBean implements Serializable {

        private String id;
        private String goodsId;
        private String goodsPic;
        private BigDecimal cash;
        private BigDecimal store;
        /**
         * A third amount beside cash and store; nothing here relates the three.
         */
        private BigDecimal thirdPrice;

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
    }
}
