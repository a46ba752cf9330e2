/*
 * Defines the contract for a shared wallet seen by a beneficiary. The presenter sets the wallet
 * name and tells the view to load movements, and the view reports a failed movement load back.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the wallet detail seen by a beneficiary.
 */
public interface WalletDetailBeneficiaryPresenter extends Presenter<WalletDetailBeneficiaryPresenter.View> {
    /**
     * Raised by the view when its movement load fails. The implementation then closes the screen.
     */
    void errorLoadingMovementData();

    interface View extends WaitForTask {
        void setWalletName(String name);
        void loadWalletMovements(long walletId);
        void finishView();
    }
}
