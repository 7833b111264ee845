package com.caltatro.tuanle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A purchase-order banner row (type 2) in a goods list.
 */
public class GoodsDingXiangVO implements MultiItemEntity {

    /**
     * Image address.
     */
    private String path;

    private static final int ITEM_TYPE = 2;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
