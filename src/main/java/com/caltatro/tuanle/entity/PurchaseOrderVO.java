/*
 * Carries one purchase order for the app: the applicant account, a state code, the described
 * product with its link and H5 page address, the matched purchase product with cash and store
 * amounts, pictures, the applicant's picture and phone, and a review block. Every field has its
 * own getter and setter that store or return the value as given, with no checks. Reference fields
 * stay null and the int state stays 0 until set. MemberBean and PurchaseOrderReviewVO are the two
 * nested shapes; MemberBean is declared inside this class.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 私人订单vo
 */
public class PurchaseOrderVO implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String applyAccount;
    /**
     * Primitive int, so an unset state reads 0, not null; this class defines no meaning for the
     * values.
     */
    private int state;
    private String productDescribe;
    private String productUrl;
    /**
     * Address of the H5 page of the order.
     */
    private String url;
    private String purchaseProductId;
    private String purchaseProductName;
    private String purchaseProductPic;
    /**
     * BigDecimal keeps exact decimal amounts; compare with compareTo, since equals also weighs
     * scale, e.g. 1.0 and 1.00 are not equal.
     */
    private BigDecimal purchaseProductCash;
    /**
     * Store amount, held apart from the cash amount; either can be null without the other.
     */
    private BigDecimal purchaseProductStore;
    /**
     * Holds whatever list was set, which can be null or empty; this class never creates one.
     */
    private List<PicVO> pics;
    private MemberBean member;
    /**
     * Review block; null when none was set.
     */
    private PurchaseOrderReviewVO tcPurchaseOrderReview;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPurchaseProductId() {
        return purchaseProductId;
    }

    public void setPurchaseProductId(String purchaseProductId) {
        this.purchaseProductId = purchaseProductId;
    }

    public String getPurchaseProductName() {
        return purchaseProductName;
    }

    public void setPurchaseProductName(String purchaseProductName) {
        this.purchaseProductName = purchaseProductName;
    }

    public String getPurchaseProductPic() {
        return purchaseProductPic;
    }

    public void setPurchaseProductPic(String purchaseProductPic) {
        this.purchaseProductPic = purchaseProductPic;
    }

    public BigDecimal getPurchaseProductCash() {
        return purchaseProductCash;
    }

    public void setPurchaseProductCash(BigDecimal purchaseProductCash) {
        this.purchaseProductCash = purchaseProductCash;
    }

    public BigDecimal getPurchaseProductStore() {
        return purchaseProductStore;
    }

    public void setPurchaseProductStore(BigDecimal purchaseProductStore) {
        this.purchaseProductStore = purchaseProductStore;
    }

    public List<PicVO> getPics() {
        return pics;
    }

    public void setPics(List<PicVO> pics) {
        this.pics = pics;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public PurchaseOrderReviewVO getTcPurchaseOrderReview() {
        return tcPurchaseOrderReview;
    }

    public void setTcPurchaseOrderReview(PurchaseOrderReviewVO tcPurchaseOrderReview) {
        this.tcPurchaseOrderReview = tcPurchaseOrderReview;
    }

    /**
     * The applicant.
     */
    public static class MemberBean implements Serializable {

        /**
         * MemberBean declares no serialVersionUID, so Java computes one from the class shape, and
         * it changes when fields change.
         */
        private String pic;
        private String phone;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
