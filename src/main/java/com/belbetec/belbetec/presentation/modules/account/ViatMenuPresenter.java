package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the VIA-T menu: shows the mobe list or the promo.
 */
public interface ViatMenuPresenter extends Presenter<ViatMenuPresenter.View> {

    /**
     * Where the VIA-T menu was opened from (travels as an intent extra).
     */
    enum SourceView {
        HOME,
        MENU
    }

    interface View extends WaitForTask {
        void showMobeMenuView();
        void showMobePromoView();
        void finish();
    }
}
