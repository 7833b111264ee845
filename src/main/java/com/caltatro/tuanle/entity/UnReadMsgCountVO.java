package com.caltatro.tuanle.entity;

/**
 * 未读消息条数
 */
public class UnReadMsgCountVO extends BaseVO {

    private Integer messageCount;

    public Integer getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }
}
