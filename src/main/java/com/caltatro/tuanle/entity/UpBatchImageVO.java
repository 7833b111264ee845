package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * Reply of a batch image upload.
 */
public class UpBatchImageVO extends BaseVO {

    /**
     * Addresses of the uploaded images, in upload order.
     */
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
