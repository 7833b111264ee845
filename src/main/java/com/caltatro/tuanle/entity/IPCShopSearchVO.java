/*
 * Carries a search response whose payload is a list of merchant records, alongside the inherited
 * BaseVO fields.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

public class IPCShopSearchVO extends BaseVO {

    List<MerchantVO> data;

    public List<MerchantVO> getData() {
        return data;
    }

    public void setData(List<MerchantVO> data) {
        this.data = data;
    }
}
