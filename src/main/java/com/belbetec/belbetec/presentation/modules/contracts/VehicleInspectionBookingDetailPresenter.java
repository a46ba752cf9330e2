/*
 * Declares no actions of its own: loading starts when the view is attached, and View only adds
 * filling the detail and closing the screen to the wait calls.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingDetailViewModel;

/**
 * Detail of one vehicle inspection booking, loaded when the view is attached.
 */
public interface VehicleInspectionBookingDetailPresenter extends Presenter<VehicleInspectionBookingDetailPresenter.View> {

    interface View extends WaitForTask {

        void fillVehicleInspectionBookingDetail(VehicleInspectionBookingDetailViewModel viewModel);

        void finishView();
    }
}
