/*
 * Wraps goods lists as one row of a multi-type list for the chad adapter library. The adapter
 * reads getItemType to choose a layout, and the row exposes a main goods list and a guess list for
 * that layout.
 */
package com.caltatro.tuanle.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatro.tuanle.entity.GoodsVO;

import java.util.List;

/******************卡片列表*********************/
public class GoodsListItem implements MultiItemEntity {

    public static final int GOODS = 1;
    public static final int LIKE = 2;
    public static final int DINGXIANG = 3;

    private List<GoodsVO> goodsVOList;

    private List<GoodsVO> guessGoodsVOList;

    /**
     * Stays 0 until setItemType is called, and 0 matches none of GOODS, LIKE or DINGXIANG, so set
     * the type before handing the item to the adapter.
     */
    private int itemType;

    public List<GoodsVO> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<GoodsVO> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public List<GoodsVO> getGuessGoodsVOList() {
        return guessGoodsVOList;
    }

    public void setGuessGoodsVOList(List<GoodsVO> guessGoodsVOList) {
        this.guessGoodsVOList = guessGoodsVOList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
