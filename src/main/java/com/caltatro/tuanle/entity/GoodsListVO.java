/*
 * Binds CommonResultVO's type parameter to GoodsVO and adds no members of its own.
 */
package com.caltatro.tuanle.entity;

public class GoodsListVO extends CommonResultVO<GoodsVO> {
}
