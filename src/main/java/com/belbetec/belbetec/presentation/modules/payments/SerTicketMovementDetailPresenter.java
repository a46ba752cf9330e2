/*
 * Declares the contract for the SerTicket movement detail screen. Its only action is sending the
 * receipt. The presenter either fills the screen with its view model or closes it.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SerTicketMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface SerTicketMovementDetailPresenter extends Presenter<SerTicketMovementDetailPresenter.View> {
    void sendReceiptClicked();

    /**
     * Extends WaitForTask, so the presenter can show waiting while the movement loads.
     */
    interface View extends WaitForTask {
        void fillSerTicketMovementDetailInfo(SerTicketMovementDetailViewModel viewModel);
        void finishView();
    }
}
