/*
 * Declares the contract between the charging point booking movement screen and its presenter. The
 * receipt tap is its one input, and the view receives the filled view model or a request to close.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.ChargingPointBookingMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface ChargingPointBookingMovementDetailPresenter extends Presenter<ChargingPointBookingMovementDetailPresenter.View> {
    void sendReceiptClicked();

    interface View extends WaitForTask {
        /**
         * Shares its name with the booking screen's method but takes the charging point view
         * model.
         */
        void fillBookingMovementDetailInfo(ChargingPointBookingMovementDetailViewModel viewModel);
        void finishView();
    }
}
