/*
 * Holds the shop home reply as a BaseVO subclass with three parts: the shop summary, one page of
 * its goods and its category list. The page block carries currPage and totalPage next to its
 * items, so a caller can tell whether more pages exist by comparing them. For example, currPage 1
 * with totalPage 3 leaves pages 2 and 3 to fetch. Nothing here loads further pages or checks the
 * counts, and the members are plain getters and setters that may hold null.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the shop home request: the shop, its first goods page and its categories.
 */
public class MerchantInfoVO extends BaseVO {

    /**
     * The shop summary shown at the top of the shop home.
     */
    private MerchantBean merchant;
    /**
     * First page of the shop's goods.
     */
    private GoodlistBean goodlist;
    /**
     * The shop's goods categories.
     */
    private List<SecondBean> second;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public GoodlistBean getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(GoodlistBean goodlist) {
        this.goodlist = goodlist;
    }

    public List<SecondBean> getSecond() {
        return second;
    }

    public void setSecond(List<SecondBean> second) {
        this.second = second;
    }

    public static class MerchantBean implements Serializable {

        /**
         * Fixed at 1 so the serialized form stays readable across compatible changes.
         */
        private static final long serialVersionUID = 1L;

        private String logo;
        private String name;
        /**
         * Boxed counts such as collectCount and salesMonth can be null when absent, while the int
         * counts totalMonthSales and totalGoods read as 0.
         */
        private Integer collectCount;
        private int totalMonthSales;
        private Integer salesMonth;
        private int totalGoods;
        /**
         * The three evaluation scores are text, so displaying them needs no conversion but
         * comparing them needs parsing; MerchantVO holds its service score as a BigDecimal
         * instead.
         */
        private String evaluateGoodsScore;
        private String evaluateServiceScore;
        private String evaluateLogisticsScore;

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

        public Integer getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(Integer collectCount) {
            this.collectCount = collectCount;
        }

        public int getTotalMonthSales() {
            return totalMonthSales;
        }

        public void setTotalMonthSales(int totalMonthSales) {
            this.totalMonthSales = totalMonthSales;
        }

        public Integer getSalesMonth() {
            return salesMonth;
        }

        public void setSalesMonth(Integer salesMonth) {
            this.salesMonth = salesMonth;
        }

        public int getTotalGoods() {
            return totalGoods;
        }

        public void setTotalGoods(int totalGoods) {
            this.totalGoods = totalGoods;
        }

        public String getEvaluateGoodsScore() {
            return evaluateGoodsScore;
        }

        public void setEvaluateGoodsScore(String evaluateGoodsScore) {
            this.evaluateGoodsScore = evaluateGoodsScore;
        }

        public String getEvaluateServiceScore() {
            return evaluateServiceScore;
        }

        public void setEvaluateServiceScore(String evaluateServiceScore) {
            this.evaluateServiceScore = evaluateServiceScore;
        }

        public String getEvaluateLogisticsScore() {
            return evaluateLogisticsScore;
        }

        public void setEvaluateLogisticsScore(String evaluateLogisticsScore) {
            this.evaluateLogisticsScore = evaluateLogisticsScore;
        }
    }

    public static class GoodlistBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Goods of the current page only; may be null or empty when the page has no items.
         */
        private List<ListBean> list;
        /**
         * Page counters as primitive ints, so missing values read as 0, and 0 of 0 is
         * indistinguishable from an absent paging block.
         */
        private int currPage;
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /** A goods item of the shop's list. */
        public static class ListBean extends GoodsVO {
        }
    }

    /**
     * A goods category of the shop, with a numeric id and a display name.
     */
    public static class SecondBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Primitive int, so a missing id reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
