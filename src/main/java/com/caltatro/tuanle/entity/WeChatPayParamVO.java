/*
 * Carries the server's reply for starting a WeChat payment: the shared reply fields from BaseVO
 * plus one PayParam that holds the values the payment call needs. Nothing is computed here; every
 * value is text passed through as received.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 微信支付参数vo
 */
public class WeChatPayParamVO extends BaseVO {

    /**
     * This is null when the reply carries no payment parameters.
     */
    private PayParam payParam;

    public PayParam getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParam payParam) {
        this.payParam = payParam;
    }

    /**
     * It is Serializable, so the parameters can be put into a Bundle or an intent extra on their
     * own.
     */
    public static class PayParam implements Serializable {

        /**
         * The fields appid through sign follow the field names of a WeChat app payment request;
         * timestamp stays a string as received.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String g_id;
        private String path;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
