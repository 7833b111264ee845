/*
 * One row of a multi-type search result list. itemType is set by a constructor or an add method
 * and tells the adapter which layout to use, one of the constants 1 to 6. The row carries the
 * goods, merchant, guess and targeted goods lists plus a voucher image string for that layout.
 * Each list is kept by reference, so outside changes to a list show up here.
 */
package com.caltatro.tuanle.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.MerchantVO;

import java.util.List;

/******************卡片多列表*********************/
public class SearchMultipleItem implements MultiItemEntity {

    public static final int CUSTOMIZED_TITLE_TEXT = 1;
    public static final int CUSTOMIZED_CONTENT = 2;
    public static final int GUESS_YOU_LIKE_TITLE = 3;
    public static final int GUESS_YOU_LIKE_CONTENT = 4;
    public static final int GOODS = 5;
    public static final int SHOP = 6;

    private List<GoodsVO> dxGoodsVOList;

    private List<GoodsVO> goodsVOList;

    private List<MerchantVO> merchantVOList;

    private List<GoodsVO> guessGoodsVOList;

    private String imgVoucher;

    private int itemType;

    /**
     * Leaves every list null and itemType 0, which no constant uses; addGoodsList or addShopList
     * would then throw NullPointerException until a list is set.
     */
    public SearchMultipleItem() {
    }

    /**
     * Goods row: the merchant list stays null.
     */
    public SearchMultipleItem(int itemType, List<GoodsVO> goodsVOList, List<GoodsVO> guessGoodsVOList,List<GoodsVO> dxGoodsVOList,String imgVoucher) {
        super();
        this.goodsVOList = goodsVOList;
        this.guessGoodsVOList = guessGoodsVOList;
        this.imgVoucher = imgVoucher;
        this.dxGoodsVOList=dxGoodsVOList;
        this.itemType=itemType;
    }

    /**
     * Shop row: the goods list, the targeted goods list and the voucher stay null.
     */
    public SearchMultipleItem(int itemType, List<MerchantVO> merchantVOList, List<GoodsVO> guessGoodsVOList) {
        this.merchantVOList = merchantVOList;
        this.guessGoodsVOList = guessGoodsVOList;
        this.itemType = itemType;
    }

    public SearchMultipleItem(int itemType, List<GoodsVO> goodsVOList) {
        this.goodsVOList = goodsVOList;
        this.itemType = itemType;
    }

    /**
     * Appends to the existing list, so goodsVOList must already be non-null and mutable (an
     * unmodifiable or Arrays.asList list throws). The type is forced to GOODS whatever it was
     * before.
     */
    public void addGoodsList(List<GoodsVO> goodsVOList) {
        this.goodsVOList.addAll(goodsVOList);
        this.itemType = GOODS;
    }

    /**
     * Replaces rather than appends, so use it to start the merchant list while it is still null;
     * later batches go through addShopList.
     */
    public void addNewShopList(List<MerchantVO> merchantVOList) {
        this.merchantVOList = merchantVOList;
        this.itemType = SHOP;
    }

    /**
     * Needs a non-null, mutable merchantVOList. When addNewShopList stored the caller's list, this
     * append also changes that caller's list.
     */
    public void addShopList(List<MerchantVO> merchantVOList) {
        this.merchantVOList.addAll(merchantVOList);
        this.itemType = SHOP;
    }

    public List<GoodsVO> getDxGoodsVOList() {
        return dxGoodsVOList;
    }

    public void setDxGoodsVOList(List<GoodsVO> dxGoodsVOList) {
        this.dxGoodsVOList = dxGoodsVOList;
    }

    public List<GoodsVO> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<GoodsVO> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public List<MerchantVO> getMerchantVOList() {
        return merchantVOList;
    }

    public void setMerchantVOList(List<MerchantVO> merchantVOList) {
        this.merchantVOList = merchantVOList;
    }

    public List<GoodsVO> getGuessGoodsVOList() {
        return guessGoodsVOList;
    }

    public void setGuessGoodsVOList(List<GoodsVO> guessGoodsVOList) {
        this.guessGoodsVOList = guessGoodsVOList;
    }

    public String getImgVoucher() {
        return imgVoucher;
    }

    public void setImgVoucher(String imgVoucher) {
        this.imgVoucher = imgVoucher;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
