/*
 * Declares the actions that the booking detail screen reports to its presenter and the calls the
 * presenter makes back on its view, on top of those shared by every parking contract detail view.
 * The presenter is handed its view through the Presenter base type.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingPriceDetailViewModel;

import java.util.Date;

/**
 * Detail of a parking booking: dates, services, promo code, access and gates, with extend, edit,
 * cancel and finish.
 */
public interface BookingDetailPresenter extends Presenter<BookingDetailPresenter.View> {

    void clickedButtonDrivingDirections(Location location);

    void clickedParkingImage(int position);

    void promoCodeSeeMoreInfoClicked();

    void clickedShowPromoCodeConditions();

    /**
     * Receives the date picked on the selector that showExtendBookingDateSelector opened. The
     * implementation passes it to the extend use case with the loaded booking.
     */
    void extendDateSelected(Date selectedDate);

    /**
     * Reports that an extension went through. The implementation only loads the booking again so
     * the screen shows the new end.
     */
    void bookingHasExtended();

    void clickedChangeVehicleAssociated();

    void seeParkingDetailClicked();

    void clickedSeeParkingAccess();

    void serviceDoorSelected(long doorId);

    void clickedCloseServiceDoors();

    void clickedContactWithParking();

    void clickedParkingTimetable();

    void clickedCancelBooking();

    void clickedExtendBooking();

    void clickedEditDatesBooking();

    void clickedFinishStay();

    interface View extends ParkingContractDetailView {
        /**
         * Receives everything the screen draws in one call. The implementation passes null as
         * promoCodInfo when the booking has no promo code.
         */
        void fillBooking(BookingDetailViewModel bookingDetailViewModel, PromoCodeViewModel promoCodInfo, BookingPriceDetailViewModel bookingPriceDetailViewModel, ParkingEntranceListViewModel parkingEntranceListViewModel);

        void showPromoCodeInfoDetail(PromoCodeViewModel promoCodInfo);

        /**
         * The implementation passes the booking's current end date here.
         */
        void showExtendBookingDateSelector(Date startDateForExtension);

        void hideExtendBookingDateSelector();

        /**
         * Closes the screen. When this happens is decided by the presenter, not the view.
         */
        void finishView();
    }
}
