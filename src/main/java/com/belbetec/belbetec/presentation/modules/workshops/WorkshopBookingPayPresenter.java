/*
 * Defines what the pay screen and its presenter pass to each other. The screen reports its start,
 * the pay tap with a wallet and an optional recharge amount, and a pick from a version or criteria
 * list. The presenter fills the workshop, the work details, the price breakdown and the amount to
 * take from the wallet. When the payment cannot go through without a choice, it asks for a version
 * or a criterion.
 */
package com.belbetec.belbetec.presentation.modules.workshops;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleVersionForWorkshopCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingPayInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCriteriaCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;

import java.util.List;

/**
 * Pays a workshop booking from a wallet, recharging it first when needed.
 */
public interface WorkshopBookingPayPresenter extends Presenter<WorkshopBookingPayPresenter.View> {

    void onStart();

    /**
     * amountToRecharge is null when no recharge is wanted, and then payment is sent straight away
     * from walletId.
     */
    void clickedPay(Money amountToRecharge, Long walletId);

    /**
     * position indexes the list last passed to showVehicleVersions.
     */
    void vehicleVersionSelected(int position);

    /**
     * position indexes the list last passed to showWorkshopCriterias.
     */
    void workshopCriteriaSelected(int position);

    interface View extends WaitForTask {
        void fillWorkshopInfo(WorkshopViewModel workshopViewModel);

        void fillWorkshopBookingDetailsInfo(WorkshopBookingDetailsViewModel workshopBookingDetailsViewModel);

        void fillWorkshopBookingPayInfo(WorkshopBookingPayInfoViewModel workshopBookingPayInfoViewModel);

        /**
         * The full amount, price plus any overrun, which is the same figure sent with the payment.
         */
        void fillWalletAmountToPay(Money amount);

        /**
         * The workshop needs to know which of these versions the vehicle is.
         */
        void showVehicleVersions(List<VehicleVersionForWorkshopCellViewModel> vehicleVersions);

        /**
         * The workshop needs one of these criteria chosen.
         */
        void showWorkshopCriterias(List<WorkshopCriteriaCellViewModel> workshopCriterias);

        void finishView();
    }
}
