/*
 * Maps a parking's opening type to the text shown to the user. Most types load a fixed string
 * resource through the injected StringLoader. The custom type uses the parking's own description
 * instead. A null parking, a null type, NO_GATE and any type not listed all fall back to the
 * no-barrier text.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import javax.inject.Inject;

/**
 * Names how the gates of a parking open: with the app, by number plate camera, with Via-T, taking
 * a ticket, without barrier, or the parking's own wording for custom methods.
 */
public class ParkingOpeningTypeColaborator {

    private final StringLoader stringLoader;

    @Inject
    public ParkingOpeningTypeColaborator(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    /**
     * Called with a parking that may be null, as ApertureMethodForContractCellViewModel passes the
     * contract's parking straight in.
     */
    public String getOpenMode(Parking parking) {
        // Checked before the switch, because switching on a null enum throws a
        // NullPointerException.
        if (parking == null || parking.getOpeningType() == null) {
            return stringLoader.getStringFromResource(R.string.parking_open_mode_no_barrier);
        }
        switch (parking.getOpeningType()) {
            case AUTOMATIC:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_app);
            case CUSTOM:
                // Custom wording comes from the parking, not from resources; a missing description
                // gives an empty string rather than null.
                return parking.getCustomOpenTypeDescription() == null
                        ? "" : parking.getCustomOpenTypeDescription();
            case GATE_NO_AUTOMATIC:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_ticket);
            case CAMERA:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_camera);
            case CAMERA_BLUETOOTH:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_camera_and_app);
            case VIA_T_ENTRANCE_AND_EXIT:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_viat);
            case VIA_T_ONLY_EXIT:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_viat_exit);
            case NO_GATE:
            // Shares the no-barrier text with NO_GATE, so any constant without its own case reads
            // as having no barrier.
            default:
                return stringLoader.getStringFromResource(R.string.parking_open_mode_no_barrier);
        }
    }
}
