package com.caltatro.tuanle.entity;

/**
 * 区域列表vo
 */

public class AreaListVO extends CommonResultNoPageVO<AreaVO> {
}
