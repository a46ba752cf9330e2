package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Web shop of the toll device: one address for links from the home screen and one for links from
 * the menu.
 */
public class ViatShopUrl implements Serializable {

    private String homeUrl;
    private String menuUrl;

    public ViatShopUrl() {
    }

    public ViatShopUrl(String homeUrl, String menuUrl) {
        this.homeUrl = homeUrl;
        this.menuUrl = menuUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getMenuUrl() {
        return menuUrl;
    }
}
