/*
 * Extends BaseVO with a currentTime string and a single SnapCurrent as data, both read and written
 * through plain getters and setters.
 */
package com.caltatro.tuanle.entity;

public class SnapCurrentVO extends BaseVO {
    private String currentTime;
    private SnapCurrent data;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public SnapCurrent getData() {
        return data;
    }

    public void setData(SnapCurrent data) {
        this.data = data;
    }
}
