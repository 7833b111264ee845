package com.caltatro.tuanle.entity;

/**
 * Counts shown on the personal page: browsed goods (footprints) and shares.
 */
public class StatisticVO extends BaseVO {

    private int browseNum;
    private int shareNum;

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
