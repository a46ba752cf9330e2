package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;

/**
 * A refuel ticket that has just been used at the pump, loaded when the view is attached.
 */
public interface RefuelTicketUsedPresenter extends Presenter<RefuelTicketUsedPresenter.View> {

    interface View extends WaitForTask {

        void fillRefuelTicket(RefuelTicketCellViewModel refuelTicketViewModel);

        void finishView();
    }
}
