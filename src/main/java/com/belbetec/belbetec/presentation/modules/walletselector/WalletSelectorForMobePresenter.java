/*
 * Contract for the wallet picker of a mobe. The presenter clears and refills the wallet list with
 * a flag for the Next button, hears cell taps by position and the Next tap, and closes with the
 * chosen wallet id.
 */
package com.belbetec.belbetec.presentation.modules.walletselector;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import java.util.List;

/**
 * Presenter for choosing the wallet of a mobe.
 */
public interface WalletSelectorForMobePresenter extends Presenter<WalletSelectorForMobePresenter.View> {
    void clickedWalletCell(int position);
    void clickedNext();

    interface View extends WaitForTask {
        void clearWalletList();
        void fillWalletList(List<WalletSelectorViewModel> wallets, boolean walletButtonEnabled);
        void finishViewWithResult(Long walletId);
    }
}
