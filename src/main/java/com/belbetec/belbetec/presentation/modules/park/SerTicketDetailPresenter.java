package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketViewModel;

/**
 * Detail of a running street-parking (SER) ticket: time left, finish early, extend.
 */
public interface SerTicketDetailPresenter extends Presenter<SerTicketDetailPresenter.View> {

    void onStart();

    void clickedDrivingDirections();

    void clickedUnPark();

    void clickedExtendTicket();

    interface View extends WaitForTask {
        void populateTicketInformation(SerTicketViewModel serTicketViewModel);

        void fillTicketAddress(String address);

        /**
         * What the ticket finished early cost in the end.
         */
        void showUnparkedTicketAmount(String totalAmount);

        void finishView();
    }
}
