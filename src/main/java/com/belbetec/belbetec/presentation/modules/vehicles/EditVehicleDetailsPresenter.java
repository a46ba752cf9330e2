package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;

/**
 * Edits the body type, brand and model and alias of a vehicle. The alias is saved when it loses focus
 * and when the user goes back.
 */
public interface EditVehicleDetailsPresenter extends Presenter<EditVehicleDetailsPresenter.View> {

    void editBodyTypeClicked();

    void editBrandAndModelClicked();

    void vehicleAliasLostFocus(String alias);

    void setModelResultReceived(Long modelSelectedId);

    void onBackPressed(String alias);

    interface View extends WaitForTask {
        void fillVehicleDetail(VehicleDetailViewModel vehicleDetail);

        void finishView();
    }
}
