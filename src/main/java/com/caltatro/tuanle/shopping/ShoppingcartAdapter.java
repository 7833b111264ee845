package com.caltatro.tuanle.shopping;

import android.content.Context;

import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TProduct;

import java.util.List;
import java.util.Map;

/**
 * Cart list of the older cart page: the rows of ShopcartAdapter, each child row a goods line of
 * the merchant (the goods with its chosen product) that carries its own tick.
 */
public class ShoppingcartAdapter extends ShopcartAdapter {

    public ShoppingcartAdapter(List<ShopMerchantVO> groups, Map<String, List<ShopCartGoodsVO>> children, Context context) {
        super(groups, children, context);
    }

    @Override
    protected TProduct product(Object child) {
        return ((ShopCartGoodsVO) child).getProduct();
    }

    @Override
    protected ShopCartGoodsVO goods(Object child) {
        return (ShopCartGoodsVO) child;
    }

    @Override
    protected boolean isChoosed(Object child) {
        return ((ShopCartGoodsVO) child).isChoosed();
    }

    @Override
    protected void setChoosed(Object child, boolean choosed) {
        ((ShopCartGoodsVO) child).setChoosed(choosed);
    }
}
