/*
 * Declares the contract between the booking movement screen and its presenter. Besides the receipt
 * and parking taps, it carries a CRTM card read, which depends on the screen forwarding new
 * intents and asking for the read to stop.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import android.content.Intent;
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
    void onNewIntent(Intent intent);
    /**
     * Ends a read begun by readCrtmCardClicked.
     */
    void stopReadingCrtmCard();

    interface View extends WaitForTask {
        void fillBookingMovementDetailInfo(BookingMovementDetailViewModel viewModel);
        void finishView();
    }
}
