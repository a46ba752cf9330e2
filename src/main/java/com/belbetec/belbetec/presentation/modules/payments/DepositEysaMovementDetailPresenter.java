/*
 * Declares the contract between the DepositEysa movement screen and its presenter. The receipt tap
 * is its one input, and the view gets the filled view model or a request to close.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.DepositEysaMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface DepositEysaMovementDetailPresenter extends Presenter<DepositEysaMovementDetailPresenter.View> {
    void sendReceiptClicked();

    interface View extends WaitForTask {
        /**
         * Receives amount, date and colour in one view model.
         */
        void fillDepositEysaMovementDetailInfo(DepositEysaMovementDetailViewModel viewModel);
        void finishView();
    }
}
