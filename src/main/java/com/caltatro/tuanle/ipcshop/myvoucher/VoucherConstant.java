/*
 * String tab codes for the voucher list, from "0" for all up to "5" for already evaluated.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

public interface VoucherConstant {
    String COMMON_ALL = "0";
    String PENDING_PAYMENT = "1";
    String PENDING_USED = "2";
    String ORDER_PENDING_EVALUATED = "3";
    String ORDER_REFUND = "4";
    String ORDER_ALREADY_EVALUATED = "5";
}
