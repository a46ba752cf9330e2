package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.BookingMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface BookingMovementDetailPresenter extends Presenter<BookingMovementDetailPresenter.View> {
    void sendReceiptClicked();
    void infoAboutParkingClicked();
    void readCrtmCardClicked();

    interface View extends WaitForTask {
        void fillBookingMovementDetailInfo(BookingMovementDetailViewModel viewModel);
        void finishView();
    }
}
