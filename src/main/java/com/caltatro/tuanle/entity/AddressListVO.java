package com.caltatro.tuanle.entity;

/**
 * 用户地址列表vo
 */

public class AddressListVO extends CommonResultNoPageVO<AddressVO> {

}
