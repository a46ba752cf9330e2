/*
 * Defines the contract between the GDPR conditions screen and its presenter. The presenter
 * receives the four consent toggles plus button and link clicks, and drives the View, which fills
 * itself from a GdprConditionsViewModel, moves between slides and closes. The View also takes on
 * the WaitForTask contract.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

public interface GdprConditionsPresenter extends Presenter<GdprConditionsPresenter.View> {

    interface View extends WaitForTask{
        void fillGrpdConditions(GdprConditionsViewModel viewModel);

        void showNextSlide();
        void showPreviousSlide();

        void finishView();
    }

    void acceptGpdr(boolean acceptGpdr);
    void acceptProfiling(boolean acceptProfiling);
    void acceptAdvertising(boolean acceptAdvertising);
    void acceptThirdParties(boolean acceptThirdParties);
    void clickedFullTermsLink();
    void clickedAccept();
    void clickedConfigGdprOptions();
    void clickedContactSupport();
}
