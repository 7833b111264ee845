package com.caltatro.tuanle.entity;

/**
 * One banner picture of the category page.
 */
public class CategoryBannerVO {

    /**
     * Image address.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
