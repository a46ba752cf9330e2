package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.zone.SerZoneViewModel;

/**
 * Where the user parks: the street-parking zone at the user's position, whose confirmation starts
 * a ticket, or, out of every zone, the address, whose confirmation saves the park site. The park
 * site saved before is shown too. Everything is loaded when the view is attached.
 */
public interface ParkSitePresenter extends Presenter<ParkSitePresenter.View> {

    void clickedHowToGetThere();

    void clickedConfirmZone();

    void clickedConfirmAddress();

    interface View extends WaitForTask {

        void fillParkSite(ParkSiteInfoCellViewModel parkSiteInfoViewModel);

        void showHowToGetThere(boolean visible);

        void showNoParkSite();

        void showZone(SerZoneViewModel serZoneViewModel);

        void showOutOfZone();

        void fillAddress(String address);
    }
}
