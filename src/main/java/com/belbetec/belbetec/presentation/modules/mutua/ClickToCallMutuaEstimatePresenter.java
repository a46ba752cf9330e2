package com.belbetec.belbetec.presentation.modules.mutua;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Asks the insurer to call the user back about an estimate: name, phone and accepted conditions.
 */
public interface ClickToCallMutuaEstimatePresenter extends Presenter<ClickToCallMutuaEstimatePresenter.View> {

    void clickedBtnClose();

    void requestCallClicked(String name, String phone, boolean acceptConditions);

    void acceptConditionsLinkClicked();

    interface View extends WaitForTask {
        void fillUserData(String name, String phone);

        void finishView();
    }
}
