/*
 * Contract for the vehicle detail screen. onStart asks for the data, and the edit, delete and
 * booking taps and the switch change come in. The view is filled, offered the booking button, has
 * its switch set and is closed.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;

/**
 * Detail of one vehicle, with its Go&Park switch and wallet, use and fuel types.
 */
public interface VehicleDetailPresenter extends Presenter<VehicleDetailPresenter.View> {

    void editUseTypeClicked();

    void editFuelTypeClicked();

    void onStart();

    void switchAutoOpenChange(boolean enabled);

    void editGoAndParkWalletClicked();

    void deleteVehicleClicked();

    void requestItvDateClicked();

    void editVehicleClicked();

    interface View extends WaitForTask {
        void fillVehicleDetail(VehicleDetailViewModel viewModel, Boolean shouldShowGoAndParkWallet);

        void showVehicleInspectionBookingButton();

        /**
         * disableAutoOpenSwitch and enableAutoOpenSwitch let the presenter set the switch from
         * code, not only by the user.
         */
        void disableAutoOpenSwitch();

        void enableAutoOpenSwitch();

        void finishView();
    }
}
