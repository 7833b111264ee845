package com.caltatro.tuanle.entity;

/**
 * Public IP address of the device, as reported by the IP lookup service.
 */
public class IPVO {

    /**
     * The client's public IP address.
     */
    private String cip;

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }
}
