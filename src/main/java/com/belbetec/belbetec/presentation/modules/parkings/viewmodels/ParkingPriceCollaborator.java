/*
 * Builds the rotation price line for a parking. When any part of the per-minute rate is missing,
 * it returns the not-available text. Otherwise the rate, formatted with its currency symbol, is
 * inserted into the per-minute resource string.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import javax.inject.Inject;

/**
 * Price of parking now (a rotation) as text: the price per minute, or that the price is not
 * available when the parking publishes none.
 */
public class ParkingPriceCollaborator {

    private final StringLoader stringLoader;
    private final CurrencyCollaborator currencyCollaborator;

    @Inject
    public ParkingPriceCollaborator(StringLoader stringLoader, CurrencyCollaborator currencyCollaborator) {
        this.stringLoader = stringLoader;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getPriceOrAvailabilityDescriptionForRotation(Parking parking) {
        // The three checks run in this order so each getter is only called on a non-null object; a
        // Money whose amount is null counts as no price.
        if (parking == null || parking.getRotationRatePriceByMinute() == null
                || parking.getRotationRatePriceByMinute().getAmount() == null) {
            return stringLoader.getStringFromResource(R.string.parking_price_not_available);
        }
        // The formatted money is the format argument of the per-minute string.
        return stringLoader.getStringFromResource(R.string.parking_price_per_minute,
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(parking.getRotationRatePriceByMinute()));
    }
}
