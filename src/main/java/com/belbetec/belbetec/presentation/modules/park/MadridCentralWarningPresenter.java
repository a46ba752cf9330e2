package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.MadridCentralVehiclesViewModel;

/**
 * Panel about the low-emission zone (Madrid Central): which of the user's vehicles may park, grouped
 * by environmental label.
 */
public interface MadridCentralWarningPresenter extends Presenter<MadridCentralWarningPresenter.View> {

    void viewExpanded();

    interface View {
        void fillVehicles(MadridCentralVehiclesViewModel vehiclesViewModel);
    }
}
