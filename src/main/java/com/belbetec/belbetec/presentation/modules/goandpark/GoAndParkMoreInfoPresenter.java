package com.belbetec.belbetec.presentation.modules.goandpark;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Explains the number-plate gate opening (Go&Park) and leads to the vehicle list.
 */
public interface GoAndParkMoreInfoPresenter extends Presenter<GoAndParkMoreInfoPresenter.View> {

    void clickOnSeeAndConsultVehicles();

    interface View {
        void finishView();
    }
}
