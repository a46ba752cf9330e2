package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;

import java.util.List;

/**
 * The places the remote configuration suggests to search inspection stations around.
 */
public interface GetVehicleInspectionPlacesSuggestedUseCase {

    void execute(Callback callback);

    interface Callback {
        void getPlacesSuggestedOk(List<PlaceSuggested> placesSuggested);
    }
}
