/*
 * Contract of the final booking screen. The presenter fills station, product, vehicle and price,
 * offers the free days and then the times of a chosen day, and hands over the booking once it is
 * made. The screen reports the chosen day and time, the vehicle edit request, and the pay click
 * with the recharge amount and the wallet. View also inherits the wait-view calls of WaitForTask.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableDaysInCalendarViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableTimeViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleSelectedForItvViewModel;

import com.belbetec.belbetec.domain.entities.Currency;
import java.util.List;

/**
 * Last step of a new inspection booking: the vehicle, the day and time among the station's free
 * ones, and the payment.
 */
public interface NewVehicleInspectionBookingPresenter extends Presenter<NewVehicleInspectionBookingPresenter.View> {

    /**
     * The day is passed as a full ZonedDateTime; only its calendar day matters to the
     * implementation.
     */
    void daySelected(ZonedDateTime day);

    void timeSelected(ZonedDateTime time);

    void editVehicleClicked();

    /**
     * The wallet id travels with the amount, so the recharge and the booking both use the same
     * wallet.
     */
    void clickedPay(Money amountToRecharge, Long walletId);

    interface View extends WaitForTask {
        void fillStationAndProduct(String stationName, String productName);

        void fillVehicle(VehicleSelectedForItvViewModel vehicle);

        void fillAvailableDays(AvailableDaysInCalendarViewModel availableDays);

        /**
         * After each successful load, the presenter calls either this or fillAvailableDays, never
         * both.
         */
        void showNoAvailableDates();

        void fillAvailableTimes(List<AvailableTimeViewModel> availableTimes);

        /**
         * The presenter calls either this or fillPostPayment, chosen by the product's payment
         * mode.
         */
        void fillAmountToPay(Money amount);

        /**
         * For a product paid at the station.
         */
        void fillPostPayment(Currency currency);

        /**
         * Receives the booking returned by the create use case.
         */
        void openBookingComplete(VehicleInspectionBooking booking);

        void finishView();
    }
}
