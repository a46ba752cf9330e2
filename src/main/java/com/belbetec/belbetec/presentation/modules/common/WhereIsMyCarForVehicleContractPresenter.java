package com.belbetec.belbetec.presentation.modules.common;

import com.belbetec.belbetec.domain.entities.VehicleContract;
import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the "where is my car" address of a vehicle contract.
 */
public interface WhereIsMyCarForVehicleContractPresenter extends Presenter<WhereIsMyCarForVehicleContractPresenter.View> {
    void loadData(VehicleContract vehicleContract, boolean checkPosition);
    void clickedSeeMap();

    interface View {
        void showAddress(String address);
        void hideAddress();
    }
}
