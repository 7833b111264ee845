/*
 * Describes how a payment amount splits across three sources. The split is held in a nested fee
 * bean under the inherited BaseVO fields.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayAmountVO extends BaseVO {

    /**
     * feeDetail : {"thirdPay":864000,"costStore":905,"costCash":14300}
     */

    private FeeDetailBean feeDetail;

    public FeeDetailBean getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(FeeDetailBean feeDetail) {
        this.feeDetail = feeDetail;
    }

    /**
     * Amounts are BigDecimal so that decimal values keep exact precision. Each stays null until
     * set, so callers must check for null before arithmetic, such as adding the three parts
     * together.
     */
    public static class FeeDetailBean implements Serializable {
        /**
         * thirdPay : 864000
         * costStore : 905
         * costCash : 14300
         */

        private BigDecimal thirdPay;
        private BigDecimal costStore;//储值支付
        private BigDecimal costCash;//现金支付

        public BigDecimal getThirdPay() {
            return thirdPay;
        }

        public void setThirdPay(BigDecimal thirdPay) {
            this.thirdPay = thirdPay;
        }

        public BigDecimal getCostStore() {
            return costStore;
        }

        public void setCostStore(BigDecimal costStore) {
            this.costStore = costStore;
        }

        public BigDecimal getCostCash() {
            return costCash;
        }

        public void setCostCash(BigDecimal costCash) {
            this.costCash = costCash;
        }
    }
}
