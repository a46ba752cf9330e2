/*
 * Defines the contract between the early-leave refund detail screen and its presenter. The
 * presenter fills the view with one view model and can close it, and the view reports the user's
 * receipt request back.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.UnparkMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface UnparkMovementDetailPresenter extends Presenter<UnparkMovementDetailPresenter.View> {
    /**
     * Raised by the view when the user asks for the receipt. The implementing class does not
     * define it, so it is inherited from its base presenter.
     */
    void sendReceiptClicked();

    interface View extends WaitForTask {
        void fillSerTicketMovementDetailInfo(UnparkMovementDetailViewModel viewModel);
        void finishView();
    }
}
