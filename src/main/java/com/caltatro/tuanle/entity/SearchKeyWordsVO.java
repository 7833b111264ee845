/*
 * Wraps the hot search words reply: one KeywordsBean holding two string lists, hot search words
 * and common categories. The setters store the list references as given.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the hot search words request.
 */
public class SearchKeyWordsVO extends BaseVO {

    /**
     * Null until set, so reading either list goes through this check first.
     */
    private KeywordsBean keywords;

    public KeywordsBean getKeywords() {
        return keywords;
    }

    public void setKeywords(KeywordsBean keywords) {
        this.keywords = keywords;
    }

    public static class KeywordsBean implements Serializable {

        /**
         * A fixed id keeps serialized instances readable after compatible field changes.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Hot search words.
         */
        private List<String> searchKeywords;
        /**
         * Common categories.
         */
        private List<String> hotCategory;

        public List<String> getSearchKeywords() {
            return searchKeywords;
        }

        public void setSearchKeywords(List<String> searchKeywords) {
            this.searchKeywords = searchKeywords;
        }

        public List<String> getHotCategory() {
            return hotCategory;
        }

        public void setHotCategory(List<String> hotCategory) {
            this.hotCategory = hotCategory;
        }
    }
}
