package com.caltatro.tuanle.xml;

import com.blankj.utilcode.util.SPUtils;

/**
 * Number of goods in the shopping cart, kept in the default SPUtils file beside the token.
 */
public class ShopCartNumXML {

    private static final String KEY_CART_NUM = "cartNum";

    public static void saveCartNum(int num) {
        SPUtils.getInstance().put(KEY_CART_NUM, num);
    }

    public static int getCartNum() {
        return SPUtils.getInstance().getInt(KEY_CART_NUM, 0);
    }

    public static void clearCartNum() {
        SPUtils.getInstance().remove(KEY_CART_NUM);
    }
}
