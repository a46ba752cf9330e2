package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.PrivacyPreferencesViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the privacy preferences screen.
 */
public interface PrivacyPreferencesPresenter extends Presenter<PrivacyPreferencesPresenter.View> {
    /**
     * This method should be called from the view to indicate that the privacy preferences have changed.
     */
    void preferencesChanged(boolean sendAdvertisingNotifications, boolean profileForAdvertising, boolean shareAdvertisingDataWithThirdParties);

    /**
     * This method should be called from the view when the privacy policy is clicked.
     */
    void privacyPolicyClicked();

    void onStart();


    /**
     * Edits have their own wait show/hide pair, separate from the general wait view inherited from
     * WaitForTask.
     */
    interface View extends WaitForTask {
        void fillPrivacyPreferencesValues(PrivacyPreferencesViewModel privacyPreferencesViewModel);

        void finishView();

        void showWaitViewForEdit();

        void hideWaitViewForEdit();
    }
}
