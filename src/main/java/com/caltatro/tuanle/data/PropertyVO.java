package com.caltatro.tuanle.data;

import java.io.Serializable;

/**
 * A goods property of GoodSkuVO. No caller reads its members.
 */
public class PropertyVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
