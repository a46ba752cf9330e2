package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingAllowedVehicleViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingRateViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingServiceViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;

import java.util.List;

/**
 * The details of a car park: whether it is open now, its rates, its other services, the vehicles
 * it lets in and the services a booking may add.
 */
public interface ParkingDetailPresenter extends Presenter<ParkingDetailPresenter.View> {

    interface View extends WaitForTask {
        void fillParking(String name, int openingStatusIcon, String openingStatus, ParkingRateViewModel rates,
                         List<ParkingServiceViewModel> services, List<ParkingAllowedVehicleViewModel> allowedVehicles,
                         String allowedVehiclesDimensions, List<BookingServiceViewModel> bookingServices);

        void finishView();
    }
}
