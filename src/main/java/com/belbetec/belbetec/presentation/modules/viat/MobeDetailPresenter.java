/*
 * Contract for the mobe detail screen. Taps on transits, wallet and vehicle come in, and the
 * presenter fills the mobe, controls the wallet and vehicle combos and closes the view.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.MobeDetailViewModel;

/**
 * Presenter for the detail of a VIA-T mobe.
 */
public interface MobeDetailPresenter extends Presenter<MobeDetailPresenter.View> {
    void clickedViatTransits();
    void clickedWallet();
    void clickedVehicle();

    interface View extends WaitForTask {
        void fillMobe(MobeDetailViewModel viewModel);
        /**
         * Show, hide and enable are separate calls, so a combo can be visible but disabled.
         */
        void showWalletCombo(MobeDetailViewModel viewModel);
        void setWalletComboEnabled(boolean enabled);
        void hideWalletCombo();
        void setVehicleComboEnabled(boolean enabled);
        void fillVehicleComboData(MobeDetailViewModel viewModel);
        void finishView();
    }
}
