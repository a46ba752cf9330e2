/*
 * Gson target; PromoPlacesBannerValidator needs the image URL, the title and a click action with a
 * URL, but does not check campaign_name.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "home_hitmonchan_promo_places" parameter. The click action goes through
 * ClickActionJsonDesarializer.
 */
public class PromoPlacesBannerRemoteConfigDs {

    @SerializedName("campaign_name")
    public String campaignName;

    @SerializedName("title")
    public String title;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("click_action")
    public ClickAction clickAction;
}
