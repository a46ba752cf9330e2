/*
 * Defines the contract between the screen that opens automatically for a contract notification and
 * its presenter, typed through the base Presenter with the nested View. The presenter side
 * receives three user actions. For each of booked parking pass, booking, season ticket and
 * rotation, at both start and end, the View offers a fill method that takes a matching view model
 * and a separate show method that takes no view model. The View also inherits from WaitForTask and
 * can be told to finish.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketStartAutoOpenNotificationViewModel;

public interface AutoOpenNotificationPresenter extends Presenter<AutoOpenNotificationPresenter.View> {


   /**
    * User action handlers; each is a no-argument callback, so whatever contract data they act on
    * has to be held by the implementation already.
    */
   public void clickedClose();

    public void clickedAlreadyLeftParking();

    public void clickedSeeOnGlovebox();



    /**
     * Implemented by the screen. Data reaches it only through the view models of the fill methods;
     * the show methods carry none, apart from the parking id of showDetailForEndRotation.
     */
    public interface View extends WaitForTask {


        void finish();

        public void fillDetailForStartBookedParkingPass(BookedParkingPassStartAutoOpenNotificationViewModel bookedParkingPassStartAutoOpenNotificationViewModel);

        public void showDetailForStartBookedParkingPass();

        public void fillDetailForEndBookedParkingPass(BookedParkingPassEndAutoOpenNotificationViewModel bookedParkingPassEndAutoOpenNotificationViewModel);

        public void showDetailForEndBookedParkingPass();


        public void fillDetailForStartBooking(BookingStartAutoOpenNotificationViewModel bookingStartAutoOpenNotificationViewModel);

        public void showDetailForStartBooking();

        public void fillDetailForEndBooking(BookingEndAutoOpenNotificationViewModel bookingEndAutoOpenNotificationViewModel);

        public void showDetailForEndBooking();


        public void fillDetailForStartSeasonTicket(SeasonTicketStartAutoOpenNotificationViewModel seasonTicketEndAutoOpenNotificationViewModel);

        public void showDetailForStartSeasonTicket();

        public void fillDetailForEndSeasonTicket(SeasonTicketEndAutoOpenNotificationViewModel seasonTicketEndAutoOpenNotificationViewModel);

        public void showDetailForEndSeasonTicket();


        public void fillDetailForStartRotation(RotationStartAutoOpenNotificationViewModel rotationStartAutoOpenNotificationViewModel);

        public void showDetailForStartRotation();

        public void fillDetailForEndRotation(RotationEndAutoOpenNotificationViewModel rotationEndAutoOpenNotificationViewModeld);

        /**
         * The only show method with an argument: it carries a parking id alongside the
         * end-rotation detail.
         */
        public void showDetailForEndRotation(String parkingId);


    }
}
