/*
 * Holds one banner: the picture to show, the link it opens and an int urlType kept alongside that
 * link. The class only stores these values; interpreting urlType is left to whoever reads it.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * A banner picture of a template and the link it opens.
 */
public class BannerVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pic;
    private String url;
    private int urlType;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
