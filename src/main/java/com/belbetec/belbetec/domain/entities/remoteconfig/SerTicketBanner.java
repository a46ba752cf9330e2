/*
 * Holds a post-ticket banner's campaign name, image URL and optional action URL, and reports
 * whether the banner can be tapped.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;

/**
 * Banner shown after a street parking ticket is bought. It opens actionUrl when it has one.
 */
public class SerTicketBanner implements Serializable {

    private String campaignName;
    private String imageUrl;
    private String actionUrl;

    public SerTicketBanner() {
    }

    public SerTicketBanner(String campaignName, String imageUrl, String actionUrl) {
        this.campaignName = campaignName;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    /**
     * Blank URLs count as absent: null, "" and " " give false, so the banner is not clickable.
     */
    public boolean isClickable() {
        return actionUrl != null && !actionUrl.trim().isEmpty();
    }
}
