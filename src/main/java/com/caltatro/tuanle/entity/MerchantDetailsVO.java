/*
 * Holds one merchant detail response: a status code and message, the merchant record, its list of
 * set meal offers and its photo list. It is Serializable, so by Java's rules its field values must
 * also be serializable for the object to be written out.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

public class MerchantDetailsVO implements Serializable
{
    private int code;
    private String msg;
    private MerchantVO tMerchant;
    private List<SetMealVO> tGoods;
    private List<MerchantPhotoVO> photos;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessor names keep the lowercase t after get and set, mirroring the tMerchant and
     * tGoods field names.
     */
    public MerchantVO gettMerchant() {
        return tMerchant;
    }

    public void settMerchant(MerchantVO tMerchant) {
        this.tMerchant = tMerchant;
    }

    public List<SetMealVO> gettGoods() {
        return tGoods;
    }

    public void settGoods(List<SetMealVO> tGoods) {
        this.tGoods = tGoods;
    }

    public List<MerchantPhotoVO> getPhotos() {
        return photos;
    }

    public void setPhotos(List<MerchantPhotoVO> photos) {
        this.photos = photos;
    }
}
