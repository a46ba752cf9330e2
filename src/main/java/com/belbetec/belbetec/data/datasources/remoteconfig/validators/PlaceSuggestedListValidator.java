package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A list of suggested places is valid when it exists and every place has a title and a location.
 */
public class PlaceSuggestedListValidator implements EntityValidator<PlacesSuggestedList> {

    @Inject
    public PlaceSuggestedListValidator() {
    }

    @Override
    public boolean isValid(PlacesSuggestedList entity) {
        if (entity == null || entity.getPlacesSuggested() == null) {
            return false;
        }
        for (PlaceSuggested place : entity.getPlacesSuggested()) {
            if (place == null || !RemoteConfigChecks.hasText(place.getSearchTitle()) || place.getLocation() == null) {
                return false;
            }
        }
        return true;
    }
}
