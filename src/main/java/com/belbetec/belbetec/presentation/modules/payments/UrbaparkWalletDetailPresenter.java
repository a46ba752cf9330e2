/*
 * Defines the contract for the wallet detail screen. The presenter loads the wallet on start and
 * fills the view. The view loads the movements itself and reports the progress of that load back
 * through the three movement callbacks.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;

/**
 * Presenter for the detail of a wallet with its movements.
 */
public interface UrbaparkWalletDetailPresenter extends Presenter<UrbaparkWalletDetailPresenter.View> {
    void onStart();
    /**
     * The start, end and error calls are the view's reports on the movement load that
     * loadWalletMovents triggers. The presenter uses them to drive the wait view and to close on
     * failure.
     */
    void startLoadWalletMovements();
    void endLoadWalletMovements();
    void errorLoadingWalletMovements();

    interface View extends WaitForTask {
        void fillWalletInfo(WalletViewModel walletViewModel);
        void finishView();
        void loadWalletMovents(Long walletId);
    }
}
