package com.caltatro.tuanle.entity;

/**
 * 商户信息与商品类别vo
 */

public class CategoryGoodsVO extends CommonResultVO<MerchantInfoVO.GoodlistBean.ListBean> {



}
