package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationDetailViewModel;

/**
 * Detail of one rotation (a stay paid by time), loaded when the view is attached.
 */
public interface RotationDetailPresenter extends Presenter<RotationDetailPresenter.View> {

    interface View extends WaitForTask {

        void fillRotationDetail(RotationDetailViewModel rotationDetailViewModel);

        void finishView();
    }
}
