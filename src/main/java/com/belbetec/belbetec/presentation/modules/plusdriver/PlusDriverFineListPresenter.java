/*
 * Declares the PlusDriver fine list contract: the view gets a title, a list of fine cell view
 * models and a finish request, and it reports taps by row position.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineCellViewModel;

import java.util.List;

/**
 * The fines found by the fines-alert subscription (PlusDriver).
 */
public interface PlusDriverFineListPresenter extends Presenter<PlusDriverFineListPresenter.View> {

    void clickedFineAtPosition(int position);

    interface View extends WaitForTask {
        void populateFines(List<PlusDriverFineCellViewModel> viewModelList);

        void finishView();

        void fillTitle(String title);
    }
}
