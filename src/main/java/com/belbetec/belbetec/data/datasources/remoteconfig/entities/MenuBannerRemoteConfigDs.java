package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "menu_banner" parameter.
 */
public class MenuBannerRemoteConfigDs {

    @SerializedName("campaign_name")
    public String campaignName;

    @SerializedName("title")
    public String title;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Read by field name: {"type": "WEB" | "DEEP_LINK", "url": "..."}.
     */
    @SerializedName("click_action")
    public ClickAction clickAction;
}
