/*
 * Reports a payment outcome as a code, a message and a boolean flag, as a standalone class rather
 * than a BaseVO subclass.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

public class PayResultVO implements Serializable
{
    private int code;
    private String msg;
    /**
     * Primitive, so it reads false until setPayResult(true) runs.
     */
    private boolean payResult;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
