package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * Reply of the recommended / favourite goods requests.
 */
public class RecommendVO extends BaseVO {

    private List<GoodsVO> content;

    public List<GoodsVO> getContent() {
        return content;
    }

    public void setContent(List<GoodsVO> content) {
        this.content = content;
    }
}
