/*
 * Holds one review entry of a purchase order, a time text and its content, as nested in
 * PurchaseOrderVO's review field; plain getters and setters with no checks.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 私人订单审核
 */
public class PurchaseOrderReviewVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String addtime;
    private String content;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
