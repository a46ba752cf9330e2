/*
 * Contract for choosing a fuel type. The view shows the types with one preselected, enables
 * confirm on request and returns the chosen type through finishView. The presenter receives each
 * selection and the confirm tap.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;

import java.util.List;

/**
 * Picks a fuel type for a vehicle.
 */
public interface SelectVehicleFuelTypePresenter extends Presenter<SelectVehicleFuelTypePresenter.View> {

    void clickedConfirm();

    void vehicleFuelTypeSelected(Vehicle.FuelType fuelType);

    interface View extends WaitForTask {
        void enableConfirmButton();

        void fillVehicleFuelTypeSelectorView(List<VehicleFuelTypeCellViewModel> vehicleFuelTypeCellViewModels, Vehicle.FuelType preselectFuelType);

        void finishView(Vehicle.FuelType selectedFuelType);
    }
}
