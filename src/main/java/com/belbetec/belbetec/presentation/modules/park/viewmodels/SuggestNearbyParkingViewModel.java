/*
 * Turns one parking and one of its entrances into display values for a nearby-parking suggestion:
 * name, a price or availability text, the entrance address with its prefix highlighted, and an
 * opening status icon and text. Price and opening status come from the injected collaborators, and
 * the Context is used only to load the prefix string.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingPriceCollaborator;
import com.belbetec.belbetec.util.StringUtils;

public class SuggestNearbyParkingViewModel {

    private Parking parking;
    private ParkingEntrance parkingEntrance;
    private ParkingPriceCollaborator priceCollaborator;
    private TimeTableOpenStatusColaborator timeTableOpenStatusColaborator;
    private Context context;

    public SuggestNearbyParkingViewModel(Parking parking, ParkingEntrance parkingEntrance,
                                         ParkingPriceCollaborator priceCollaborator,
                                         TimeTableOpenStatusColaborator timeTableOpenStatusColaborator,
                                         Context context) {
        this.parking = parking;
        this.parkingEntrance = parkingEntrance;
        this.priceCollaborator = priceCollaborator;
        this.timeTableOpenStatusColaborator = timeTableOpenStatusColaborator;
        this.context = context;
    }

    public String getParkingName() {
        return parking.getName();
    }

    public String getPrice() {

        // The text comes entirely from the collaborator's rotation description for this parking;
        // no formatting is added here.
        return priceCollaborator.getPriceOrAvailabilityDescriptionForRotation(parking);
    }

    /**
     * Builds "<prefix> <entrance address>", marks the prefix through
     * StringUtils.getStringHighlighted and parses the result as HTML, so the Spanned carries
     * markup; String.concat throws NullPointerException on a null address.
     */
    public Spanned getParkingEntranceAccessAtAddress() {
        String accessAtAddressPrefix = context.getString(R.string.access_at_address_prefix);

        String accessAtAddress = accessAtAddressPrefix.concat(" ").concat(parkingEntrance.getAddress());

        return Html.fromHtml(StringUtils.getStringHighlighted(accessAtAddress, accessAtAddressPrefix));
    }

    public int getParkingOpeningStatusIcon() {
        // Icon and text read the same timetable detail, so they agree for a given parking.
        return timeTableOpenStatusColaborator.getOpeningStatusIcon(parking.getTimeTableDetail());
    }

    public String getParkingOpeningStatusText() {
        return timeTableOpenStatusColaborator.getOpeningStatusText(parking.getTimeTableDetail());
    }
}
