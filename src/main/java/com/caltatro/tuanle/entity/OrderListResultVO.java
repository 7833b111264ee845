/*
 * Binds the generic non-paged result type to TOrders records and adds no members.
 */
package com.caltatro.tuanle.entity;

public class OrderListResultVO extends CommonResultNoPageVO<TOrders> {
}
