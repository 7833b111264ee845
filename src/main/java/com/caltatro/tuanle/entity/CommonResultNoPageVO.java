package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * Response that carries a whole list of T; which key holds it depends on the request
 * (addresses, regions or orders).
 */
public class CommonResultNoPageVO<T> extends BaseVO {

    private List<T> addressList;
    private List<T> areaList;
    private List<T> orders;

    public List<T> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<T> addressList) {
        this.addressList = addressList;
    }

    public List<T> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<T> areaList) {
        this.areaList = areaList;
    }

    public List<T> getOrders() {
        return orders;
    }

    public void setOrders(List<T> orders) {
        this.orders = orders;
    }
}
