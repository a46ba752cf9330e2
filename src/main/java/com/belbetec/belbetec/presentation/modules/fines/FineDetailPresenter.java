package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;

/**
 * Detail of one fine, loaded when the view is attached once its town is known, and paid from a
 * wallet.
 */
public interface FineDetailPresenter extends Presenter<FineDetailPresenter.View> {

    void clickedFineTown();

    void fineTownSelected(Long fineTownId, String fineTownName);

    void fineTownSelectionCancelled();

    void clickedPay();

    interface View extends WaitForTask {

        /**
         * @param amount the fine's amount, already formatted with its currency symbol
         */
        void fillFineDetail(FineViewModel fineViewModel, String amount);

        void fillFineTown(String fineTownName);

        void openFineTownSelector();

        void finishView();
    }
}
