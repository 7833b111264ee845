/*
 * Holds one share: its type, link, title, text, image and, when there is one, a private purchase
 * order. The full constructor sets every field at once, and callers read them back through the
 * getters. The text can also be replaced later with setShareContent.
 */
package com.caltatro.tuanle.util;

import com.caltatro.tuanle.entity.PurchaseOrderVO;

/**
 * 描述：分享内容 (title, text, link and image handed to ShareUtils)
 */
public class ShareVO {

    //分享类型
    private int shareType;
    //分享链接
    private String shareUrl;
    //分享标题
    private String shareTitle;
    //分享文本
    private String shareContent;
    //分享图片
    private String shareImg;
    //分享的私人订单，没有时为null
    private PurchaseOrderVO purchaseOrder;

    /**
     * Leaves every field null and the type 0.
     */
    public ShareVO() {
    }

    public ShareVO(int shareType, String shareUrl, String shareTitle, String shareContent, String shareImg,
                   PurchaseOrderVO purchaseOrder) {
        this.shareType = shareType;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImg = shareImg;
        this.purchaseOrder = purchaseOrder;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }
}
