package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * A suggested refund reason of a group-buy order.
 */
public class Keywords implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
