/*
 * Defines what the booking detail screen and its presenter pass to each other. The screen reports
 * its start and stop and three button taps. The presenter sends each block of booking data back
 * through the fill methods and switches the cancel section, the pay button and the pay advice on
 * or off. Because View extends WaitForTask, the presenter can show a wait view while it loads or
 * cancels.
 */
package com.belbetec.belbetec.presentation.modules.workshops;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.DateAndPriceForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleForWorkshopBookingViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingCancelationInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;

/**
 * Detail of a workshop booking: workshop, product, vehicle, date and price, with pay, directions and
 * cancel.
 */
public interface WorkshopBookingDetailPresenter extends Presenter<WorkshopBookingDetailPresenter.View> {

    /**
     * Runs each time the screen becomes visible, and the implementation reloads the booking here.
     */
    void onStart();

    void onStop();

    void clickedPay();

    void clickedDirections();

    void clickedCancelBooking();

    /**
     * Each pair of show and hide methods can be called again on every reload, so a section must be
     * able to go from shown to hidden and back.
     */
    interface View extends WaitForTask {
        void fillWorkshopInfo(WorkshopViewModel workshopViewModel);

        void fillWorkshopBookingIdentifier(String workshopBookingIdentifier);

        void fillBookingDetailsInfo(WorkshopBookingDetailsViewModel workshopBookingDetailsViewModel);

        void fillDateAndPriceBookingInfo(DateAndPriceForWorkshopBookingViewModel dateAndPriceForData);

        void fillProductInfo(WorkshopProductInfoViewModel data);

        void fillVehicleInfo(VehicleForWorkshopBookingViewModel data);

        void showCancelationInfo(WorkshopBookingCancelationInfoViewModel cancelationInfoViewModel);

        void hideCancelationInfo();

        void showPayButton();

        void hidePayButton();

        /**
         * The advice replaces the pay button when the booking waits for a payment that is not made
         * in the app.
         */
        void hidePayButtonAdvice();

        void showPayButtonAdvice();

        /**
         * Closes the screen, for example when the booking cannot be loaded.
         */
        void finishView();
    }
}
