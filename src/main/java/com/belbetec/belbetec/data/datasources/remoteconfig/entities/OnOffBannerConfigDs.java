package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the banners that are only switched on or off.
 */
public class OnOffBannerConfigDs {

    @SerializedName("active")
    public boolean active;
}
