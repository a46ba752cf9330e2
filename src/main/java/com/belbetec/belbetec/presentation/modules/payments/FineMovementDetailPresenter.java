/*
 * Declares the contract between the fine movement screen and its presenter. The receipt tap is its
 * one input, and the view receives the filled fine view model or a request to close.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.FineMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface FineMovementDetailPresenter extends Presenter<FineMovementDetailPresenter.View> {
    void sendReceiptClicked();

    interface View extends WaitForTask {
        void fillFineMovementDetailInfo(FineMovementDetailViewModel viewModel);
        void finishView();
    }
}
