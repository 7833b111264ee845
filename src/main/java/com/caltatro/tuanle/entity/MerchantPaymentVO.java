package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the merchant payment channels request.
 */
public class MerchantPaymentVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Payment provider, e.g. WECHAT, ALIPAY, HUIJU.
         */
        private String payType;
        /**
         * Payment method offered through it: WECHAT or ALIPAY.
         */
        private String paymentType;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }
    }
}
