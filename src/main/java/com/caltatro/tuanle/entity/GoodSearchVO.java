/*
 * Wraps goods search results as a list of GoodsVO items in data, which stays null until setData is
 * called.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 商品搜索vo
 */

public class GoodSearchVO extends BaseVO {


    /**
     * data : [{"id":985,"name":"商品名670","image":"false.png","goods_h5_url":"www.baidu.com","content":"商品的描述信息ee666","discount_money":"7.00","price":"30.00","lead_time":1,"total_sales":"223423","store":69813}]
     */

    List<GoodsVO> data;

    public List<GoodsVO> getData() {
        return data;
    }

    public void setData(List<GoodsVO> data) {
        this.data = data;
    }
}
