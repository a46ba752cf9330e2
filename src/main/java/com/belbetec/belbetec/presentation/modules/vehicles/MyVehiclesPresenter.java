/*
 * Contract between the vehicle list screen and its presenter. The view reports lifecycle and taps,
 * and the presenter drives it only through list changes and wait states.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;

import java.util.List;

/**
 * The list of the user's vehicles: open, add and delete.
 */
public interface MyVehiclesPresenter extends Presenter<MyVehiclesPresenter.View> {

    void onResume();

    void clickedVehicle(long id);

    void clickedBannerGoAndPark();

    void clickedAddVehicle();

    /**
     * The position lets the view drop the row locally after a successful delete, without a reload.
     */
    void clickedDeleteVehicle(long idVehicleSelected, int positionSelected);

    interface View extends WaitForTask {
        void deleteVehicleFromList(int position);

        void clearVehicleList();

        void fillVehicleList(List<VehicleCellViewModel> vehicleList);
    }
}
