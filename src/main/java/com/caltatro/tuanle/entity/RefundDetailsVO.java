package com.caltatro.tuanle.entity;

/**
 * Reply of the mall refund details request. No screen reads more than code and msg.
 */
public class RefundDetailsVO extends BaseVO {
}
