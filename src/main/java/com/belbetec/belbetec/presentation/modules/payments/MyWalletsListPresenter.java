/*
 * Declares the contract between the wallet list screen and its presenter. The view calls onStart
 * and reports taps by row position. The presenter fills the rows, drives the wait indicator that
 * View gets from WaitForTask, and can close the view.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import java.util.List;

/**
 * Presenter for the list of the user wallets.
 */
public interface MyWalletsListPresenter extends Presenter<MyWalletsListPresenter.View> {
    void onStart();
    void clickedWallet(int position);

    interface View extends WaitForTask {
        void populateWallets(List<WalletViewModel> walletViewModelList);
        void finishView();
    }
}
