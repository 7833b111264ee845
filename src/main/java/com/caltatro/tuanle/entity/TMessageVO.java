/*
 * Extends BaseVO with a pageUtil field that holds one TMessage value.
 */
package com.caltatro.tuanle.entity;

public class TMessageVO extends BaseVO {
    private TMessage pageUtil;

    public TMessage getPageUtil() {
        return pageUtil;
    }

    public void setPageUtil(TMessage pageUtil) {
        this.pageUtil = pageUtil;
    }
}
