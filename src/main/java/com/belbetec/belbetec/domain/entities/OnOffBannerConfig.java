package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A banner that is simply switched on or off remotely.
 */
public class OnOffBannerConfig implements Serializable {

    private boolean active;

    public OnOffBannerConfig() {
    }

    public OnOffBannerConfig(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
