/*
 * Immutable autocomplete prediction: the constructor stores the place id and both texts exactly as
 * given, with no null checks, and the getters hand them back unchanged.
 */
package com.belbetec.belbetec.presentation.modules.common.viewmodels;

/**
 * A place found by a text search (autocomplete prediction), identified by its place id.
 */
public class PlaceViewModel extends GenericPlaceResultViewModel {

    /**
     * The place id is the one value here that the row base class does not expose; callers read it
     * through getPlaceId.
     */
    private final String placeId;
    private final String placePrimaryText;
    private final String placeSecondaryText;

    public PlaceViewModel(String placeId, String placePrimaryText, String placeSecondaryText) {
        this.placeId = placeId;
        this.placePrimaryText = placePrimaryText;
        this.placeSecondaryText = placeSecondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public String getPlacePrimaryText() {
        return placePrimaryText;
    }

    @Override
    public String getPlaceSecondaryText() {
        return placeSecondaryText;
    }
}
