/*
 * Contract between the tabbed logged-in screen and its presenter. The screen forwards tab taps,
 * start and stop, back presses and intents that carry a tab. The presenter answers with tab
 * changes, notices and showing or hiding the GDPR conditions.
 */
package com.belbetec.belbetec.presentation.modules.tab;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

/**
 * Presenter for the logged zone shell with its tabs.
 */
public interface TabPresenter extends Presenter<TabPresenter.View> {
    void clickedChangeTab(TabActivity.Tab tab);
    void onStart();
    void onStop();
    void closedWhatsNew();
    void finishGdprConditionsView();
    void onBackPressed();
    /**
     * For a new intent that carries the tab to open.
     */
    void onNewIntentWithTabParam(TabActivity.Tab tab);

    interface View {
        void finishView();
        void showEysamobileMigrationWarning();
        void changeToTab(TabActivity.Tab tab);
        void showContractPendingIcon(boolean show);
        void showWhatsNew();
        void showGdprConditions(GdprConditionsViewModel gdprConditionsViewModel);
        void hideGdprConditions();
        void showTabs();
    }
}
