/*
 * Contract of the screen shown after an inspection booking is made. The presenter fills each
 * section of the screen with one View call, and toggles the Plus Driver banner with a show and
 * hide pair. The screen reports close, back and the request to open the booking detail.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.CancelationInfoForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.DateForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleForInspectionViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationPriceViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationViewModel;

/**
 * Shown once a vehicle inspection booking is made.
 */
public interface NewVehicleInspectionBookingCompletePresenter extends Presenter<NewVehicleInspectionBookingCompletePresenter.View> {

    void clickedClose();

    void clickedSeeVehicleInspectionBooking();

    /**
     * The name is spelled this way in the contract, so implementations must override exactly
     * onBackPresed.
     */
    void onBackPresed();

    interface View {
        /**
         * Through showSubtitle, the presenter can turn the subtitle off while still setting the
         * thanks line and the title.
         */
        void fillHeader(String thanksToUser, String title, boolean showSubtitle);

        void fillVehicleInspectionCode(String vehicleInspectionCode);

        void fillStationInfo(VehicleInspectionStationViewModel stationInfo);

        void fillVehicleInspectionBookingInfo(DateForVehicleInspectionBookingViewModel dateForBookingInfo);

        /**
         * The cancellation section takes its own view model, separate from the date section.
         */
        void fillVehicleInspectionCancelationInfo(CancelationInfoForVehicleInspectionBookingViewModel cancelationInfoForVehicleInspactionBooking);

        void fillVehicleInspectionPriceInfo(VehicleInspectionStationPriceViewModel priceInfoForVehicleInspactionBooking);

        void fillVehicleInfo(VehicleForInspectionViewModel vehicleForInspectionViewModel);

        void finishView();

        /**
         * showPlusDriverBanner and hidePlusDriverBanner may each be called more than once. The
         * presenter calls hide first, then one of the two when the flag arrives.
         */
        void showPlusDriverBanner();

        void hidePlusDriverBanner();
    }
}
