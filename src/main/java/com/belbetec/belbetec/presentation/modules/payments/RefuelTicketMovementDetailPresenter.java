/*
 * Declares the contract for the detail screen of a refuel-ticket movement. The presenter fills it
 * with one view model and handles the send-receipt tap, while the view shows wait states and can
 * close itself.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RefuelTicketMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface RefuelTicketMovementDetailPresenter extends Presenter<RefuelTicketMovementDetailPresenter.View> {
    void sendReceiptClicked();

    interface View extends WaitForTask {
        void fillRefuelTicketMovementDetailInfo(RefuelTicketMovementDetailViewModel viewModel);
        void finishView();
    }
}
