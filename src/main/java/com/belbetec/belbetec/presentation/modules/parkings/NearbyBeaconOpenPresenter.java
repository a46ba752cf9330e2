package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Offers to open the parking door next to a detected beacon with the user's contract at that
 * parking.
 */
public interface NearbyBeaconOpenPresenter extends Presenter<NearbyBeaconOpenPresenter.View> {

    void clickedOpenDoor();

    void clickedClose();

    interface View extends WaitForTask {

        /**
         * @param isEntrance true for an entrance door, false for an exit (or any other) door
         */
        void fillNearbyBeaconInfo(String parkingName, boolean isEntrance, String vehicleNumberPlateBrandAndModel);

        void finishView();
    }
}
