/*
 * Contract for the select-vehicle dialog. The view reports its start, choices by vehicle id, the
 * add-vehicle row and the confirm tap. The presenter fills the rows, marks the chosen position,
 * toggles the confirm button and hands back the confirmed id.
 */
package com.belbetec.belbetec.presentation.modules.selectvehicle;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

import java.util.List;

/**
 * Dialog to pick one of the user's vehicles, or add a new one, and confirm it.
 */
public interface SelectVehicleDialogPresenter extends Presenter<SelectVehicleDialogPresenter.View> {

    void vehicleSelected(Long vehicleId);

    void clickdAddVehicleCell();

    void onStart();

    void clickedSelectVehicle();

    interface View extends WaitForTask {
        void clearVehicleList();

        void fillVehicleList(List<VehicleInfoViewModel> vehicleViewModelList);

        void notifyVehicleSelected(Long vehicleId);

        /**
         * The position is a row index in the last filled list, not a vehicle id.
         */
        void showVehicleHasSelected(Integer position);

        void showNextButton(boolean visible);
    }
}
