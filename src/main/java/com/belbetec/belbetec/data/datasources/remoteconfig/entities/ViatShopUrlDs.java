package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "viat_shop" parameter: the shop address for each referring screen.
 */
public class ViatShopUrlDs {

    @SerializedName("home_url")
    public String homeUrl;

    @SerializedName("menu_url")
    public String menuUrl;
}
