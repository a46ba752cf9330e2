/*
 * Maps a parking's opening type to the title, description, illustration and display flags of the
 * opening-method screen. The title comes from the ParkingOpeningTypeColaborator, while
 * descriptions and drawables come from switches over Parking.OpeningType resolved against the
 * given Context. Every method reads getOpeningType() on each call instead of caching it.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;

public class ApertureMethodViewModel {

    private Context context;
    private Parking parking;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    public ApertureMethodViewModel(ParkingOpeningTypeColaborator parkingOpeningTypeColaborator, Context context, Parking parking) {
        this.context = context;
        this.parking = parking;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    public String getTitle() {
        return parkingOpeningTypeColaborator.getOpenMode(parking);
    }

    public String getDescription() {

        // CUSTOM is the only case that returns the parking's own text instead of a string
        // resource; unlisted types fall back to the no-barrier description. Switching on a null
        // opening type throws NullPointerException.
        switch (parking.getOpeningType()) {
            case AUTOMATIC:
                return context.getString(R.string.open_with_app_description);
            case CUSTOM:
                return parking.getCustomOpenTypeDescription();
            case NO_GATE:
                return context.getString(R.string.parking_no_barrier_description);
            case GATE_NO_AUTOMATIC:
                return context.getString(R.string.pick_your_ticket_description);
            case CAMERA:
            case CAMERA_BLUETOOTH:
                return context.getString(R.string.parking_without_ticket_description);
            case VIA_T_ENTRANCE_AND_EXIT:
                return context.getString(R.string.open_with_viat_description);
            case VIA_T_ONLY_EXIT:
                return context.getString(R.string.exit_with_viat_description);
            default:
                return context.getString(R.string.parking_no_barrier_description);
        }
    }

    /**
     * Only CUSTOM hides the icon, although getIconDrawable still maps CUSTOM to the no-barrier
     * illustration.
     */
    public boolean showIcon() {
        return parking.getOpeningType() != Parking.OpeningType.CUSTOM;
    }

    public Integer getIconDrawable() {

        switch (parking.getOpeningType()) {
            case AUTOMATIC:
                return R.drawable.illustration_open_app;
            case CUSTOM:
            case NO_GATE:
                return R.drawable.illustration_no_barrier;
            case GATE_NO_AUTOMATIC:
                return R.drawable.illustration_open_ticket;
            case CAMERA:
            case CAMERA_BLUETOOTH:
                return R.drawable.illustration_open_camera;
            case VIA_T_ONLY_EXIT:
            case VIA_T_ENTRANCE_AND_EXIT:
                return R.drawable.illustration_open_viat;
            default:
                return R.drawable.illustration_no_barrier;
        }
    }

    /**
     * True for both VIA_T variants, matching the shared VIA_T illustration.
     */
    public boolean showGetViat() {
        return parking.getOpeningType() == Parking.OpeningType.VIA_T_ENTRANCE_AND_EXIT || parking.getOpeningType() == Parking.OpeningType.VIA_T_ONLY_EXIT;
    }

    /**
     * A detailed explanation exists for AUTOMATIC and CAMERA_BLUETOOTH only; plain CAMERA has
     * none.
     */
    public boolean haveDeailedExplanation() {
        return parking.getOpeningType() == Parking.OpeningType.CAMERA_BLUETOOTH || parking.getOpeningType() == Parking.OpeningType.AUTOMATIC;
    }

    public boolean isOpenWithApp() {
        return parking.getOpeningType() == Parking.OpeningType.AUTOMATIC;
    }

    public boolean isOpenWithCamAndApp() {
        return parking.getOpeningType() == Parking.OpeningType.CAMERA_BLUETOOTH;
    }
}
