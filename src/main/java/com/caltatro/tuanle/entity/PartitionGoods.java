/*
 * Carries one goods entry, typed as MerchantInfoVO's nested GoodlistBean, alongside the inherited
 * BaseVO fields.
 */
package com.caltatro.tuanle.entity;

public class PartitionGoods extends BaseVO {

    private MerchantInfoVO.GoodlistBean partitionGoods;

    public MerchantInfoVO.GoodlistBean getPartitionGoods() {
        return partitionGoods;
    }

    public void setPartitionGoods(MerchantInfoVO.GoodlistBean partitionGoods) {
        this.partitionGoods = partitionGoods;
    }

}
