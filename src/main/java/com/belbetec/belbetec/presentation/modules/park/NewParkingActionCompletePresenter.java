/*
 * Contract for the screen shown after a parking ticket is created: the view reports accept, back
 * and banner taps, and the presenter fills in the ticket data and shows or hides a static banner.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketBannerViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketCompleteViewModel;

public interface NewParkingActionCompletePresenter extends Presenter<NewParkingActionCompletePresenter.View>
{

    void btnAcceptClicked();

    void onBackPresed();

    void clickedSerTicketBanner();

    interface View {
        void fillTicketData(SerTicketCompleteViewModel serTicketCompleteViewModel);
        void showStaticBanner(SerTicketBannerViewModel serTicketBannerViewModel);
        void hideBanner();
    }
}
