/*
 * Models the subject page reply: a SubjectBean with the page name and a flat list of
 * SubjectInfosBean pictures. Each picture carries its floor number, its floor's picture count, the
 * picture, a link and a link type. Each picture repeats its floor's count; e.g. a floor with two
 * pictures gives two entries that share one floorNum, each with picNum 2.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the subject page request.
 */
public class SubjectNewVO extends BaseVO {

    /**
     * Null until set.
     */
    private SubjectBean subject;

    public SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public static class SubjectBean implements Serializable {

        /**
         * A fixed id keeps serialized instances readable after compatible field changes.
         */
        private static final long serialVersionUID = 1L;

        private String name;
        /**
         * Pictures of all floors, ordered by floor.
         */
        private List<SubjectInfosBean> subjectInfos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubjectInfosBean> getSubjectInfos() {
            return subjectInfos;
        }

        public void setSubjectInfos(List<SubjectInfosBean> subjectInfos) {
            this.subjectInfos = subjectInfos;
        }

        public static class SubjectInfosBean implements Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * 1-based floor the picture belongs to.
             */
            private int floorNum;
            /**
             * Number of pictures of that floor (1, 2 or 3).
             */
            private int picNum;
            private String pic;
            private String url;
            /**
             * An int code beside url that reads 0 when unset; its values are not listed in this
             * class.
             */
            private int urlType;

            public int getFloorNum() {
                return floorNum;
            }

            public void setFloorNum(int floorNum) {
                this.floorNum = floorNum;
            }

            public int getPicNum() {
                return picNum;
            }

            public void setPicNum(int picNum) {
                this.picNum = picNum;
            }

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
}
