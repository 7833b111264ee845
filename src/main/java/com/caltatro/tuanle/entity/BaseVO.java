package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * Common part of every response: the business code and its message.
 * Serializable because responses such as GoodsDetailsVO travel in Intents.
 */
public class BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 0 means success; the screens test it themselves and show msg otherwise.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
