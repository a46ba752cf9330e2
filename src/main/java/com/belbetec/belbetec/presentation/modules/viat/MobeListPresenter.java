/*
 * Contract for the mobe list. The presenter fills the list with cell view models and hears taps on
 * a row, by position, and on the two buttons.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaMobeCellViewModel;
import java.util.List;

/**
 * Presenter for the list of the user mobes inside the VIA-T menu.
 */
public interface MobeListPresenter extends Presenter<MobeListPresenter.View> {
    /**
     * The position is a row index in the shown list.
     */
    void clickedMobe(int position);
    void clickedBtnParkingsWithViat();
    void clickedBtnGetYourViat();

    interface View extends WaitForTask {
        void populateMobes(List<PagateliaMobeCellViewModel> mobes);
        void finishView();
    }
}
