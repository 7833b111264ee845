package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * Share block of entity.ShareVO. No screen reads its members, so it maps none of the keys.
 */
public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
