/*
 * Wraps a PlaceSuggested and exposes only its search title, read from the wrapped object on each
 * call.
 */
package com.belbetec.belbetec.ui.modules.parkings.viewmodels;

import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;

/**
 * A suggested search destination, shown by its title.
 */
public class PlaceSuggestedViewModel {

    private final PlaceSuggested placeSuggested;

    public PlaceSuggestedViewModel(PlaceSuggested placeSuggested) {
        this.placeSuggested = placeSuggested;
    }

    public String getSearchTitle() {
        return placeSuggested.getSearchTitle();
    }
}
