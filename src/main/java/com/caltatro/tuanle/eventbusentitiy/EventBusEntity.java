package com.caltatro.tuanle.eventbusentitiy;

/**
 * 描述：EventBus 事件
 * type 1 订单列表需刷新，2 订单详情需刷新，3 兑换券列表需刷新，4 兑换券订单详情需刷新
 */
public class EventBusEntity {

    private int type;

    public EventBusEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
