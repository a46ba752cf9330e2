/*
 * Contract between the Go&Park gate-opening screen and its presenter. The screen reports its start
 * and each click through the presenter methods. The presenter drives the screen through View,
 * which also inherits the wait-view calls of WaitForTask. The door chooser and the opening
 * progress each have a show call and a matching hide call.
 */
package com.belbetec.belbetec.presentation.modules.goandpark;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.goandpark.viewmodel.GoAndParkParkingViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;

import java.util.List;

/**
 * Opens a parking gate by number plate reading (Go&Park) or with the app, for the user's active
 * vehicles.
 */
public interface GoAndParkNumberPlatePresenter extends Presenter<GoAndParkNumberPlatePresenter.View> {

    void onStart();

    void clickedDrivingDirections(Location location);

    void clickedSeeInParkings();

    /**
     * The door is identified by its numeric id, not by a Door object.
     */
    void clickedOpenDoorWithId(long idd);

    void clickActivateVehicles();

    void clickOpenWithApp();

    /**
     * showDoorsPopup pairs with hideDoorsPopup, and showOpenWaitView pairs with hideOpenWaitView.
     */
    interface View extends WaitForTask {
        void fillParkingInfo(GoAndParkParkingViewModel parkingViewModel, ParkingEntranceListViewModel parkingEntranceListViewModel);

        void showOpenNowBottomButton(boolean isVisible);

        void showNumberPlateControl(boolean isVisible);

        void fillApertureMethodInfo(ApertureMethodViewModel apertureMethodViewModel);

        void fillActiveVehicles(List<VehicleViewModel> activeVehiclesViewModels);

        void showNoActiveVehicles();

        void finishView();

        void showStartRotationPopup(String doorCodeName);

        /**
         * This receives the whole list of Door entities to choose from.
         */
        void showDoorsPopup(List<Door> doors);

        void hideDoorsPopup();

        /**
         * This receives the plate of the vehicle and the door name as plain strings.
         */
        void showOpenWaitView(String vehicleNumberPlate, String doorName);

        void hideOpenWaitView();
    }
}
