/*
 * Declares the PlusDriver fine detail contract. The view is filled with a fine view model or asked
 * to finish, and it has a wait view. The presenter reacts to the how-to-pay action.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineViewModel;

/**
 * Detail of a fine found by the fines-alert subscription (PlusDriver).
 */
public interface PlusDriverFineDetailPresenter extends Presenter<PlusDriverFineDetailPresenter.View> {

    void howToPayFineClicked();

    interface View extends WaitForTask {
        void fillFineInfo(PlusDriverFineViewModel viewModel);

        void finishView();
    }
}
