/*
 * Contract for a use-type picker. The view receives the options with one of them preselected, and
 * the presenter is told of each selection and of the confirm tap. In return the presenter can
 * enable the confirm button and close the view with the chosen use type.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;

import java.util.List;

/**
 * Picks a use type (private, renting) for a vehicle.
 */
public interface SelectVehicleUseTypePresenter extends Presenter<SelectVehicleUseTypePresenter.View> {

    void vehicleUseTypeSelected(Vehicle.UseType useType);

    void clickedConfirm();

    interface View extends WaitForTask {
        void enableConfirmButton();

        void fillVehicleUseTypes(List<VehicleUseTypeCellViewModel> vehicleUseTypes, Vehicle.UseType preSelectedVehicleUseType);

        void finishView(Vehicle.UseType selectedVehicleUseType);
    }
}
