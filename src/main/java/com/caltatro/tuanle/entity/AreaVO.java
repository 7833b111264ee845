package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * One region (province, city or county) of the region picker.
 */
public class AreaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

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
}
