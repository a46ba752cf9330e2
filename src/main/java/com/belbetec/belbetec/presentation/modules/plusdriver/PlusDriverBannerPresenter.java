/*
 * Declares the PlusDriver banner contract: the view receives a price string to show, and the
 * presenter reacts to a tap.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Banner that advertises the fines-alert subscription (PlusDriver).
 */
public interface PlusDriverBannerPresenter extends Presenter<PlusDriverBannerPresenter.View> {

    void bannerClicked();

    interface View {
        void fillPrice(String price);
    }
}
