package com.belbetec.belbetec.presentation.modules.contracts;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractViewModel;

/**
 * The card of the user's next contract on the home tab; a tap opens the contracts tab.
 */
public interface NextContractPresenter extends Presenter<NextContractPresenter.View> {

    void onStart();

    void clickedNextContract();

    interface View {
        void showNextContract(NextContractViewModel nextContract);

        void hideNextContract();
    }
}
