package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Offers to enable the number-plate gate opening (Go&Park) for a vehicle.
 */
public interface EnableGoAndParkPresenter extends Presenter<EnableGoAndParkPresenter.View> {

    void clickedActivate();

    void clickedNoActivate();

    interface View extends WaitForTask {
        void finishView();
    }
}
