/*
 * Serializable value object for one property value: display text, its code and an image, all set
 * by the constructor and changeable through setters.
 */
package com.caltatro.tuanle.data;

import java.io.Serializable;

public class ValuesVO implements Serializable {
    private String value;
    private String vcode;//属性id
    private String image;
    /**
     * A fixed serial id keeps earlier serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 6752978918875279489L;

    public ValuesVO(String value, String vcode, String image) {
        this.value=value;
        this.vcode=vcode;
        this.image=image;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImage() {
        return image;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
