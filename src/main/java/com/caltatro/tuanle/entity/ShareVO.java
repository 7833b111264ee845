/*
 * Extends BaseVO with one ShareInfo field, read and written through a plain getter and setter.
 */
package com.caltatro.tuanle.entity;

public class ShareVO extends BaseVO {
    private ShareInfo shareInfo;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

}
