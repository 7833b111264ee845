/*
 * Holds a product's SKU data as two lists, property definitions and SKU entries. Both lists are
 * stored as passed in, without copying or checks, and the class is Serializable.
 */
package com.caltatro.tuanle.data;

import java.io.Serializable;
import java.util.List;

public class GoodSkuVO implements Serializable {
    private List<PropertyVO> propertys;
    private List<SkusVO> skus;
    /**
     * Fixed at 1; changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    public GoodSkuVO(List<PropertyVO> propertys, List<SkusVO> skus) {
        this.propertys = propertys;
        this.skus = skus;
    }

    public List<PropertyVO> getPropertys() {
        return propertys;
    }

    public void setPropertys(List<PropertyVO> propertys) {
        this.propertys = propertys;
    }

    public List<SkusVO> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusVO> skus) {
        this.skus = skus;
    }
}
