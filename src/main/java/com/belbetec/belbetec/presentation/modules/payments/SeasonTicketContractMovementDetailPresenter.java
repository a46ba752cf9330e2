/*
 * Declares the season-ticket-contract movement detail contract. The view sends receipt and
 * parking-info taps. The presenter fills the screen with its view model or closes it; unlike the
 * rotation contract, there is no card-read action.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SeasonTicketContractMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface SeasonTicketContractMovementDetailPresenter extends Presenter<SeasonTicketContractMovementDetailPresenter.View> {
    void sendReceiptClicked();
    void infoAboutParkingClicked();

    interface View extends WaitForTask {
        void fillSeasonTicketContractMovementDetailInfo(SeasonTicketContractMovementDetailViewModel viewModel);
        void finishView();
    }
}
