/*
 * Gathers the group set meal detail reply: the set meal, its merchant, and its priced variants as
 * SetMealPropertyVO.ProductsBean entries; each is null until set.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 团购套餐详情vo
 */
public class SetMealDetailsVO extends BaseVO {

    private SetMealVO goods;
    private MerchantVO merchant;
    /**
     * Variants reuse the nested bean of SetMealPropertyVO, whose outer class has no fields of its
     * own.
     */
    private List<SetMealPropertyVO.ProductsBean> products;

    public SetMealVO getGoods() {
        return goods;
    }

    public void setGoods(SetMealVO goods) {
        this.goods = goods;
    }

    public MerchantVO getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantVO merchant) {
        this.merchant = merchant;
    }

    public List<SetMealPropertyVO.ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<SetMealPropertyVO.ProductsBean> products) {
        this.products = products;
    }
}
