package com.caltatro.tuanle.entity;

import java.io.Serializable;

/**
 * One picture of a purchase order.
 */
public class PicVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Image address.
     */
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
