/*
 * Holds a home-map banner's campaign name, title, image URL and tap action, set once and read
 * through getters, in the same shape as the side-menu banner.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import java.io.Serializable;

/**
 * Promotional banner on the home map.
 */
public class PromoPlacesBanner implements Serializable {

    private String campaignName;
    private String title;
    private String imageUrl;
    private ClickAction clickAction;

    /**
     * Leaves every field null.
     */
    public PromoPlacesBanner() {
    }

    public PromoPlacesBanner(String campaignName, String title, String imageUrl, ClickAction clickAction) {
        this.campaignName = campaignName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.clickAction = clickAction;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * May be null, so a banner without an action needs a null check before it is tapped.
     */
    public ClickAction getClickAction() {
        return clickAction;
    }
}
