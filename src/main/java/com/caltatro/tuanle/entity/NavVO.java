package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * An entry of a template's navigation grid. Serializable because it is passed to the page it
 * opens.
 */
public class NavVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String icon;
    /**
     * Code of the page or category the entry opens, e.g. 2001 or 3001.
     */
    private String url;
    private Integer pageId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getPageId() {
        return pageId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }
}
