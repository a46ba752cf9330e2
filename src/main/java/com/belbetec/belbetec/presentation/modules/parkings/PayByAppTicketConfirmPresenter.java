package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.PayByAppTicketViewModel;

/**
 * Pays the parking ticket scanned at a parking's exit (pay by app) from a wallet, recharging it
 * first when needed.
 */
public interface PayByAppTicketConfirmPresenter extends Presenter<PayByAppTicketConfirmPresenter.View> {

    void onStart();

    void clickedPay(Money rechargeAmount, Long walletId);

    interface View extends WaitForTask {
        void fillPayByAppTicketInfo(PayByAppTicketViewModel payByAppTicketViewModel);

        void fillWalletAmountToPay(Money amount);

        void finishView();
    }
}
