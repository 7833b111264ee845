/*
 * Purchase-order state numbers that PurchaseDetailsActivity switches on to choose its status text,
 * buttons and click actions.
 */
package com.caltatro.tuanle.orienteering;

public interface OrienteeringConstant {

    int PURCHASE_PENDING_QUOTATION = 1; //待报价

    int PURCHASE_TO_BO_MODIFY = 2; //待修改

    int PURCHASE_TO_BE_PURCHASED = 3; //待代购

    int PURCHASE_COMPLETE = 4; //已完成

    int PURCHASE_HAS_CANCEL = 5;  //用户已取消
}
