/*
 * Declares the paying wallet picker contract. The view reports start, wallet taps and contact
 * support. The presenter shows wallets and waiting, closes with or without a chosen id, and shows
 * a footer text when some wallets can't pay.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;
import java.util.List;

/**
 * Presenter for choosing the wallet that pays.
 */
public interface SelectWalletForPaymentDialogPresenter extends Presenter<SelectWalletForPaymentDialogPresenter.View> {
    /**
     * Starts the wallet load. attachView only stores the view.
     */
    void onStart();
    void clickedWallet(int position);
    void clickedContactSupport();

    interface View extends WaitForTask {
        void populateWallets(List<SelectWalletViewModel> wallets);
        void finishView();
        void finishViewWithSelectedWalletId(Long walletId);
        void showNotValidWalletToPayInfo(String text);
    }
}
