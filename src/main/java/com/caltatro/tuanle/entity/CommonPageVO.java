/*
 * Holds one page of a paged list of any element type T with its paging counts. Since currPage is
 * 1-based, more pages remain while currPage is below totalPage: currPage 2 of totalPage 3 leaves
 * one page to load.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list.
 */
public class CommonPageVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Must hold a serializable list for the page itself to serialize.
     */
    private List<T> list;
    /**
     * 1-based number of this page.
     */
    private int currPage;
    private int totalPage;
    /**
     * Number of rows over all pages.
     */
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
