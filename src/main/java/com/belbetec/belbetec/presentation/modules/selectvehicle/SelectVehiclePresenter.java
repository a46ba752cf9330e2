package com.belbetec.belbetec.presentation.modules.selectvehicle;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

import java.util.List;

/**
 * Step of a purchase flow where the user picks one of their vehicles. Each flow checks the vehicle
 * in its own way before moving on.
 */
public interface SelectVehiclePresenter extends Presenter<SelectVehiclePresenter.View> {

    void clickedVehicle(int position);

    void clickedNext();

    interface View extends WaitForTask {
        void fillVehicleList(List<VehicleInfoViewModel> vehicles);

        void showVehicleSelected(int position);

        void showNextButton(boolean visible);

        /**
         * The vehicle is stored in the flow's view model; the screen opens the next step with it.
         */
        void showNextStep();

        void finishView();
    }
}
