/*
 * Contract for paged movements. The view asks for more and reports stops and taps by position. The
 * presenter appends pages, clears the list, allows the next scroll load or closes the view.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import java.util.List;

/**
 * Presenter for the paged movements of a mobe.
 */
public interface MobeMovementsPresenter extends Presenter<MobeMovementsPresenter.View> {
    void loadMore();
    void onStop();
    void clickedMovement(int position);

    interface View extends WaitForTask {
        void populateMovements(List<WalletMovementViewModel> movements);
        void clearMovements();
        void scrollCanLoadMore();
        void finishView();
    }
}
