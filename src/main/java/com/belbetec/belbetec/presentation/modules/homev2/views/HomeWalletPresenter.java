/*
 * Contract of the home wallet box. The screen calls onStart and walletClicked. The presenter
 * answers with single-wallet info, multi-wallet info or hiding the box.
 */
package com.belbetec.belbetec.presentation.modules.homev2.views;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.HomeWalletViewModel;

/**
 * Presenter for the wallet card of the home.
 */
public interface HomeWalletPresenter extends Presenter<HomeWalletPresenter.View> {
    void onStart();
    void walletClicked();

    interface View {
        void showSingleWalletInfo(HomeWalletViewModel viewModel);
        void showMultiWalletInfo(HomeWalletViewModel viewModel);
        void hideView();
    }
}
