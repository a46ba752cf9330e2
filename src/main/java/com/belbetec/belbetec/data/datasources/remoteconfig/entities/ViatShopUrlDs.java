package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "viat_shop" parameter.
 */
public class ViatShopUrlDs {

    @SerializedName("url")
    public String url;
}
