/*
 * Holds one image reference from a merchant's photo album as a serializable bean with a single
 * field.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 商家相册图片vo
 */
public class MerchantPhotoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
