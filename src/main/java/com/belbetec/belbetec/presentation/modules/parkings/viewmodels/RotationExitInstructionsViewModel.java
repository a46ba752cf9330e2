/*
 * Decides which exit instructions the rotation-exit screen shows from the parking's opening type.
 * AUTOMATIC means exiting with the app, CAMERA and CAMERA_BLUETOOTH mean exiting by number plate,
 * and only CAMERA_BLUETOOTH shows the combined app option. Any other type gets no instructions and
 * an empty description.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Parking;

public class RotationExitInstructionsViewModel {

    private Parking parking;
    private Context context;

    public RotationExitInstructionsViewModel(Context context, Parking parking) {
        this.context = context;
        this.parking = parking;
    }

    /**
     * The icon depends on hasGoAndParkFast, not on the opening type, so it is chosen independently
     * of the description below.
     */
    public Integer getGoAndParkIconDrawable() {
        return parking.hasGoAndParkFast() ? R.drawable.ic_cam_gopark : R.drawable.ic_app_gopark;
    }

    public String getGoAndParkDescription() {
        switch (parking.getOpeningType()) {
            case AUTOMATIC:
                return context.getString(R.string.exit_with_app);
            case CAMERA:
                return context.getString(R.string.exit_with_number_plate);
            case CAMERA_BLUETOOTH:
                return context.getString(R.string.exit_with_number_plate);
            default:
                // The empty description covers exactly the types for which
                // haveRotationExitInstructions returns false.
                return "";
        }
    }

    public boolean showOpenWithAppCombo() {
        return isOpenWithCamAndApp();
    }

    public boolean showRotationExitWithApp() {
        return isOpenWithApp();
    }

    /**
     * True for both camera types, so CAMERA_BLUETOOTH shows the camera exit as well as the app
     * combo.
     */
    public boolean showRotationExitWithCam() {
        return isOpenWithCamAndApp() || isOpenWithCam();
    }

    private boolean isOpenWithApp() {
        return parking.getOpeningType() == Parking.OpeningType.AUTOMATIC;
    }

    private boolean isOpenWithCamAndApp() {
        return parking.getOpeningType() == Parking.OpeningType.CAMERA_BLUETOOTH;
    }

    private boolean isOpenWithCam() {
        return parking.getOpeningType() == Parking.OpeningType.CAMERA;
    }

    public boolean haveRotationExitInstructions() {
        return isOpenWithApp() || isOpenWithCamAndApp() || isOpenWithCam();
    }
}
