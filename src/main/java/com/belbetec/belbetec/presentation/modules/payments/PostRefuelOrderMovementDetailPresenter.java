/*
 * Declares the contract for the detail screen of a fuel order paid after refuelling. Besides the
 * send-receipt tap, the presenter handles a refund request, and the view receives one view model,
 * shows wait states and can close itself.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PostRefuelOrderMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface PostRefuelOrderMovementDetailPresenter extends Presenter<PostRefuelOrderMovementDetailPresenter.View> {
    void sendReceiptClicked();
    void refundClicked();

    interface View extends WaitForTask {
        void fillPostRefuelOrderMovementDetailInfo(PostRefuelOrderMovementDetailViewModel viewModel);
        void finishView();
    }
}
