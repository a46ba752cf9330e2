package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Web shop of the toll device.
 */
public class ViatShopUrl implements Serializable {

    private String url;

    public ViatShopUrl() {
    }

    public ViatShopUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
