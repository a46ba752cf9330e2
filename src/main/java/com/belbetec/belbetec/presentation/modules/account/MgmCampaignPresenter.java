/*
 * Contract for the invite-a-friend screen. The view reports Share, See conditions and Copy. The
 * presenter fills the campaign, shows the copied confirmation and closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.ui.modules.account.MgmCampaignViewModel;

/**
 * Presenter for the invite-a-friend campaign screen.
 */
public interface MgmCampaignPresenter extends Presenter<MgmCampaignPresenter.View> {
    void clickedBtnShare();
    void clickedSeeConditions();
    void clickedCopyReferalToken();

    interface View extends WaitForTask {
        void fillMgmCampaign(MgmCampaignViewModel viewModel);
        void finishView();
        void showPromoCodeCopiedMessage();
    }
}
