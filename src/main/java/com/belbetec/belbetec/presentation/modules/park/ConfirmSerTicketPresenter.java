/*
 * Contract between the screen that confirms a new street-parking ticket and its presenter. The
 * screen reports its start, the park click with the chosen recharge amount and wallet, and a
 * request to go to the park view. The presenter fills the screen with ticket, price and vehicle
 * data, a low-emission-zone warning or a logo, and can close it.
 */
package com.belbetec.belbetec.presentation.modules.park;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ConfirmSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;

/**
 * Confirms and pays a street-parking (SER) ticket: vehicle, address, times and price.
 */
public interface ConfirmSerTicketPresenter extends Presenter<ConfirmSerTicketPresenter.View> {

    void onStart();

    /**
     * Both arguments are boxed types, so the screen can pass null for either.
     */
    void clickedPark(Money amountToRecharge, Long selectedWalletId);

    void navigateToParkView();

    interface View extends WaitForTask {
        void fillMadridCentralVehicleWarningInfo(String madridCentralVehicleWarningInfo);

        void showCuritibaSmartParkLogo();

        void fillTicketData(ConfirmSerTicketViewModel confirmSerTicketViewModel, SerTicketPriceDetailViewModel priceDetailViewModel, VehicleInfoViewModel vehicleInfoViewModel);

        void finishView();
    }
}
