/*
 * Holds a top-level category and its subcategories, forming a two-level tree whose leaves are
 * CategoryVO entries with only an id and a name.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level goods or shop category.
 */
public class CategoryOneVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String icon;
    /**
     * Subcategories of this category.
     */
    private List<CategoryVO> categoryList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this object; null until set.
     */
    public List<CategoryVO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryVO> categoryList) {
        this.categoryList = categoryList;
    }
}
