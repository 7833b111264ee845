/*
 * Carries a generic operation outcome: a numeric code, a message and several boolean flags, each
 * named for one kind of action such as cancel, receive, verification, collect or an existence
 * check. A given response fills only the flags that apply to it, and every other flag keeps the
 * boolean default of false.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * 通用结果状态vo
 */

public class CommonResultStateVO implements Serializable {

    /**
     * cancelResult : true
     * code : 0
     * msg : 操作成功
     */

    private boolean cancelResult;
    /**
     * Status code; in the sample, 0 comes with a success message.
     */
    private int code;
    private boolean exits;

    /**
     * exits : false
     * isSuccess : false
     * msg : success
     * receiveResult : false
     */

    private boolean ifCollect;
    private boolean isSuccess;
    private String msg;

    public boolean isVerificationResult() {
        return verificationResult;
    }

    public void setVerificationResult(boolean verificationResult) {
        this.verificationResult = verificationResult;
    }

    /**
     * verificationResult : false
     */

    private boolean receiveResult;
    private boolean verificationResult;

    public boolean isCancelResult() {
        return cancelResult;
    }

    public void setCancelResult(boolean cancelResult) {
        this.cancelResult = cancelResult;
    }

    public boolean isExits() {
        return exits;
    }

    public void setExits(boolean exits) {
        this.exits = exits;
    }

    /**
     * isSuccess and isIsSuccess read the same field, and setSuccess and setIsSuccess write it, so
     * both naming styles stay in step.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isReceiveResult() {
        return receiveResult;
    }

    public void setReceiveResult(boolean receiveResult) {
        this.receiveResult = receiveResult;
    }

    /**
     * Holds a collected or not-collected answer, which is false unless the response sets it.
     */
    public boolean isIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(boolean ifCollect) {
        this.ifCollect = ifCollect;
    }
}
