package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class TProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * 该SKU商品编号
     */
    private String code;

    /**
     * SKU value
     */
    private String skuValue;

    /**
     * 商品价格
     */
    private BigDecimal price;

    /**
     * 第三方价格
     */
    private BigDecimal thirdPrice;
    /**
     * 商品送玩币
     */
    private BigDecimal store;

    /**
     * 库存
     */
    private Integer storage;

    /**
     * 重量
     */
    private BigDecimal weight;

    /**
     * 删除标记
     */
    private Integer isdel;

    /**
     * 是否单品
     */
    private Integer isSingle;

    private CartInfoVO cart;
    /**
     * 是否被选择
     */
    protected boolean isChoosed;

    private ShopCartGoodsVO goods;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public CartInfoVO getCart() {
        return cart;
    }

    public void setCart(CartInfoVO cart) {
        this.cart = cart;
    }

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

    public BigDecimal getThirdPrice() {
        return thirdPrice;
    }

    public void setThirdPrice(BigDecimal thirdPrice) {
        this.thirdPrice = thirdPrice;
    }

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }

    public Integer getStorage() {
        return storage;
    }

    public void setStorage(Integer storage) {
        this.storage = storage;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Integer getIsdel() {
        return isdel;
    }

    public void setIsdel(Integer isdel) {
        this.isdel = isdel;
    }

    public Integer getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ShopCartGoodsVO getGoods() {
        return goods;
    }

    public void setGoods(ShopCartGoodsVO goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "TProduct{" +
                ", id=" + id +
                ", goodsId=" + goodsId +
                ", skuValue=" + skuValue +
                ", price=" + price +
                ", thirdPrice=" + thirdPrice +
                ", store=" + store +
                ", storage=" + storage +
                ", weight=" + weight +
                ", isdel=" + isdel +
                ", isSingle=" + isSingle +
                ", code=" + code +
                "}";
    }
}
