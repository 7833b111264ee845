/*
 * Serves only as the holder of SubjectFloorsBean, one row of the subject page. A row is a list of
 * SubjectInfoListBean pictures, each with a link and link type, tagged with a type. Through
 * MultiItemEntity, a multi-type adapter of com.chad.library reads getItemType to pick the row
 * layout, so the type set here decides how the floor is drawn.
 */
package com.caltatro.tuanle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Holder of the subject page rows built from SubjectNewVO.
 */
public class SubjectVO {

    public static class SubjectFloorsBean implements MultiItemEntity {

        /**
         * Number of pictures of the floor; also its item type.
         */
        private int type;
        private List<SubjectInfoListBean> subjectInfoList;

        /**
         * The only way to set the type, which is read back through getItemType; e.g. setType(3)
         * for a floor of three pictures makes getItemType return 3.
         */
        public void setType(int type) {
            this.type = type;
        }

        public List<SubjectInfoListBean> getSubjectInfoList() {
            return subjectInfoList;
        }

        public void setSubjectInfoList(List<SubjectInfoListBean> subjectInfoList) {
            this.subjectInfoList = subjectInfoList;
        }

        @Override
        public int getItemType() {
            // Returns 0 until setType is called.
            return type;
        }

        /**
         * Has the same pic, url and urlType fields as SubjectNewVO's SubjectInfosBean, without the
         * floor fields.
         */
        public static class SubjectInfoListBean {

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
}
