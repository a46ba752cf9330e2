package com.belbetec.belbetec.presentation.modules.workshops;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingPayInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;

/**
 * Pays a workshop booking from a wallet, recharging it first when needed.
 */
public interface WorkshopBookingPayPresenter extends Presenter<WorkshopBookingPayPresenter.View> {

    void onStart();

    void clickedPay(Money amountToRecharge, Long walletId);

    interface View extends WaitForTask {
        void fillWorkshopInfo(WorkshopViewModel workshopViewModel);

        void fillWorkshopBookingDetailsInfo(WorkshopBookingDetailsViewModel workshopBookingDetailsViewModel);

        void fillWorkshopBookingPayInfo(WorkshopBookingPayInfoViewModel workshopBookingPayInfoViewModel);

        void fillWalletAmountToPay(Money amount);

        void finishView();
    }
}
