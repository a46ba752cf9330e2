/*
 * Contract for the rate-the-app popup. The view reports the chosen face and each button. The
 * presenter answers by showing the popup, the rating layout or the improvement layout, flagged
 * when the sad face was chosen, or by ending it.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the rate-the-app popup.
 */
public interface RateAppPresenter extends Presenter<RateAppPresenter.View> {
    void clickedFaceSad();
    void clickedFaceNormal();
    void clickedFaceHappy();
    void clickedNotShowAgain();
    void clickedClose();
    void clickedRateApp();
    void clickedHelpUsToImprove();
    void clickedNoThanks();

    interface View {
        void finishRateApp();
        void showRateLayout();
        void showHelpUsToImproveLayout(boolean isSad);
        void showPopup();
    }
}
