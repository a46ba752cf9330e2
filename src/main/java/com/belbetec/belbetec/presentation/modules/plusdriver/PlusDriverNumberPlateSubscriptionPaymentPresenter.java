/*
 * Declares the contract for paying a PlusDriver number-plate subscription. The presenter gets a
 * start signal and a pay request carrying the amount, the wallet id and the plate. The view shows
 * the yearly price and the amount to pay, and it has a wait view. It finishes either plainly or
 * with the new subscription id.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Pays the fines-alert subscription (PlusDriver) of a number plate.
 */
public interface PlusDriverNumberPlateSubscriptionPaymentPresenter extends Presenter<PlusDriverNumberPlateSubscriptionPaymentPresenter.View> {

    void clickedPay(Money amountToRecharge, Long walletId, String numberPlate);

    void onStart();

    interface View extends WaitForTask {
        void fillSubscriptionPricerPerYear(String subscriptionPricePerYear);

        void fillWalletAmountToPay(Money amount);

        void finishViewWithResult(Long newSuscriptionId);

        void finishView();
    }
}
