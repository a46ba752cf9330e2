/*
 * Gson target; MgmCampaignValidator needs a non-blank title and description, while image_url and
 * terms_url may be absent.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "mgm_campaign" parameter (member-get-member campaign).
 */
public class MgmCampaignRemoteConfigDs {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("terms_url")
    public String termsUrl;
}
