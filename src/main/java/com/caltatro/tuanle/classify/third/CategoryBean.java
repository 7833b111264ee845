package com.caltatro.tuanle.classify.third;

import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CategoryOneVO;

import java.util.List;

/**
 * Reply of the category list: the top-level categories, each with its subcategories.
 */
public class CategoryBean extends BaseVO {

    private List<CategoryOneVO> categories;

    public List<CategoryOneVO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryOneVO> categories) {
        this.categories = categories;
    }
}
