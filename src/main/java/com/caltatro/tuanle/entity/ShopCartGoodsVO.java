/*
 * Describes one goods line in the shopping cart: id, title, image, partition and one TProduct,
 * plus an isChoosed flag the cart screen sets. The flag is a primitive boolean that starts false,
 * and nothing here ties it to the product.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class ShopCartGoodsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String image;
    private String partition;
    /**
     * A single product for this line, unlike ShopMerchantVO, which holds a list of them.
     */
    private TProduct product;
    /**
     * Local selection flag of the cart screen.
     */
    private boolean isChoosed;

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

    public TProduct getProduct() {
        return product;
    }

    public void setProduct(TProduct product) {
        this.product = product;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * Only stores the flag; the owning group's flags are not updated from here.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
