/*
 * Wraps the list of pages for the home banner slider as one remote-config value.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig.homev2;

import java.io.Serializable;
import java.util.List;

public class BannerSliderHomeConfig implements Serializable {

    /**
     * Null after the no-arg constructor.
     */
    private List<BannerSliderHomeItem> items;

    public BannerSliderHomeConfig() {
    }

    public BannerSliderHomeConfig(List<BannerSliderHomeItem> items) {
        this.items = items;
    }

    public List<BannerSliderHomeItem> getItems() {
        return items;
    }
}
