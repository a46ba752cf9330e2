/*
 * Holds the invite-a-friend title, description, image URL and terms URL, and reports whether a
 * usable terms link exists.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;

/**
 * The invite-a-friend campaign texts.
 */
public class MgmCampaign implements Serializable {

    private String title;
    private String description;
    private String imageUrl;
    private String termsUrl;

    public MgmCampaign() {
    }

    public MgmCampaign(String title, String description, String imageUrl, String termsUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.termsUrl = termsUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    /**
     * A URL made only of spaces counts as absent: null, "" and "  " all give false, while " x "
     * gives true.
     */
    public boolean hasTermsUrl() {
        return termsUrl != null && !termsUrl.trim().isEmpty();
    }
}
