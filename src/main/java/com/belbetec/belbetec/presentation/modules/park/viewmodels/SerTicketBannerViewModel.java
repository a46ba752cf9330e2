package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.graphics.Color;

import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;

/**
 * The banner shown once a SER ticket is bought: its image and background colour. The banner
 * configuration carries no colour, so the image is shown over a transparent background.
 */
public class SerTicketBannerViewModel {

    private final SerTicketBanner serTicketBanner;

    public SerTicketBannerViewModel(SerTicketBanner serTicketBanner) {
        this.serTicketBanner = serTicketBanner;
    }

    public int getBgColor() {
        return Color.TRANSPARENT;
    }

    public String getImageUrl() {
        return serTicketBanner.getImageUrl();
    }
}
