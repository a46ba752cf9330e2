package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * The Plus Driver banner, shown for purchases of at least minPrice.
 */
public class PlusDriverMinPriceBannerConfig implements Serializable {

    private boolean active;
    private Money minPrice;

    public PlusDriverMinPriceBannerConfig() {
    }

    public PlusDriverMinPriceBannerConfig(boolean active, Money minPrice) {
        this.active = active;
        this.minPrice = minPrice;
    }

    public boolean isActive() {
        return active;
    }

    public Money getMinPrice() {
        return minPrice;
    }
}
