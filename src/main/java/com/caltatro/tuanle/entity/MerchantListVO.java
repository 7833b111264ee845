/*
 * Specialises the generic CommonResultVO for merchant records and adds nothing of its own.
 */
package com.caltatro.tuanle.entity;

public class MerchantListVO extends CommonResultVO<MerchantVO>
{
}
