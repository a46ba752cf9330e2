package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;

/**
 * The place where the user saved that the vehicle is parked, loaded when the view is attached.
 */
public interface ParkSitePresenter extends Presenter<ParkSitePresenter.View> {

    void clickedHowToGetThere();

    interface View extends WaitForTask {

        void fillParkSite(ParkSiteInfoCellViewModel parkSiteInfoViewModel);

        void showHowToGetThere(boolean visible);

        void showNoParkSite();
    }
}
