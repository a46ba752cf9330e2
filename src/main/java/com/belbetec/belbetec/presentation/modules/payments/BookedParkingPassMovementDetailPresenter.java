/*
 * Declares the contract between the booked parking pass movement screen and its presenter. The
 * screen sends its receipt and parking taps in, and gets back the filled view model or a request
 * to close.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookedParkingPassMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface BookedParkingPassMovementDetailPresenter extends Presenter<BookedParkingPassMovementDetailPresenter.View> {
    void sendReceiptClicked();
    void infoAboutParkingClicked();

    interface View extends WaitForTask {
        /**
         * Receives the whole detail at once, and is called from showMovement with blank pass
         * fields when the movement has no pass.
         */
        void fillBookedParkingPassMovementDetailInfo(BookedParkingPassMovementDetailViewModel viewModel);
        void finishView();
    }
}
