package com.caltatro.tuanle.entity;

/**
 * Response that carries one page of T.
 */
public class CommonResultVO<T> extends BaseVO {

    /**
     * The goods and merchant lists arrive under page.
     */
    private CommonPageVO<T> page;
    /**
     * The goods of one merchant category arrive under categoryGoods.
     */
    private CommonPageVO<T> categoryGoods;

    public CommonPageVO<T> getPage() {
        return page;
    }

    public void setPage(CommonPageVO<T> page) {
        this.page = page;
    }

    public CommonPageVO<T> getCategoryGoods() {
        return categoryGoods;
    }

    public void setCategoryGoods(CommonPageVO<T> categoryGoods) {
        this.categoryGoods = categoryGoods;
    }
}
