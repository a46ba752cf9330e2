package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;

/**
 * Detail of one fine, loaded when the view is attached.
 */
public interface FineDetailPresenter extends Presenter<FineDetailPresenter.View> {

    interface View extends WaitForTask {

        /**
         * @param amount the fine's amount, already formatted with its currency symbol
         */
        void fillFineDetail(FineViewModel fineViewModel, String amount);

        void finishView();
    }
}
