/*
 * Extends BaseVO with a data field holding a list of MerchantVO entries.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

public class ShopSearchVO extends BaseVO {
    List<MerchantVO> data;

    public List<MerchantVO> getData() {
        return data;
    }

    public void setData(List<MerchantVO> data) {
        this.data = data;
    }
}
