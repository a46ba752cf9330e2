/*
 * Turns a parking into the texts and flags of the gate-opening card. The title comes from
 * ParkingOpeningTypeColaborator, and the description comes from a new ApertureMethodViewModel
 * built on each call. The Go&Park flags are read straight from the parking each time, so nothing
 * is cached and the values always follow the parking's current state.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;

/**
 * The card about how a parking's gates open. Collapsed it shows the method and its description;
 * open, Go&Park parkings first explain Go&Park and then the usual method.
 */
public class ApertureMethodCardViewModel {

    private final Parking parking;
    private final Context context;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    public ApertureMethodCardViewModel(Parking parking, Context context,
                                       ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.parking = parking;
        this.context = context;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    public boolean hasGoAndPark() {
        return parking.hasGoAndPark();
    }

    public boolean hasGoAndParkFast() {
        return parking.hasGoAndParkFast();
    }

    public String getTitle() {
        return parkingOpeningTypeColaborator.getOpenMode(parking);
    }

    public String getDescription() {
        // A new view model is built on every call, so the description always reflects the parking
        // as it is now.
        return new ApertureMethodViewModel(parkingOpeningTypeColaborator, context, parking).getDescription();
    }

    public boolean hasGoAndParkExplanation() {
        // Same answer as hasGoAndPark: the explanation is shown exactly when the parking has
        // Go&Park.
        return parking.hasGoAndPark();
    }

    public String geTitleAfterGoAndParkExplanation() {
        // Puts the opening method title into the resource's format argument, for the line that
        // follows the Go&Park explanation.
        return context.getString(R.string.aperture_method_also_with, getTitle());
    }

    public String getDescriptionInSelectedMode() {
        return getDescription();
    }
}
