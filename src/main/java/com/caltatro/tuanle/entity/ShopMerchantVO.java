/*
 * Groups cart content under one merchant: its id and name, a list of TProduct, a list of
 * ShopCartGoodsVO, and three client-side flags for selection and edit mode. The flags are
 * primitive booleans that start false. This class does not keep isChoosed and isChildHaveChoosed
 * in step with each other or with the items' own isChoosed flags.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车商家组
 */
public class ShopMerchantVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * products and goods are two separate lists; neither is derived from the other.
     */
    private List<TProduct> products;
    private List<ShopCartGoodsVO> goods;
    /**
     * Local selection flag of the cart screen.
     */
    private boolean isChoosed;
    /**
     * Local flag: at least one item of the group is chosen.
     */
    private boolean isChildHaveChoosed;
    /**
     * Local flag: the group is in edit mode.
     */
    private boolean isEdtor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TProduct> getProducts() {
        return products;
    }

    public void setProducts(List<TProduct> products) {
        this.products = products;
    }

    public List<ShopCartGoodsVO> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopCartGoodsVO> goods) {
        this.goods = goods;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isChildHaveChoosed() {
        return isChildHaveChoosed;
    }

    /**
     * Stored as given; it is not computed from the goods list.
     */
    public void setChildHaveChoosed(boolean childHaveChoosed) {
        isChildHaveChoosed = childHaveChoosed;
    }

    public boolean isEdtor() {
        return isEdtor;
    }

    /**
     * Named setEdtor, after the field isEdtor.
     */
    public void setEdtor(boolean edtor) {
        isEdtor = edtor;
    }
}
