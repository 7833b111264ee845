/*
 * Extends BaseVO with a currentTime string and a list of SnapGoods as data, both read and written
 * through plain getters and setters.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

public class SnapGoodsVO extends BaseVO {
    private String currentTime;
    private List<SnapGoods> data;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<SnapGoods> getData() {
        return data;
    }

    public void setData(List<SnapGoods> data) {
        this.data = data;
    }
}
