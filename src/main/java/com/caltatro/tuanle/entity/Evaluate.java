/*
 * Holds one page of reviews with figures over all reviews: content has only the requested page's
 * entries while total and goodPercent cover the whole set, so total can exceed the size of
 * content. Each ContentBean is one review with its score, reviewer, time, text, pictures and
 * property name.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reviews of goods or of a shop. Serializable because it is passed to a fragment.
 */
public class Evaluate implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The reviews of the requested page.
     */
    private List<ContentBean> content;
    /**
     * Number of reviews in all.
     */
    private int total;
    /**
     * Share of good reviews in percent.
     */
    private int goodPercent;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getGoodPercent() {
        return goodPercent;
    }

    public void setGoodPercent(int goodPercent) {
        this.goodPercent = goodPercent;
    }

    /**
     * Static nested and Serializable with its own version id, so a content list can be serialized
     * inside Evaluate.
     */
    public static class ContentBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * A float, so an unset score reads as 0.0, the same as a real zero score.
         */
        private float score;
        private String memberPic;
        /**
         * Comma-separated image addresses.
         */
        private String pic;
        private String nickname;
        private String phone;
        private String addtime;
        private String content;
        private String propertyName;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getMemberPic() {
            return memberPic;
        }

        public void setMemberPic(String memberPic) {
            this.memberPic = memberPic;
        }

        /**
         * Returns the raw comma-separated text; splitting it is left to the caller, and it is null
         * when never set.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Kept as the text received; this class never parses it, so callers get it unchanged.
         */
        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }
    }
}
