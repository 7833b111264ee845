package com.caltatro.tuanle.entity;

/**
 * 评论vo
 */

public class EvaluateVO extends BaseVO {


    /**
     * id : 1
     * order_id : 1
     * user_id : demouser
     * store_id : 1
     * goods_id : 35
     * goods_name : 商品名商品名商品名4
     * customer_name : myName
     * content : 商家服务
     * time : 2018-05-08 20:27
     * available_random : 20283359
     * images : false.png,false.png
     * merchant_reply :
     * product_score : 0
     * delivery_score : 9
     * service_score : 6
     * score : 7
     * customer_avatar :
     */

    private Evaluate info;

    /**
     * Returns the single review object described in the sample above; null if the response has
     * none.
     */
    public Evaluate getInfo() {
        return info;
    }

    public void setInfo(Evaluate info) {
        this.info = info;
    }
}
