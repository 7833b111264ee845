/*
 * Extends BaseVO with a currentTime string and a list of SnapCurrent entries as data, both read
 * and written through plain getters and setters.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

public class SnapTitleVO extends BaseVO {
    private String currentTime;
    private List<SnapCurrent> data;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<SnapCurrent> getData() {
        return data;
    }

    public void setData(List<SnapCurrent> data) {
        this.data = data;
    }
}
