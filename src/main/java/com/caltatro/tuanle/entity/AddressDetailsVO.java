/*
 * Wraps one AddressVO for an address detail view; the field stays null until setAddressVO is
 * called.
 */
package com.caltatro.tuanle.entity;

/**
 * 用户地址详细信息vo
 */

public class AddressDetailsVO extends BaseVO {

    private AddressVO addressVO;

    public AddressVO getAddressVO() {
        return addressVO;
    }

    public void setAddressVO(AddressVO addressVO) {
        this.addressVO = addressVO;
    }
}
