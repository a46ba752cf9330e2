/*
 * Declares the wallet picker popup contract. The view reports wallet taps, the select button and
 * close. The presenter shows the popup and its list, enables selection, reports the chosen wallet
 * id, or closes.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import java.util.List;

/**
 * Presenter for the popup that picks one wallet.
 */
public interface SelectWalletDialogPresenter extends Presenter<SelectWalletDialogPresenter.View> {
    /**
     * Position is the row index in the list last passed to fillWalletList.
     */
    void walletClicked(int position);
    void clickedSelectWallet();
    void clickedClose();

    interface View {
        void showPopup();
        void fillWalletList(List<WalletSelectorViewModel> walletSelectorViewModelList);
        void enableSelectButton();
        void finishPopup();
        void walletSelected(Long walletId);
    }
}
