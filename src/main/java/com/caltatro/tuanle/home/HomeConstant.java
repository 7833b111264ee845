/*
 * Six distinct int codes, 1 to 6, one for each kind of destination page described on the
 * constants.
 */
package com.caltatro.tuanle.home;

public interface HomeConstant {
    /**
     * 主题活动
     */
    int TYPE_ZHUTI = 0x01;
    /**
     * 商家主页
     */
    int TYPE_GOOD_MERCHANT = 0x02;
    /**
     * 商家套餐列表
     */
    int TYPE_GROUP_MERCHANT = 0x03;
    /**
     * 商品详情页面
     */
    int TYPE_GOODS = 0x04;
    /**
     * 套餐详情页面
     */
    int TYPE_PACKAGE = 0x05;
    /**
     * 静态页面
     */
    int TYPE_HTML = 0x06;
}
