/*
 * BaseVO's code and message plus the CollectList records, which stay null when absent.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 收藏列表vo
 */
public class CollectListVO extends BaseVO {

    private List<CollectList> collectList;

    public List<CollectList> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectList> collectList) {
        this.collectList = collectList;
    }
}
