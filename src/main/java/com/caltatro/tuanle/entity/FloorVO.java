/*
 * Holds one floor of a template: a title picture plus entries that each carry a picture, a link
 * and an int urlType, the same three values as BannerVO. The class only stores them and interprets
 * none.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A floor (block of linked pictures) of a template.
 */
public class FloorVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Title picture of the floor.
     */
    private String pic;
    private List<TTemplateFloorInfosBean> tTemplateFloorInfos;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The getter name keeps the capital T, so JavaBeans introspection names the property
     * TTemplateFloorInfos while the field is tTemplateFloorInfos.
     */
    public List<TTemplateFloorInfosBean> getTTemplateFloorInfos() {
        return tTemplateFloorInfos;
    }

    public void setTTemplateFloorInfos(List<TTemplateFloorInfosBean> tTemplateFloorInfos) {
        this.tTemplateFloorInfos = tTemplateFloorInfos;
    }

    public static class TTemplateFloorInfosBean implements Serializable {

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
}
