/*
 * Carries the payParam and qrCode strings together with the BaseVO fields. The class is also
 * marked Serializable itself.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

public class PayParamsVO extends BaseVO implements Serializable
{
    private String payParam;
    private String qrCode;


    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
