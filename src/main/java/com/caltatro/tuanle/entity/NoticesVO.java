/*
 * Holds one notice of the home page ticker: its display name, a url and an int urlType code.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * A notice of the home page ticker.
 */
public class NoticesVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String url;
    /**
     * Primitive int, so an unset type reads as 0; this class does not interpret the codes.
     */
    private int urlType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
