/*
 * Defines the contract for the paged movement list. The host attaches a view, starts a wallet with
 * loadMovementsForWallet, asks for more pages with loadMore, and detaches the view when done. Each
 * page request is wrapped in startLoadData and endLoadData.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import java.util.List;

/**
 * Presenter for the paged movements of a wallet.
 */
public interface WalletMovementListPresenter extends Presenter<WalletMovementListPresenter.View> {
    void loadMovementsForWallet(Long walletId);
    void loadMore();
    void clickedMovement(int position);
    /**
     * Clears the presenter's reference to the view, so late page answers are not delivered to a
     * view that is gone.
     */
    void viewDetached();

    interface View {
        void populateMovements(List<WalletMovementViewModel> walletMovementsViewModel);
        void clearMovements();
        void scrollCanLoadMore();
        void errorLoadingData();
        void startLoadData();
        void endLoadData();
    }
}
