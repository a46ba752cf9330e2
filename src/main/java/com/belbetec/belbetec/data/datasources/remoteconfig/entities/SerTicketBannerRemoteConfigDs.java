/*
 * Gson target; SerTicketBannerValidator checks only the image URL, so campaign_name and action_url
 * may be absent.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "ser_ticket_banner" parameter.
 */
public class SerTicketBannerRemoteConfigDs {

    @SerializedName("campaign_name")
    public String campaignName;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("action_url")
    public String actionUrl;
}
