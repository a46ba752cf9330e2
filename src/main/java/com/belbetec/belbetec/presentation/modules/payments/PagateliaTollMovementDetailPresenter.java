/*
 * Declares the contract for the detail screen of one toll movement. The presenter fills it with
 * one view model and handles the send-receipt tap, while the view shows wait states and can close
 * itself.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaTollMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface PagateliaTollMovementDetailPresenter extends Presenter<PagateliaTollMovementDetailPresenter.View> {
    void sendReceiptClicked();

    interface View extends WaitForTask {
        void fillPagateliaTollMovementDetailInfo(PagateliaTollMovementDetailViewModel viewModel);
        void finishView();
    }
}
