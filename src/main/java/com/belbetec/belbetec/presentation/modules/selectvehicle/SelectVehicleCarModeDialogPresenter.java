/*
 * Contract between the vehicle-picking bottom sheet and its presenter. The view forwards its start
 * and row taps, and the presenter fills the rows and reports the picked vehicle's id back.
 */
package com.belbetec.belbetec.presentation.modules.selectvehicle;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;

import java.util.List;

/**
 * Bottom sheet to pick one of the user's vehicles by tapping its row.
 */
public interface SelectVehicleCarModeDialogPresenter extends Presenter<SelectVehicleCarModeDialogPresenter.View> {

    /**
     * The position is a row index in the list last passed to fillVehicleList.
     */
    void clickedVehicleCell(int position);

    void onStart();

    interface View extends WaitForTask {
        void clearVehicleList();

        void fillVehicleList(List<VehicleViewModel> vehicleViewModelList);

        void notifyVehicleSelected(Long vehicleId);
    }
}
