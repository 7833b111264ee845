package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * Paging block of the home template (HomePageVO.page). No screen reads its members, so it
 * maps none of the keys.
 */
public class PageVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
