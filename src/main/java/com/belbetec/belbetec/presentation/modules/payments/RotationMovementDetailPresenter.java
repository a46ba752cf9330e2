/*
 * Declares the rotation movement detail contract. The view sends its presenter a receipt request,
 * a parking-info tap or a card-read tap. The presenter calls back to fill the screen's view model
 * or to close it.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RotationMovementDetailViewModel;

/**
 * Presenter for the detail of one wallet movement.
 */
public interface RotationMovementDetailPresenter extends Presenter<RotationMovementDetailPresenter.View> {
    /**
     * Sends the movement's receipt. The implementation below inherits this from its base class.
     */
    void sendReceiptClicked();
    void infoAboutParkingClicked();
    void readCrtmCardClicked();

    interface View extends WaitForTask {
        void fillRotationMovementDetailInfo(RotationMovementDetailViewModel viewModel);
        void finishView();
    }
}
