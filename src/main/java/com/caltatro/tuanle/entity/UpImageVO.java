package com.caltatro.tuanle.entity;

/**
 * Reply of a single image upload.
 */
public class UpImageVO extends BaseVO {

    /**
     * Address of the uploaded image.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
