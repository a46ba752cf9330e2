/*
 * Contract between the wallet movements screen and its presenter: the presenter asks the view to
 * load one wallet's movements, and errorLoadingMovementData handles a failed load.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the movements screen of a wallet.
 */
public interface WalletMovementsDetailPresenter extends Presenter<WalletMovementsDetailPresenter.View> {
    /**
     * Callback for a failed load of the movements; the view is told to finish afterwards.
     */
    void errorLoadingMovementData();

    interface View extends WaitForTask {
        void loadMovementForWallet(Long walletId);
        void finishView();
    }
}
