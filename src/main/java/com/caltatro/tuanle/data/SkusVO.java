package com.caltatro.tuanle.data;

import java.io.Serializable;

/**
 * A goods SKU of GoodSkuVO. No caller reads its members.
 */
public class SkusVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
