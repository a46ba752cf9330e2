/*
 * Gson target holding the slides in order; each slide is a BannerSliderHomeItemDs.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON of the "home_v2_banners" parameter.
 */
public class BannerSliderHomeConfigDs {

    @SerializedName("items")
    public List<BannerSliderHomeItemDs> items;
}
