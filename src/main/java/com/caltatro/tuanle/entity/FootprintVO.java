/*
 * Groups browse records under one day label for a footprint listing. times holds the day text,
 * goodsVOList holds the BrowVO records for that day, and a separate list holds ShareListVO
 * records. The two-argument constructor fills only the day and the goods list, so the share list
 * stays null until setShareVOList is called.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 足迹vo
 */

public class FootprintVO implements Serializable {

    /**
     * times : 5月6日
     * goodsVOList : [{"id":221,"browse_id":4,"browse_name":"商品名商品名商品名6","browse_type":2,"browse_user":"demouser","browse_time":"15:49","info":{"image":"false.png","partition":"生鲜分区","price":6,"goodPercent":405,"name":"商品名商品名商品名6","total_sales":"11562","store":-225},"identify":"2_4"},{"id":222,"browse_id":48,"browse_name":"商品名商品名商品名7","browse_type":2,"browse_user":"demouser","browse_time":"15:49","info":{"image":"false.png","partition":"生鲜分区","price":7,"goodPercent":437,"name":"商品名商品名商品名7","total_sales":"12096","store":492},"identify":"2_48"}]
     */

    private String times;
    /**
     * Each entry's browseTime holds only the clock time, so this group's times value supplies the
     * day.
     */
    private List<BrowVO.BrowseInfoBean> goodsVOList;
    /**
     * Capitalised field name; it is read and written only through getShareVOList and
     * setShareVOList.
     */
    private List<ShareListVO.BrowseInfoBean> ShareVOList;

    public FootprintVO() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public FootprintVO(String times, List<BrowVO.BrowseInfoBean> goodsVOList) {
        this.times = times;
        this.goodsVOList = goodsVOList;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public List<BrowVO.BrowseInfoBean> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<BrowVO.BrowseInfoBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public List<ShareListVO.BrowseInfoBean> getShareVOList() {
        return ShareVOList;
    }

    public void setShareVOList(List<ShareListVO.BrowseInfoBean> browseInfo) {
        ShareVOList = browseInfo;
    }
}
